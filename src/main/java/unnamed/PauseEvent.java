/*
 * Marker VideoEvent subtype with no members; VideoActivityPresenter listens for it by class.
 */
package unnamed;

public class PauseEvent extends VideoEvent {
}
