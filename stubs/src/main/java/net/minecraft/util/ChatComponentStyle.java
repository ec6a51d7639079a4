// Stand-in for the host class: the siblings and style shared by chat components.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.List;

public abstract class ChatComponentStyle implements IChatComponent {
    protected List<IChatComponent> siblings = new ArrayList<>();
    private ChatStyle style;

    /** getUnformattedTextForChat: this component's own text, without siblings. */
    public abstract String func_150261_e();

    /** This component's own text with its formatting codes. */
    protected String formattedOwnText() {
        return func_150261_e();
    }

    public IChatComponent func_150257_a(IChatComponent component) {
        siblings.add(component);
        return this;
    }

    public List<IChatComponent> func_150253_a() {
        return siblings;
    }

    public ChatStyle func_150256_b() {
        if (style == null) style = new ChatStyle();
        return style;
    }

    public String func_150254_d() {
        // No style codes or resets are added here, unlike the host's formatted text.
        StringBuilder b = new StringBuilder(formattedOwnText());
        for (IChatComponent c : siblings) b.append(c.func_150254_d());
        return b.toString();
    }

    public String func_150260_c() {
        StringBuilder b = new StringBuilder(func_150261_e());
        for (IChatComponent c : siblings) b.append(c.func_150260_c());
        return b.toString();
    }
}
