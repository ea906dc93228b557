/*
 * A callback that receives each pin change as an AppEvent.
 */
package unnamed;

public interface AppActionListener {
    void onAppEvent(AppEvent event);
}
