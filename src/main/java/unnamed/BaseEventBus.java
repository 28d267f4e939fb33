package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Wraps one greenrobot EventBus: each instance delivers only to the subscribers registered on it.
 */
public class BaseEventBus {

    private final EventBus eventBus = new EventBus();

    public boolean isRegistered(Object subscriber) {
        return eventBus.isRegistered(subscriber);
    }

    public void register(Object subscriber) {
        eventBus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        eventBus.unregister(subscriber);
    }

    public void post(Object event) {
        eventBus.post(event);
    }

    public void postSticky(Object event) {
        eventBus.postSticky(event);
    }
}
