/*
 * Tests MsgUtils, MessageBuilder, LogUtils and TranslationOverrides against a client whose player
 * is Steve. Translation falls back from Russian to English and then to the bare key. A web address
 * in a sent message becomes an OPEN_URL click event. Builder text can be split into chat lines,
 * given command suggestions and later deleted by id. Other senders are plain consumers, here
 * collecting components in server.
 */
package ml.luxinfine.helper.utils;

import static org.junit.Assert.*;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import ml.luxinfine.helper.utils.objects.MessageBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiNewChat;
import net.minecraft.event.ClickEvent;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.StatCollector;

import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.junit.Test;

import team.luxinfine.helper.configrules.MessageStrings;
import team.luxinfine.helper.configrules.TranslationOverrides;

public class MessagesTest {
    static final String GREETING = "examplemsg.greeting", EN = "Hello Steve, the guide is at https://example.org/guide";
    Minecraft mc = new Minecraft();
    /**
     * The player is also stored on the Minecraft instance. chat is that instance's chat GUI, whose
     * line list puts the newest line at index 0.
     */
    EntityClientPlayerMP player = mc.field_71439_g = new EntityClientPlayerMP(null, new GameProfile(UUID.randomUUID(), "Steve"));
    GuiNewChat chat = mc.field_71456_v.func_146158_b();
    List<IChatComponent> server = new ArrayList<>();

    /**
     * Returns the first click event found among the component's parts, or null when no part has
     * one.
     */
    static ClickEvent click(IChatComponent c) {
        for (IChatComponent part : c.func_150253_a())
            if (part.func_150256_b().func_150235_h() != null) return part.func_150256_b().func_150235_h();
        return null;
    }

    @Test
    public void translatesWithFallbacks() {
        // Without arguments, the Russian text keeps its %s. A key that exists only in English
        // falls back to English, and an unknown key comes back as itself. An unknown language uses
        // English, with the arguments filled in.
        assertEquals("Привет, %s, справка: https://example.org/guide", MsgUtils.translate(GREETING, "ru_RU"));
        assertEquals("Only in English", MsgUtils.translate("examplemsg.english", "ru_RU"));
        assertEquals("examplemsg.none", MsgUtils.translate("examplemsg.none", "en_US"));
        assertEquals(EN, MsgUtils.translate(GREETING, "xx_XX", new Object[]{"Steve"}));
    }

    @Test
    public void sendsWithLinksToPlayerAndDeletesTheLines() {
        MsgUtils.send(player, GREETING, new Object[]{"Steve"});
        ClickEvent link = click(player.messages.get(0));
        assertEquals(ClickEvent.Action.OPEN_URL, link.func_150669_a());
        assertEquals("https://example.org/guide", link.func_150668_b());
        // The newline splits the text into two chat lines, and the second line keeps §c. The /help
        // becomes a suggested command. With the greeting already in chat, that makes three lines.
        MessageBuilder builder = MessageBuilder.create().toggleSplitter(true).toggleCommands(true).appendText("§ctwo\nlines, try /help");
        builder.send(false, player);
        assertEquals(3, chat.field_146252_h.size());
        assertTrue(chat.field_146252_h.get(0).func_151461_a().func_150260_c().startsWith("§clines, try "));
        assertEquals(ClickEvent.Action.SUGGEST_COMMAND, click(chat.field_146252_h.get(0).func_151461_a()).func_150669_a());
        // Deleting by the builder's id removes both of its lines and leaves the greeting.
        MsgUtils.deleteMessages(builder.id);
        assertEquals(1, chat.field_146252_h.size());
        assertEquals(EN, chat.field_146252_h.get(0).func_151461_a().func_150260_c());
    }

    @Test
    public void sendsToOtherSendersAndBroadcasts() {
        // This overload delivers the greeting as plain text, with no click event. A null key gives
        // MessageStrings.NULL_TEXT.
        MsgUtils.send(server::add, 0, false, false, GREETING, new Object[]{"Steve"});
        assertEquals(EN, server.get(0).func_150260_c());
        assertNull(click(server.get(0)));
        MsgUtils.send(server::add, null, new Object[0]);
        assertEquals(MessageStrings.NULL_TEXT, server.get(1).func_150260_c());
        MsgUtils.broadcast(GREETING, new Object[]{"Steve"});
        assertEquals(EN, player.messages.get(0).func_150260_c());
    }

    @Test
    public void formatsTexts() {
        assertEquals("a 1 b", MsgUtils.addArgs("a %s b", new Object[]{1}));
        assertEquals(MessageStrings.NULL_TEXT, MsgUtils.addArgs(null, new Object[]{1}));
        // A pattern that can't be applied to its arguments comes back unchanged. Nested arrays
        // print in brackets, and null prints as NULL_TEXT.
        assertEquals("50% of %d", MsgUtils.addArgs("50% of %d", new Object[]{"x"}));
        assertEquals("[1, [2, 3], " + MessageStrings.NULL_TEXT + "]", MsgUtils.arrayToString(new Object[]{1, new int[]{2, 3}, null}));
        assertEquals("red", MsgUtils.getTextWithoutFormatting("§cred§r"));
        // &C becomes lowercase §c. &z, which is not a format code, and a trailing & are kept as
        // they are.
        assertEquals("§chi &z&", MsgUtils.translateAlternateColorCodes('&', "&Chi &z&"));
    }

    @Test
    public void logsWithArguments() {
        List<String> logged = new ArrayList<>();
        AbstractAppender appender = new AbstractAppender("test", null, null) {
            public void append(LogEvent event) { logged.add(event.getMessage().getFormattedMessage()); }
        };
        appender.start();
        // The cast requires LogUtils.logger to be a log4j core Logger. The appender is removed in
        // finally so it can't leak into other tests.
        org.apache.logging.log4j.core.Logger logger = (org.apache.logging.log4j.core.Logger) LogUtils.logger;
        logger.addAppender(appender);
        try {
            LogUtils.severe("%s of %s", 1, 2);
        } finally {
            logger.removeAppender(appender);
        }
        assertEquals("[1 of 2]", logged.toString());
    }

    @Test
    public void translationOverrideRunsUnderAnotherLanguage() {
        // withTranslation runs the supplier under Russian, with English used for missing keys.
        // Lookups made afterwards are English again.
        assertEquals("Привет, Steve, справка: https://example.org/guide",
                TranslationOverrides.withTranslation("ru_RU", () -> StatCollector.func_74837_a(GREETING, "Steve")));
        assertEquals("Only in English", TranslationOverrides.withTranslation("ru_RU", () -> StatCollector.func_74838_a("examplemsg.english")));
        assertEquals(EN, StatCollector.func_74837_a(GREETING, "Steve"));
    }
}
