/*
 * Marker subtype of VideoEvent that adds no members.
 */
package unnamed;

public class PlayEvent extends VideoEvent {
}
