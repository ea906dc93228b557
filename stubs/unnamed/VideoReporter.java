// Stand-in for the Audience Network SDK's video reporter, which no registry serves here.
// No network: each report is logged under the tag "VideoReporter" as
// "<kind> <position> ms, time report <URL>, play report <URL>", where a test can read it.
package unnamed;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.internal.i.l;

public class VideoReporter {
    public static final String TAG = "VideoReporter";

    private final String timeReportUrl;
    private final String playReportUrl;

    public VideoReporter(Context context, l videoView, String timeReportUrl, String playReportUrl) {
        this.timeReportUrl = timeReportUrl;
        this.playReportUrl = playReportUrl;
    }

    public void reportPause(int positionMs) {
        report("pause", positionMs);
    }

    public void reportComplete(int positionMs) {
        report("complete", positionMs);
    }

    private void report(String kind, int positionMs) {
        Log.i(TAG, kind + " " + positionMs + " ms, time report " + timeReportUrl
                + ", play report " + playReportUrl);
    }
}
