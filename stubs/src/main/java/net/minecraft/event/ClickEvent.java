// Stand-in for the host class: what clicking a chat component does.
package net.minecraft.event;

public class ClickEvent {
    public enum Action {
        /**
         * The host defines more actions than these two.
         */
        OPEN_URL, SUGGEST_COMMAND
    }

    private final Action action;
    private final String value;

    public ClickEvent(Action action, String value) {
        this.action = action;
        this.value = value;
    }

    public Action func_150669_a() {
        return action;
    }

    public String func_150668_b() {
        return value;
    }
}
