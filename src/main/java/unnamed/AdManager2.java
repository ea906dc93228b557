/*
 * A thin facade: each public method forwards its call to one AdCore built from the context, and
 * that core holds all the ad state.
 */
package unnamed;

import android.content.Context;

public final class AdManager2 {
    private final AdCore core;

    public AdManager2(Context context) {
        core = new AdCore(context);
        Preconditions.checkNotNull(context, "Context cannot be null");
    }

    public final void setAdListener(AdListener adListener) {
        core.setAdListener(adListener);
    }

    public final void setAdUnitId(String adUnitID) {
        core.setAdUnitId(adUnitID);
    }

    public final void setEventListener(AdEventListener eventListener) {
        core.setEventListener(eventListener);
        // The event listener becomes the internal listener only when it implements
        // InternalEventListener. Null clears both listeners. A non-null listener of another type
        // leaves any earlier internal listener in place.
        if (eventListener != null && (eventListener instanceof InternalEventListener)) {
            core.setInternalEventListener((InternalEventListener) eventListener);
        } else if (eventListener == null) {
            core.setInternalEventListener((InternalEventListener) null);
        }
    }

    public final void loadAd(AdRequest adRequest) {
        // adRequest must be non-null, and only its request data reaches the core.
        core.loadAd(adRequest.getRequestData());
    }

    public final void setMuted(boolean muted) {
        core.setMuted(muted);
    }

    public final boolean isLoaded() {
        return core.isLoaded();
    }

    public final void destroy() {
        core.destroy();
    }

    public final void setPaused(boolean paused) {
        core.setPaused(paused);
    }
}
