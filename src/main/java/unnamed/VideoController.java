package unnamed;

import android.os.RemoteException;

/**
 * Holds a remote video controller and passes the video lifecycle callbacks on to it.
 */
@AdsComponent
public final class VideoController {
  /** Lifecycle callbacks for video. */
  public static class VideoLifecycleCallbacks {
    public void onVideoPause() {}

    public void onVideoEnd() {}

    public void onVideoMute(boolean isMuted) {}

    public void onVideoPlay() {}

    public void onVideoStart() {}
  }

  /** Message logged when the callbacks cannot be passed to the controller. */
  private static final String LIFECYCLE_CALLBACKS_ERROR_MSG =
      "Unable to call setVideoLifecycleCallbacks on video controller.";

  /** Guards access to {@link #controller} and {@link #callback}. */
  private final Object lock = new Object();

  /** Interface for setting lifecycle callbacks. */
  private RemoteVideoController controller;

  /** Lifecycle callbacks for video playback. */
  private VideoLifecycleCallbacks callback;

  /** Gets the remote video controller if one exists. */
  public final RemoteVideoController getController() {
    synchronized (lock) {
      return controller;
    }
  }

  /** Sets the remote video controller and passes any callbacks already set on to it. */
  public final void setController(RemoteVideoController controller) {
    synchronized (lock) {
      this.controller = controller;
      if (callback != null) {
        setVideoLifecycleCallbacks(callback);
      }
    }
  }

  /** Set {@link VideoLifecycleCallbacks}. Only one callback may be set on a {@link VideoController}. */
  public final void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    // Checked before locking, so a null argument throws without changing the stored state.
    Preconditions.checkNotNull(callbacks, "VideoLifecycleCallbacks may not be null.");
    synchronized (lock) {
      // Stored even with no controller yet, so setController can pass it on later. Each call
      // replaces the previous callbacks.
      callback = callbacks;
      if (controller != null) {
        try {
          controller.setLifecycleCallbacks(new VideoLifecycleCallbacksStub(callbacks));
        } catch (RemoteException re) {
          // A failed remote call is only logged. The callbacks stay stored and are sent again on
          // the next setController.
          Logger.error(LIFECYCLE_CALLBACKS_ERROR_MSG, re);
        }
      }
    }
  }

}
