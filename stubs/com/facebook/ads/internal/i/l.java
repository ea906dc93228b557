// Stand-in for the Audience Network SDK's video view, which no registry serves here.
// Plain state holding, as VideoActivityPresenter drives it: b() starts, a() pauses and publishes a
// PauseEvent on the view's event bus, a(int) seeks (the only way the position moves), g() destroys.
// Nothing is decoded or drawn.
package com.facebook.ads.internal.i;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.PauseEvent;
import unnamed.VideoEventBus;

public class l extends FrameLayout {
    private final VideoEventBus eventBus = new VideoEventBus();
    private boolean fullScreen;
    private float volume;
    private boolean autoplay;
    private String videoMPD;
    private String videoURI;
    private View controlsAnchorView;
    private int position;
    private boolean playing;
    private boolean destroyed;

    public l(Context context) {
        super(context);
    }

    public VideoEventBus getEventBus() {
        return eventBus;
    }

    public void setIsFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setAutoplay(boolean autoplay) {
        this.autoplay = autoplay;
    }

    public void setVideoMPD(String videoMPD) {
        this.videoMPD = videoMPD;
    }

    public void setVideoURI(String videoURI) {
        this.videoURI = videoURI;
    }

    public void setControlsAnchorView(View controlsAnchorView) {
        this.controlsAnchorView = controlsAnchorView;
    }

    /** Starts (or resumes) playback; a destroyed view stays stopped. */
    public void b() {
        playing = !destroyed;
    }

    /** Pauses playback; only a playing view publishes a PauseEvent. */
    public void a() {
        if (playing) {
            playing = false;
            eventBus.publish(new PauseEvent());
        }
    }

    /** Seeks to the given position in milliseconds. */
    public void a(int positionMs) {
        position = Math.max(0, positionMs);
    }

    /** Destroys the view: playback stops for good. */
    public void g() {
        playing = false;
        destroyed = true;
    }

    public int getCurrentPosition() {
        return position;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public float getVolume() {
        return volume;
    }

    public boolean isAutoplay() {
        return autoplay;
    }

    public String getVideoMPD() {
        return videoMPD;
    }

    public String getVideoURI() {
        return videoURI;
    }

    public View getControlsAnchorView() {
        return controlsAnchorView;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
