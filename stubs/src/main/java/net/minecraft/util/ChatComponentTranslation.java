// Stand-in for the host class: a chat message translated through StatCollector.
package net.minecraft.util;

public class ChatComponentTranslation extends ChatComponentStyle {
    private final String key;
    private final Object[] args;

    public ChatComponentTranslation(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    /** Component arguments give their formatted or plain text. */
    private String text(boolean formatted) {
        Object[] a = args.clone();
        for (int i = 0; i < a.length; i++)
            if (a[i] instanceof IChatComponent)
                a[i] = formatted ? ((IChatComponent) a[i]).func_150254_d() : ((IChatComponent) a[i]).func_150260_c();
        return StatCollector.func_74837_a(key, a);
    }

    public String func_150261_e() {
        return text(false);
    }

    @Override
    protected String formattedOwnText() {
        return text(true);
    }
}
