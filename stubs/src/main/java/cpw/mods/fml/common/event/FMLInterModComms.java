// Stand-in for FML's inter-mod messages: queued by sendMessage, delivered to the receiver as an IMCEvent after init.
package cpw.mods.fml.common.event;

import cpw.mods.fml.common.Loader;
import net.minecraft.nbt.NBTTagCompound;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FMLInterModComms {
    private static final List<IMCMessage> queue = new ArrayList<>();

    /** Returns whether the receiving mod is loaded. */
    public static boolean sendMessage(String modId, String key, NBTTagCompound value) {
        queue.add(new IMCMessage(modId, key, value));
        return Loader.isModLoaded(modId);
    }

    public static List<IMCMessage> fetchRuntimeMessages(String modId) {
        List<IMCMessage> out = new ArrayList<>();
        for (Iterator<IMCMessage> it = queue.iterator(); it.hasNext(); ) {
            IMCMessage m = it.next();
            if (m.receiver.equals(modId)) {
                out.add(m);
                it.remove();
            }
        }
        return out;
    }

    public static class IMCEvent {
        private final List<IMCMessage> messages;

        public IMCEvent(List<IMCMessage> messages) {
            this.messages = messages;
        }

        public List<IMCMessage> getMessages() {
            return messages;
        }
    }

    public static class IMCMessage {
        public final String key;
        private final String receiver;
        private final NBTTagCompound value;

        IMCMessage(String receiver, String key, NBTTagCompound value) {
            this.receiver = receiver;
            this.key = key;
            this.value = value;
        }

        public NBTTagCompound getNBTValue() {
            return value;
        }
    }
}
