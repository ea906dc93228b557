// Stand-in for the Google ads SDK's binder stub around the video lifecycle callbacks, which no
// registry serves here. It forwards each call to the callbacks it wraps.
package unnamed;

public final class VideoLifecycleCallbacksStub {
    private final VideoController.VideoLifecycleCallbacks callbacks;

    public VideoLifecycleCallbacksStub(VideoController.VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void onVideoStart() {
        callbacks.onVideoStart();
    }

    public void onVideoPlay() {
        callbacks.onVideoPlay();
    }

    public void onVideoPause() {
        callbacks.onVideoPause();
    }

    public void onVideoEnd() {
        callbacks.onVideoEnd();
    }

    public void onVideoMute(boolean isMuted) {
        callbacks.onVideoMute(isMuted);
    }
}
