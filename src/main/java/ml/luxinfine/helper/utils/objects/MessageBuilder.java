package ml.luxinfine.helper.utils.objects;

import java.util.IllegalFormatException;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ml.luxinfine.helper.utils.MsgUtils;

import net.minecraft.command.ICommandSender;
import net.minecraft.event.ClickEvent;
import net.minecraft.util.ChatComponentText;

import team.luxinfine.helper.configrules.MessageStrings;

/**
 * Builds a chat message from texts and translations (String.format arguments, § codes).
 * Links make URLs clickable, commands make words starting with '/' suggest themselves, the
 * splitter sends each line of the text as its own chat line. Every sent line carries {@link #id},
 * so {@link MsgUtils#deleteMessages(UUID)} can remove them again.
 */
public class MessageBuilder {

    /**
     * A URL ends at whitespace or §, so a colour code ends a link. A command must start the text
     * or follow whitespace, so "a/b" does not match.
     */
    protected static final Pattern CLICKABLE = Pattern.compile("https?://[^\\s§]+|(?<!\\S)/[^\\s§]+");

    /**
     * All lines sent by one builder share this id.
     */
    public final UUID id = UUID.randomUUID();
    protected final StringBuilder text = new StringBuilder();
    protected String lang = MessageStrings.DEFAULT_LANGUAGE;
    protected boolean links, splitter, commands;

    public static MessageBuilder create() {
        return new MessageBuilder();
    }

    public MessageBuilder applyLang(String lang) {
        this.lang = lang;
        return this;
    }

    public MessageBuilder toggleLinks(boolean links) {
        this.links = links;
        return this;
    }

    public MessageBuilder toggleSplitter(boolean splitter) {
        this.splitter = splitter;
        return this;
    }

    public MessageBuilder toggleCommands(boolean commands) {
        this.commands = commands;
        return this;
    }

    public MessageBuilder appendTranslate(String key, Object... args) {
        // Translated with the language set now, so applyLang must come before this.
        return appendText(MsgUtils.translate(key, lang), args);
    }

    /**
     * A text that does not fit its arguments is kept as it is; this never logs, since logging
     * formats through here.
     */
    public MessageBuilder appendText(String text, Object... args) {
        // Without arguments the text is appended as is, so a literal % needs no escaping.
        if (args != null && args.length > 0) {
            try {
                text = String.format(text, args);
            } catch (IllegalFormatException ignored) {
            }
        }
        this.text.append(text);
        return this;
    }

    public String toFormattedString() {
        return text.toString();
    }

    public void send(boolean withLinks, ICommandSender sender) {
        String format = "";
        // A trailing newline sends no empty line, as split drops trailing empty strings.
        for (String line : splitter ? toFormattedString().split("\n") : new String[] { toFormattedString() }) {
            sender.func_145747_a(build(format + line, withLinks));
            // Each line is its own chat message, so the codes active at the end of one are
            // repeated at the start of the next.
            format = activeFormat(format, line);
        }
    }

    /**
     * Each clickable part is its own sibling, so the § codes active before it are repeated at the
     * start of every following part.
     */
    protected BuiltChatComponent build(String line, boolean withLinks) {
        // The root is empty; the text lives in its siblings.
        BuiltChatComponent root = new BuiltChatComponent(id, "");
        Matcher matcher = CLICKABLE.matcher(line);
        String format = "";
        int last = 0;
        while (matcher.find()) {
            boolean command = matcher.group().startsWith("/");
            // A match that is not enabled stays in the plain text, since last is not moved.
            // Commands depend on commands alone, URLs on both links and withLinks.
            if (command ? !commands : !(links && withLinks)) continue;
            String before = line.substring(last, matcher.start());
            root.func_150257_a(new ChatComponentText(format + before));
            format = activeFormat(format, before);
            ChatComponentText part = new ChatComponentText(format + matcher.group());
            part.func_150256_b().func_150241_a(new ClickEvent(command ? ClickEvent.Action.SUGGEST_COMMAND : ClickEvent.Action.OPEN_URL, matcher.group()));
            root.func_150257_a(part);
            last = matcher.end();
        }
        // The rest of the line after the last clickable part, or the whole line if none.
        root.func_150257_a(new ChatComponentText(format + line.substring(last)));
        return root;
    }

    /** Colour codes and 'r' replace the active codes, the others add to them. */
    protected static String activeFormat(String format, String text) {
        // A § at the very end has no code after it and is ignored by the i + 1 bound.
        for (int i = text.indexOf('§'); i >= 0 && i + 1 < text.length(); i = text.indexOf('§', i + 1)) {
            char c = Character.toLowerCase(text.charAt(i + 1));
            // Codes are lowercased. "§l§c" gives "§c", as the colour drops bold; "§c§l" gives
            // "§c§l".
            if ("0123456789abcdefr".indexOf(c) >= 0) format = "§" + c;
            else if ("klmno".indexOf(c) >= 0) format += "§" + c;
        }
        return format;
    }

    /**
     * A chat line that remembers the builder it came from. Only lines shown on this side keep it:
     * lines sent over the network arrive as plain components.
     */
    public static class BuiltChatComponent extends ChatComponentText {
        protected final UUID messageKey;

        public BuiltChatComponent(UUID messageKey, String text) {
            super(text);
            this.messageKey = messageKey;
        }

        public UUID getMessageKey() {
            return messageKey;
        }
    }
}
