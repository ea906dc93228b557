/*
 * One Robolectric test driving VideoActivityPresenter with a created activity and a ViewHost that
 * collects attached views. onCreate builds the video view from the intent extras. Then onPause and
 * a CompleteEvent published on the view's event bus must each log a report under VideoReporter.TAG
 * holding the position and both report URLs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.i.l;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityPresenterTest {

    @Test
    public void buildsViewFromExtrasAndReportsPositionOnPauseAndCompletion() {
        AudienceNetworkActivity activity =
                Robolectric.buildActivity(AudienceNetworkActivity.class).create().get();
        final List<View> attached = new ArrayList<>();
        VideoActivityPresenter presenter = new VideoActivityPresenter(activity, new ActivityLifecycle.ViewHost() {
            @Override
            public void onError(String message) {
            }

            @Override
            public void attachView(View view) {
                attached.add(view);
            }
        });
        Intent intent = new Intent()
                .putExtra("autoplay", true)
                .putExtra("videoURL", "http://video.test/clip.mp4")
                .putExtra("videoMPD", "<MPD/>")
                .putExtra("videoPlayReportURL", "http://report.test/play")
                .putExtra("videoTimeReportURL", "http://report.test/time")
                .putExtra("videoSeekTime", 1500);

        // A null saved state, so every value comes from the extras.
        presenter.onCreate(intent, null);
        l view = (l) attached.get(0);
        assertTrue(view.isAutoplay() && view.isPlaying());
        assertEquals("http://video.test/clip.mp4", view.getVideoURI());
        assertEquals("<MPD/>", view.getVideoMPD());
        // The videoSeekTime extra of 1500 becomes the starting position.
        assertEquals(1500, presenter.getCurrentPosition());

        presenter.onPause();
        // Published after the pause, so the second report still carries position 1500.
        view.getEventBus().publish(new CompleteEvent());
        List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag(VideoReporter.TAG);
        String urls = " ms, time report http://report.test/time, play report http://report.test/play";
        assertEquals("pause 1500" + urls, reports.get(0).msg);
        assertEquals("complete 1500" + urls, reports.get(1).msg);
    }
}
