/*
 * Builds ExoPlayer video and audio renderers for a single media URI read through extractors, with
 * no manifest step. Both renderers read from one ExtractorSampleSource, so a single download and
 * buffer serve both tracks. Construction is synchronous, and the renderers reach the callback
 * before a returns.
 */
package unnamed;

import android.media.MediaCodec;
import android.net.Uri;
import android.os.Handler;

import com.facebook.ads.internal.i.d.c.b;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecSelector;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.extractor.Extractor;
import com.google.android.exoplayer.extractor.ExtractorSampleSource;
import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.google.android.exoplayer.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;

public class ExoPlayerRendererFactory implements b.b_2 {
    private Handler handler;
    private int segmentCount;
    private int segmentSize;
    private Uri videoUri;
    private b player;
    private String userAgent;

    public ExoPlayerRendererFactory(int segmentCount, int segmentSize, Handler handler,
                                    Uri videoUri, String userAgent, b player) {
        this.segmentCount = segmentCount;
        this.segmentSize = segmentSize;
        this.handler = handler;
        this.videoUri = videoUri;
        this.userAgent = userAgent;
        this.player = player;
    }

    @Override
    public void a(b.c callback) {
        // No listener is given, so bandwidth estimates are not reported to player, even though
        // player is used as the sample-source listener below.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter(handler, null);
        DefaultUriDataSource dataSource = new DefaultUriDataSource(player.getContext(), bandwidthMeter, userAgent);
        DefaultAllocator allocator = new DefaultAllocator(segmentSize);
        // The buffer budget is segmentSize × segmentCount bytes, e.g. 65536 × 64 = 4,194,304. The
        // empty Extractor array makes the source use its default extractors, and 0 is the event
        // source id.
        ExtractorSampleSource sampleSource = new ExtractorSampleSource(videoUri, dataSource, allocator, segmentSize * segmentCount,
                handler, player, 0, new Extractor[0]);
        // Same 5000 ms decoder join limit and 50 dropped-frame threshold as the manifest-based
        // path.
        MediaCodecVideoTrackRenderer videoRenderer = new MediaCodecVideoTrackRenderer(player.getContext(), sampleSource,
                MediaCodecSelector.DEFAULT, MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT, 5000L, handler, player, 50);
        // Sharing sampleSource lets each renderer take its own track from the same stream.
        MediaCodecAudioTrackRenderer audioRenderer = new MediaCodecAudioTrackRenderer(sampleSource, MediaCodecSelector.DEFAULT);
        callback.a(videoRenderer, audioRenderer);
    }

}
