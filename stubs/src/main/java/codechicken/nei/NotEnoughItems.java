// Stand-in for NEI's mod class: it keeps the handler info other mods send it.
package codechicken.nei;

import java.util.LinkedHashMap;
import java.util.Map;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInterModComms;

import net.minecraft.nbt.NBTTagCompound;

@Mod(modid = "NotEnoughItems", name = "Not Enough Items", version = "stand-in")
public class NotEnoughItems
{
    public static final Map<String, NBTTagCompound> handlerInfos = new LinkedHashMap<>();

    @Mod.EventHandler
    public void receiveIMC(FMLInterModComms.IMCEvent event)
    {
        for(FMLInterModComms.IMCMessage message : event.getMessages())
            if("registerHandlerInfo".equals(message.key))
                handlerInfos.put(message.getNBTValue().func_74779_i("handler"), message.getNBTValue());
    }
}
