package unnamed;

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

/**
 * Builds renderers for a single progressive stream; video and audio both read from one sample
 * source.
 */
public class ExoPlayerRendererFactory implements b.b_2 {
    private Handler handler;
    private int segmentCount;
    private int segmentSize;
    private Uri videoUri;
    private b context;
    private String userAgent;

    public ExoPlayerRendererFactory(int segmentCount, int segmentSize, Handler handler,
                                    Uri videoUri, String userAgent, b context) {
        this.segmentCount = segmentCount;
        this.segmentSize = segmentSize;
        this.handler = handler;
        this.videoUri = videoUri;
        this.userAgent = userAgent;
        this.context = context;
    }

    @Override
    public void a(b.c callback) {
        // The bandwidth meter gets no listener, so its estimates raise no events.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter(handler, null);
        DefaultUriDataSource dataSource = new DefaultUriDataSource(context.getContext(), bandwidthMeter, userAgent);
        DefaultAllocator allocator = new DefaultAllocator(segmentSize);
        // Requested buffer is segmentSize times segmentCount, e.g. 65536 × 256 = 16,777,216 bytes.
        // An empty extractor array leaves format detection to the library defaults.
        ExtractorSampleSource sampleSource = new ExtractorSampleSource(videoUri, dataSource, allocator, segmentSize * segmentCount,
                handler, context, 0, new Extractor[0]);
        MediaCodecVideoTrackRenderer videoRenderer = new MediaCodecVideoTrackRenderer(context.getContext(), sampleSource,
                MediaCodecSelector.DEFAULT, 1, 5000L, handler, context, 50);
        MediaCodecAudioTrackRenderer audioRenderer = new MediaCodecAudioTrackRenderer(sampleSource, MediaCodecSelector.DEFAULT);
        callback.a(videoRenderer, audioRenderer);
    }

}
