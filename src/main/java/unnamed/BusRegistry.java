/*
 * An event bus type with no members of its own; everything it does comes from BaseEventBus.
 */
package unnamed;

public class BusRegistry extends BaseEventBus {
}
