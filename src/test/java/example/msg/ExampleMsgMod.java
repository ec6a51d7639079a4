/*
 * Builds one chat message with link parsing on and a translated greeting, then sends it to a
 * client player and to a console sender. It then deletes the message by its builder id and prints
 * the chat line count before and after the delete. Last, it logs a formatted severe line and
 * prints the greeting as translated under ru_RU. All of this runs once, in init.
 */
package example.msg;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;

import java.util.UUID;

import ml.luxinfine.helper.utils.LogUtils;
import ml.luxinfine.helper.utils.MsgUtils;
import ml.luxinfine.helper.utils.objects.MessageBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiNewChat;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.StatCollector;

import team.luxinfine.helper.configrules.TranslationOverrides;

/** Sends a translated message with a link to a player and to the server console, deletes it, logs, and translates under two languages. */
@Mod(modid = "examplemsg", name = "Example messages", version = "1")
public class ExampleMsgMod {

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        // The new player is both stored into the Minecraft field and kept locally, because its
        // messages list is read after sending.
        EntityClientPlayerMP player = mc.field_71439_g = new EntityClientPlayerMP(null, new GameProfile(UUID.randomUUID(), "Steve"));
        GuiNewChat chat = mc.field_71456_v.func_146158_b();
        // The console sender is a lambda that only prints each message it receives.
        ICommandSender console = message -> System.out.println("[examplemsg] console got: " + message.func_150254_d());

        MessageBuilder message = MessageBuilder.create().toggleLinks(true).appendTranslate("examplemsg.greeting", "Steve");
        message.send(true, player);
        message.send(true, console);
        // The link is read from index 1 of the first received message's component list. The chat
        // line count is taken here to compare with the count after deletion.
        System.out.println("[examplemsg] player got: " + player.messages.get(0).func_150254_d() + " link "
                + player.messages.get(0).func_150253_a().get(1).func_150256_b().func_150235_h().func_150668_b() + ", chat lines: " + chat.field_146252_h.size());
        // Deletes by the builder's id, and the next print shows how many chat lines are left.
        MsgUtils.deleteMessages(message.id);
        System.out.println("[examplemsg] chat lines after delete: " + chat.field_146252_h.size());

        LogUtils.severe("%s logged with %s arguments", "examplemsg", 2);
        // The supplier runs under ru_RU, and the greeting it formats with Steve is what gets
        // printed.
        System.out.println("[examplemsg] ru_RU: " + TranslationOverrides.withTranslation("ru_RU", () -> StatCollector.func_74837_a("examplemsg.greeting", "Steve")));
    }
}
