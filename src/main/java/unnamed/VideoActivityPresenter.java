/*
 * Drives a full-screen video view inside an activity and reports pauses and completion. The
 * constructor builds the view, registers both listeners on its event bus and attaches the view
 * through the host. onCreate then reads playback settings from the intent and creates the
 * reporter. onCreate must run before the view posts pause or completion events, because both
 * listeners use that reporter.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.i.l;

public class VideoActivityPresenter implements ActivityLifecycle {
    private final AudienceNetworkActivity activity;
    private final l videoView;
    /**
     * Null until onCreate, and both listeners call it.
     */
    private VideoReporter reporter;

    /**
     * Reports the view's current position each time a PauseEvent is posted.
     */
    private final EventListener<PauseEvent> pauseListener = new EventListener<PauseEvent>() {
        @Override
        public Class<PauseEvent> getEventType() {
            return PauseEvent.class;
        }

        @Override
        public void onEvent(PauseEvent event) {
            reporter.reportPause(videoView.getCurrentPosition());
        }
    };

    /**
     * Reports the view's current position when a CompleteEvent is posted.
     */
    private final EventListener<CompleteEvent> completionListener = new EventListener<CompleteEvent>() {
        @Override
        public Class<CompleteEvent> getEventType() {
            return CompleteEvent.class;
        }

        @Override
        public void onEvent(CompleteEvent event) {
            reporter.reportComplete(videoView.getCurrentPosition());
        }
    };

    public VideoActivityPresenter(AudienceNetworkActivity activity, ViewHost viewHost) {
        this.activity = activity;
        videoView = new l(activity);
        videoView.setIsFullScreen(true);
        videoView.setVolume(1f);
        videoView.getEventBus().register(pauseListener);
        videoView.getEventBus().register(completionListener);

        // The view takes full width and its content's height, centred vertically in the parent.
        RelativeLayout.LayoutParams videoViewLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        videoViewLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        videoView.setLayoutParams(videoViewLayoutParams);
        // The view is attached before any source is set, and onCreate supplies the source later.
        viewHost.attachView(videoView);
    }

    @Override
    public void onPause() {
        videoView.a();
    }

    @Override
    public void onCreate(Intent intent, Bundle savedInstanceState) {
        // Absent extras default to false, null and 0.
        boolean autoplay = intent.getBooleanExtra("autoplay", false);
        String videoURL = intent.getStringExtra("videoURL");
        String videoMPD = intent.getStringExtra("videoMPD");
        String videoPlayReportURL = intent.getStringExtra("videoPlayReportURL");
        String videoTimeReportURL = intent.getStringExtra("videoTimeReportURL");
        int videoSeekTimeMs = intent.getIntExtra("videoSeekTime", 0);

        videoView.setAutoplay(autoplay);
        // Created before the source is set, so the listeners have a reporter once playback begins.
        reporter = new VideoReporter(activity, videoView, videoTimeReportURL, videoPlayReportURL);
        videoView.setVideoMPD(videoMPD);
        videoView.setVideoURI(videoURL);
        // Only positive seek times are applied; 0 or a negative value leaves the start position as
        // it is.
        if(videoSeekTimeMs > 0) {
            videoView.a(videoSeekTimeMs);
        }
        videoView.b();
    }

    /**
     * Nothing is saved, so a recreated activity rebuilds its state from the intent in onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    public void setControlsAnchor(View controlsAnchorView) {
        videoView.setControlsAnchorView(controlsAnchorView);

    }

    @Override
    public void onResume() {
        videoView.b();
    }

    @Override
    public void onDestroy() {
        videoView.g();
    }

    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }
}
