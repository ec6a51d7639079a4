// Stand-in for FML's Event: base of posted events; @Cancelable ones can be cancelled.
package cpw.mods.fml.common.eventhandler;

public class Event {
    private boolean canceled;

    public boolean isCancelable() {
        return getClass().isAnnotationPresent(Cancelable.class);
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) throw new IllegalArgumentException("cannot cancel " + getClass().getName());
        canceled = cancel;
    }
}
