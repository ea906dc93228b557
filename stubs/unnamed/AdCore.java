// Stand-in for the Google ads SDK's ad core, which no registry serves here.
// Keeps what AdManager2 gives it; the network never fills, so loadAd reports a failure to the
// ad listener and isLoaded stays false.
package unnamed;

import android.content.Context;

public final class AdCore {
    public static final int ERROR_CODE_NO_FILL = 3;

    private final Context context;
    private AdListener adListener;
    private String adUnitId;
    private AdEventListener eventListener;
    private InternalEventListener internalEventListener;
    private AdRequest.RequestData lastRequest;
    private boolean muted;
    private boolean paused;
    private boolean destroyed;

    public AdCore(Context context) {
        this.context = context;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setEventListener(AdEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setInternalEventListener(InternalEventListener internalEventListener) {
        this.internalEventListener = internalEventListener;
    }

    public void loadAd(AdRequest.RequestData requestData) {
        lastRequest = requestData;
        if (adListener != null) {
            adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isLoaded() {
        return false;
    }

    public void destroy() {
        destroyed = true;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public Context getContext() {
        return context;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public AdEventListener getEventListener() {
        return eventListener;
    }

    public InternalEventListener getInternalEventListener() {
        return internalEventListener;
    }

    public AdRequest.RequestData getLastRequest() {
        return lastRequest;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
