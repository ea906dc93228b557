/*
 * One-method listener that receives a player's new state.
 */
package unnamed;

import com.facebook.ads.internal.i.d.c.g;

public interface VideoStateListener {
    void onStateChanged(g state);
}
