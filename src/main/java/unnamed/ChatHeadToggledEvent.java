/*
 * A data-free event class; its type alone is the signal.
 */
package unnamed;

public class ChatHeadToggledEvent {
}
