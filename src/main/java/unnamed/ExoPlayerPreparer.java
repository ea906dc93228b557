/*
 * Turns a DASH manifest held as a string into ExoPlayer video and audio renderers, without
 * fetching the manifest over the network. Calling a stores the callback, parses the string with
 * the video URL as base, and passes the result to onSingleManifest. That method needs at least one
 * audio and one video representation in the first period. It then builds two chunk pipelines that
 * share one allocator, load control and bandwidth meter. Success and failure both report through
 * the stored callback, so a must run before either manifest callback is invoked.
 */
package unnamed;

import android.media.MediaCodec;
import android.net.Uri;
import android.os.Handler;

import com.facebook.ads.internal.i.d.c.b;
import com.google.android.exoplayer.DefaultLoadControl;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecSelector;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.chunk.ChunkSampleSource;
import com.google.android.exoplayer.chunk.FormatEvaluator;
import com.google.android.exoplayer.dash.DashChunkSource;
import com.google.android.exoplayer.dash.DefaultDashTrackSelector;
import com.google.android.exoplayer.dash.mpd.AdaptationSet;
import com.google.android.exoplayer.dash.mpd.MediaPresentationDescription;
import com.google.android.exoplayer.dash.mpd.MediaPresentationDescriptionParser;
import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.google.android.exoplayer.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;
import com.google.android.exoplayer.util.ManifestFetcher;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

public class ExoPlayerPreparer implements b.b_2,
        ManifestFetcher.ManifestCallback<MediaPresentationDescription> {
    /**
     * Allocator segment size in bytes, and the unit for both sample-source buffer budgets.
     */
    private int bufferSize;
    private Handler handler;
    private b player;
    /**
     * Null until a runs, and both manifest callbacks dereference it.
     */
    private b.c callback;
    /**
     * Base URI given to the manifest parser.
     */
    private String videoUrl;
    private String mpdContent;
    private String userAgent;

    public ExoPlayerPreparer(int bufferSize, Handler handler, Uri videoUrl,
                             String mpdContent, String userAgent, b player) {
        this.bufferSize = bufferSize;
        this.handler = handler;
        // videoUrl must be non-null; it is kept as a string because the parser takes a String.
        this.videoUrl = videoUrl.toString();
        this.mpdContent = mpdContent;
        this.userAgent = userAgent;
        this.player = player;
    }

    @Override
    public void a(b.c callback) {
        // Stored first because onSingleManifest and onSingleManifestError both report through it.
        this.callback = callback;

        try {
            // mpdContent must be non-null. Encoding and parse failures are IOExceptions and go to
            // onSingleManifestError.
            InputStream in = new ByteArrayInputStream(this.mpdContent.getBytes("UTF-8"));
            // Parsing and renderer construction both run synchronously on the calling thread.
            this.onSingleManifest((new MediaPresentationDescriptionParser()).parse(this.videoUrl, in));
        } catch (IOException e) {
            this.onSingleManifestError(e);
        }

    }

    @Override
    public void onSingleManifest(MediaPresentationDescription mpdParsed) {
        int videoCnt = 0;
        int audioCnt = 0;
        // Only the first period is examined, and any later periods are ignored.
        Iterator<AdaptationSet> mpdIterator = mpdParsed.getPeriod(0).adaptationSets.iterator();

        while (mpdIterator.hasNext()) {
            AdaptationSet adaptationSet = mpdIterator.next();
            // Sets of other types are not counted.
            if (adaptationSet.type == AdaptationSet.TYPE_AUDIO) {
                audioCnt += adaptationSet.representations.size();
            } else if (adaptationSet.type == AdaptationSet.TYPE_VIDEO) {
                videoCnt += adaptationSet.representations.size();
            }
        }

        // Both counts must be non-zero; for example, two video and no audio representations give
        // videoCnt 2 and audioCnt 0, which takes the error branch.
        if (videoCnt != 0 && audioCnt != 0) {
            // One allocator and one load control serve both sample sources, so the two share a
            // single memory budget.
            DefaultAllocator allocator = new DefaultAllocator(this.bufferSize);
            DefaultLoadControl loadControl = new DefaultLoadControl(allocator);
            // One meter feeds both adaptive evaluators, and its bandwidth events go to player on
            // handler.
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter(this.handler, this.player);
            DefaultUriDataSource videoSource = new DefaultUriDataSource(this.player.getContext(), bandwidthMeter, this.userAgent);
            DashChunkSource videoChunkSource = new DashChunkSource(mpdParsed, DefaultDashTrackSelector.newVideoInstance(this.player.getContext(), true, false), videoSource, new FormatEvaluator.AdaptiveEvaluator(bandwidthMeter));
            // The video buffer is 200 segments, so bufferSize 65536 gives 13,107,200 bytes; a
            // bufferSize above 10,737,418 overflows int here.
            ChunkSampleSource videoSampleSource = new ChunkSampleSource(videoChunkSource, loadControl, this.bufferSize * 200);
            // Decoders may join within 5000 ms, and dropped frames are reported once 50 accumulate.
            MediaCodecVideoTrackRenderer videoRenderer = new MediaCodecVideoTrackRenderer(this.player.getContext(), videoSampleSource, MediaCodecSelector.DEFAULT, MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT, 5000L, this.handler, this.player, 50);
            DefaultUriDataSource audioSource = new DefaultUriDataSource(this.player.getContext(), bandwidthMeter, this.userAgent);
            DashChunkSource audioChunkSource = new DashChunkSource(mpdParsed, DefaultDashTrackSelector.newAudioInstance(), audioSource, new FormatEvaluator.AdaptiveEvaluator(bandwidthMeter));
            // The audio buffer is 54 segments, so bufferSize 65536 gives 3,538,944 bytes.
            ChunkSampleSource audioSampleSource = new ChunkSampleSource(audioChunkSource, loadControl, this.bufferSize * 54);
            MediaCodecAudioTrackRenderer audioRenderer = new MediaCodecAudioTrackRenderer(audioSampleSource, MediaCodecSelector.DEFAULT);
            // Renderers go out in video, audio order, and nothing here starts playback.
            this.callback.a(videoRenderer, audioRenderer);
        } else {
            // A manifest missing either track type is reported as an IOException with no message.
            this.onSingleManifestError(new IOException());
        }

    }

    /**
     * Prints the stack trace, then forwards the exception to the callback set by a.
     */
    @Override
    public void onSingleManifestError(IOException e) {
        e.printStackTrace();
        this.callback.a(e);
    }
}
