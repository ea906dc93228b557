package unnamed;

import android.net.Uri;
import android.view.View;

import com.facebook.ads.internal.i.d.c.g;

/**
 * Playback state and target state are both reported as g; state changes reach the listener given
 * to setVideoStateChangeListener.
 */
public interface VideoPlayer {

    /**
     * Setup the supplied video URI.
     *
     * @param videoURL the URI of the video
     */
    void setup(Uri videoURL);

    /**
     * Start playback of a video.
     */
    void start();

    void release();

    /**
     * Pause playback of a video.
     */
    void pause();

    void pause2();

    /**
     * Get the current position of the video being played.
     *
     * @return current position
     */
    int  getCurrentPosition();

    /**
     * Get the total duration of the video being played.
     *
     * @return total duration
     */
    int  getDuration();

    /**
     * Seek video being played to a specified position.
     *
     * @param position the position to seek to
     */
    void seekTo(int position);

    /**
     * Sets the view to be used to anchor video controls.
     * @param view the view used to anchor controls
     */
    void setControlsAnchorView(View view);

    /**
     * Sets view to be in full screen mode
     * @param fullScreen enable or disable full screen
     */
    void setFullScreen(boolean fullScreen);

    /**
     * Set value of requested volume.
     *
     * @param volume the value of requested volume.
     */
    void setRequestedVolume(float volume);

    /**
     * Get the time to reach initial buffering completion.
     *
     * @return initial time to reach buffering completion
     */
    long getInitialBufferTime();

    /**
     * Set a listener which can communicate playback state changes.
     *
     * @param videoStateChangeListener listener which can communicate
     *                                 playback state changes
     */
    void setVideoStateChangeListener(VideoStateListener
            videoStateChangeListener);

    /**
     * Get the current playback state.
     *
     * @return the current playback state
     */
    g getState();

    /**
     * Get the target playback state.
     *
     * @return the target playback state
     */
    g getTargetState();

    /**
     * Takes the DASH manifest as text rather than a URL to fetch it from.
     */
    void setVideoMPD(String videoMPD);
}
