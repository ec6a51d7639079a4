/*
 * Formats, translates, sends and deletes chat text. The send paths build a MessageBuilder in the
 * client's current language, translate the key with its arguments and hand the result to the
 * sender; broadcast also logs the default-language text. Deletion reaches into GuiNewChat's line
 * list through a cached FieldAccessor and removes the lines built under a given builder ID. The
 * remaining helpers strip or convert colour codes, fall back between languages and print nested
 * arrays.
 */
package ml.luxinfine.helper.utils;

import cpw.mods.fml.common.registry.LanguageRegistry;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.regex.Pattern;

import ml.luxinfine.helper.utils.objects.FieldAccessor;
import ml.luxinfine.helper.utils.objects.MessageBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ChatLine;
import net.minecraft.client.gui.GuiNewChat;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IChatComponent;

import org.apache.commons.lang3.text.StrBuilder;

import team.luxinfine.helper.configrules.MessageStrings;

public class MsgUtils {

    public static final Pattern colorCodePattern = Pattern.compile(MessageStrings.COLOR_CODE_REGEX);
    public static final String colorCodeChars = MessageStrings.COLOR_CODE_CHARS;
    /**
     * Null until the first deleteMessages call, which creates and stores it for later calls.
     */
    public static FieldAccessor<List<ChatLine>> chatLinesAccessor;

    public static void deleteMessages(UUID builderID){
        GuiNewChat newChat = Minecraft.func_71410_x().field_71456_v.func_146158_b();
        if (chatLinesAccessor == null) {
            // The development environment and the normal runtime use different field names, so the
            // name is chosen by ASMUtils.isDevEnvironment.
            chatLinesAccessor = ReflectionUtils.generateFieldAccessor(GuiNewChat.class, ASMUtils.isDevEnvironment() ? MessageStrings.CHAT_LINES_FIELD : MessageStrings.CHAT_LINES_SRG_FIELD);
        }
        List<ChatLine> chatLines = chatLinesAccessor.get(newChat);
        boolean removed = false;
        // Removing through the iterator lets lines be dropped while the list is being walked.
        for(Iterator<ChatLine> iterator = chatLines.iterator(); iterator.hasNext(); ){
            ChatLine line = iterator.next();
            if(line.func_151461_a() instanceof MessageBuilder.BuiltChatComponent &&
                    ((MessageBuilder.BuiltChatComponent) line.func_151461_a()).getMessageKey().equals(builderID))
            {
                iterator.remove();
                removed = true;
            }
        }
        // func_146245_b is called only when at least one line was removed.
        if(removed) newChat.func_146245_b();
    }

    public static String getTextWithoutFormatting(String textIn){
        if(textIn == null) return null;
        // Null input gives null back; otherwise every match of the colour-code pattern is removed.
        return colorCodePattern.matcher(textIn).replaceAll(MessageStrings.EMPTY_TEXT);
    }

    public static String translateAlternateColorCodes(char altColorChar, String parseString) {
        // Text that already uses '§' needs no conversion and is returned as given. Any other alt
        // char needs a non-null parseString.
        if(altColorChar == '§') return parseString;
        char[] chars = parseString.toCharArray();
        // The loop stops before the last char, so an alt char at the very end stays as it is. An
        // alt char followed by a listed code char becomes '§' plus that char in lower case.
        for(int i = 0; i < chars.length - 1; ++i) {
            if(chars[i] == altColorChar && colorCodeChars.indexOf(chars[i+1]) > -1) {
                chars[i] = '§';
                chars[i+1] = Character.toLowerCase(chars[i+1]);
            }
        }
        return new String(chars);
    }

    public static Optional<String> translateOptional(String key, String language){
        String value = LanguageRegistry.instance().getStringLocalization(key, language);
        // An empty lookup counts as missing, so the default language is tried next. If both are
        // empty, the result is Optional.empty.
        if(value.isEmpty()) value = LanguageRegistry.instance().getStringLocalization(key, MessageStrings.DEFAULT_LANGUAGE);
        return value.isEmpty() ? Optional.empty() : Optional.of(value);
    }

    public static String translate(String key, String language){
        // A key with no translation is returned as it is.
        return translateOptional(key, language).orElse(key);
    }

    public static boolean canSendMessage(ICommandSender sender){
        // Returns true for every sender, so each send call below goes through.
        return true;
    }

    /*############################
    ### TRANSLATE MESSAGES
    ############################*/

    public static String translate(String key, String language, Object[] args){
        return MessageBuilder.create().applyLang(language).appendTranslate(key, args).toFormattedString();
    }

    public static void send(ICommandSender sender, String message, Object[] args){
        // The send overloads fill in the defaults 0, false and true and end in the six-argument
        // version.
        send(sender, 0, false, message, args);
    }

    public static void send(ICommandSender sender, long timeToDeleteInSeconds, String message, Object[] args){
        send(sender, timeToDeleteInSeconds, false, message, args);
    }

    public static void send(ICommandSender sender, long timeToDeleteInSeconds, boolean sooner, String message, Object[] args){
        send(sender, timeToDeleteInSeconds, sooner, true, message, args);
    }

    public static void send(ICommandSender sender, long timeToDeleteInSeconds, boolean sooner, boolean withLinks, String message, Object[] args){
        if (message == null) message = MessageStrings.NULL_TEXT;
        if (canSendMessage(sender)) {
            String lang = null;
            // The language is always taken from the client's current language setting.
            if(lang == null) lang = Minecraft.func_71410_x().func_135016_M().func_135041_c().func_135034_a();
            if(sender instanceof EntityPlayer){
                // Both branches build and send the same message; the sender's type does not change
                // the result.
                MessageBuilder.create().applyLang(lang)
                        .toggleLinks(true)
                        .toggleSplitter(true)
                        .toggleCommands(true)
                        .appendTranslate(message, args)
                        .send(withLinks, sender);
            }else{
                MessageBuilder.create().applyLang(lang)
                        .toggleLinks(true)
                        .toggleSplitter(true)
                        .toggleCommands(true)
                        .appendTranslate(message, args)
                        .send(withLinks, sender);
            }
        }
    }

    public static void send(ICommandSender sender, IChatComponent component){
        if (canSendMessage(sender)) {
            sender.func_145747_a(component);
        }
    }

    public static void broadcast(boolean withLinks, String key, Object[] args){
        // The log gets the default-language text, while the chat message is translated in the
        // client's language.
        LogUtils.info(translate(key, MessageStrings.DEFAULT_LANGUAGE, args));
        // The message goes to the sender held in field_71439_g.
        send(Minecraft.func_71410_x().field_71439_g, 0, false, withLinks, key, args);
    }

    public static void broadcast(String key, Object[] args){
        broadcast(true, key, args);
    }

    /*############################
    ### TOOLS
    ############################*/

    public static String addArgs(String message, Object[] args){
        if (message == null) return MessageStrings.NULL_TEXT;
        // args must be non-null. With no arguments the message is returned unchanged and no
        // builder is created.
        if (args.length == 0) return message;
        return MessageBuilder.create().appendText(message, args).toFormattedString();
    }

    public static String arrayToString(Object array){
        if(array == null) return MessageStrings.NULL_TEXT;
        if(array.getClass().isArray()){
            StrBuilder b = new StrBuilder().append('[');
            // Elements are printed through a recursive call, so nested arrays nest as well. For
            // example, new int[][]{{1, 2}, {3}} gives "[[1, 2], [3]]".
            int len = Array.getLength(array);
            for(int i = 0; i < len; i++){
                b.append(arrayToString(Array.get(array, i)));
                // The last element closes the bracket and returns. The return after the loop is
                // reached only for an empty array, which gives "[]".
                if(i == len - 1) return b.append(']').toString();
                b.append(',').append(' ');
            }
            return b.append(']').toString();
        }else{
            return array.toString();
        }

    }

}
