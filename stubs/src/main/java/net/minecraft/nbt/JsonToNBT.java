// Stand-in for the host class net.minecraft.nbt.JsonToNBT.
package net.minecraft.nbt;

/** Parses the text form the tags' toString writes ({a:1,b:[2b,3b],c:"x"}; unquoted text that is no number is a string). */
public class JsonToNBT {
    private final String text;
    private int pos;

    private JsonToNBT(String text) {
        this.text = text;
    }

    public static NBTBase func_150315_a(String text) throws NBTException {
        JsonToNBT parser = new JsonToNBT(text);
        NBTBase tag = parser.value();
        if (parser.skip() < text.length()) throw parser.error("Unexpected text");
        return tag;
    }

    private int skip() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
        return pos;
    }

    private boolean eat(char c) {
        if (skip() < text.length() && text.charAt(pos) == c) {
            pos++;
            return true;
        }
        return false;
    }

    private void expect(char c) throws NBTException {
        if (!eat(c)) throw error("Expected '" + c + "'");
    }

    private NBTException error(String message) {
        return new NBTException(message + " at " + pos + ": " + text);
    }

    private NBTBase value() throws NBTException {
        if (eat('{')) {
            NBTTagCompound compound = new NBTTagCompound();
            if (eat('}')) return compound;
            do {
                String key = skip() < text.length() && text.charAt(pos) == '"' ? quoted() : token();
                expect(':');
                compound.func_74782_a(key, value());
            } while (eat(','));
            expect('}');
            return compound;
        }
        // A bracketed run of plain integers such as [1,2] gives a list of int tags here, where the
        // game's parser gives an int array tag.
        if (eat('[')) {
            NBTTagList list = new NBTTagList();
            if (eat(']')) return list;
            do {
                NBTBase tag = value();
                if (list.tagType != 0 && list.tagType != tag.func_74732_a()) throw error("Mixed list types");
                list.func_74742_a(tag);
            } while (eat(','));
            expect(']');
            return list;
        }
        if (skip() < text.length() && text.charAt(pos) == '"') return new NBTBase.Value(quoted());
        return primitive(token());
    }

    private String quoted() throws NBTException {
        StringBuilder sb = new StringBuilder();
        for (pos++; pos < text.length(); pos++) {
            char c = text.charAt(pos);
            if (c == '"') {
                pos++;
                return sb.toString();
            }
            if (c == '\\' && pos + 1 < text.length()) c = text.charAt(++pos);
            sb.append(c);
        }
        throw error("Unclosed string");
    }

    private String token() throws NBTException {
        int start = skip();
        while (pos < text.length() && ",:{}[]\"".indexOf(text.charAt(pos)) < 0) pos++;
        String token = text.substring(start, pos).trim();
        if (token.isEmpty()) throw error("Missing value");
        return token;
    }

    private static NBTBase.Value primitive(String token) {
        String body = token.substring(0, token.length() - 1);
        try {
            switch (token.charAt(token.length() - 1)) {
                case 'b': case 'B': return new NBTBase.Value(Byte.parseByte(body));
                case 's': case 'S': return new NBTBase.Value(Short.parseShort(body));
                case 'L': case 'l': return new NBTBase.Value(Long.parseLong(body));
                case 'f': case 'F': return new NBTBase.Value(Float.parseFloat(body));
                case 'd': case 'D': return new NBTBase.Value(Double.parseDouble(body));
            }
        } catch (NumberFormatException ignored) {
        }
        try {
            return new NBTBase.Value(Integer.parseInt(token));
        } catch (NumberFormatException ignored) {
        }
        if (token.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?")) return new NBTBase.Value(Double.parseDouble(token));
        return new NBTBase.Value(token);
    }
}
