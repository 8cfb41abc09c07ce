/*
 * Hands out EventBus's process-wide default instance; the private constructor prevents any
 * instances.
 */
package app.bus;

import de.greenrobot.event.EventBus;

/** The app's event bus. */
public final class EventDispatcher {
    private EventDispatcher() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
