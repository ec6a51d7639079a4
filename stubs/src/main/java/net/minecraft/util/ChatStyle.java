// Stand-in for the host class: the style of a chat component (only its click event here).
package net.minecraft.util;

import net.minecraft.event.ClickEvent;

public class ChatStyle {
    private ClickEvent clickEvent;

    /** setChatClickEvent: returns this */
    public ChatStyle func_150241_a(ClickEvent event) {
        clickEvent = event;
        return this;
    }

    public ClickEvent func_150235_h() {
        // Returns null when unset; the host falls back to the parent style.
        return clickEvent;
    }
}
