/*
 * Wraps the library's default EventBus behind one shared instance, guarding register and
 * unregister against null and repeat calls. Posting builds a MessageEvent from an int code and
 * optional data, sent either plainly or as a sticky event.
 */
package app.event.message;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.EventBusException;

public class EventBusManager {

    /**
     * Static, and reassigned to the default bus whenever the constructor runs; every method posts
     * and registers through it.
     */
    public static EventBus bus;
    public static final EventBusManager instance = new EventBusManager();
    public final String tag = EventBusManager.class.getSimpleName();

    public EventBusManager() {
        bus = EventBus.getDefault();
    }

    public void register(Object obj) {
        // Skipped for null or for an object already registered; an EventBusException from
        // registration is swallowed, so the caller sees no error.
        if (null != obj && !bus.isRegistered(obj)) {
            try {
                bus.register(obj);
            } catch (EventBusException ignore) {
            }
        }
    }

    public void unregister(Object obj) {
        if (null != obj && bus.isRegistered(obj)) {
            bus.unregister(obj);
        }
    }

    public static EventBusManager getInstance() {
        return instance;
    }

    public static EventBusManager getDefault() {
        return instance;
    }

    public void post(int code) {
        postEvent(new MessageEvent(code));
    }

    public <T> void post(int code, T data) {
        postWithData(code, data);
    }

    public <T> void postWithData(int code, T data) {
        postEvent(new MessageEvent(code, data));
    }

    public <T> void postEvent(MessageEvent<T> event) {
        bus.post(event);
    }

    public void postSticky(int sticky) {
        bus.postSticky(new MessageEvent(sticky));
    }

    public <T> void postStickyWithData(int sticky, T data) {
        bus.postSticky(new MessageEvent(sticky, data));
    }

    /**
     * Removes the given sticky event and returns true only if the bus held it, so a second call
     * with the same event returns false.
     */
    public boolean hasEvent(MessageEvent event) {
        return bus.removeStickyEvent(event);
    }

}
