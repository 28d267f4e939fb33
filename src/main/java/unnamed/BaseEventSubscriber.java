/*
 * Base for subscribers that receive a StringIntegerResult through onEventMainThread.
 */
package unnamed;

public abstract class BaseEventSubscriber {

    public abstract void onEventMainThread(StringIntegerResult result);

}
