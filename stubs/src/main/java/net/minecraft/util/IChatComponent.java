// Stand-in for the host interface: a chat message with its style and appended parts.
package net.minecraft.util;

import java.util.List;

public interface IChatComponent {
    /** appendSibling: returns this */
    IChatComponent func_150257_a(IChatComponent component);

    /** getSiblings */
    List<IChatComponent> func_150253_a();

    /** getChatStyle (never null) */
    ChatStyle func_150256_b();

    /** getFormattedText: the text with its formatting codes, siblings included. */
    String func_150254_d();

    /** getUnformattedText: siblings included. */
    String func_150260_c();
}
