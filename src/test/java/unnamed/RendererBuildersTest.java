/*
 * Robolectric tests of ExoPlayerPreparer and ExoPlayerRendererFactory. Each gets a handler on the
 * main looper, a video URI, a user agent and a b instance, and answers through the callback field,
 * which stores either the video and audio renderers or an IOException. The preparer reads an
 * inline DASH manifest and needs a video and an audio adaptation set; the factory builds both
 * renderers on one extractor source.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.internal.i.d.c.b;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.SampleSource;
import com.google.android.exoplayer.chunk.ChunkSampleSource;
import com.google.android.exoplayer.dash.mpd.AdaptationSet;
import com.google.android.exoplayer.extractor.ExtractorSampleSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class RendererBuildersTest {
    /**
     * The video set declares its type with mimeType on the set, the audio set with contentType,
     * its mimeType sitting on the Representation.
     */
    private static final String VIDEO_SET = "<AdaptationSet mimeType='video/mp4'>"
            + "<Representation id='v1' bandwidth='800000' width='640' height='360'/></AdaptationSet>";
    private static final String AUDIO_SET = "<AdaptationSet contentType='audio'>"
            + "<Representation id='a1' mimeType='audio/mp4' bandwidth='128000'/></AdaptationSet>";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final b player = new b(RuntimeEnvironment.getApplication());
    private final Uri videoUri = Uri.parse("http://video.test/clip.mp4");
    private MediaCodecVideoTrackRenderer videoRenderer;
    private MediaCodecAudioTrackRenderer audioRenderer;
    private IOException error;

    /**
     * JUnit makes a new instance for each test, so these fields start null and a null shows that
     * branch never ran.
     */
    private final b.c callback = new b.c() {
        @Override
        public void a(MediaCodecVideoTrackRenderer video, MediaCodecAudioTrackRenderer audio) {
            videoRenderer = video;
            audioRenderer = audio;
        }

        @Override
        public void a(IOException e) {
            error = e;
        }
    };

    /**
     * Wraps the given sets in one Period of a DASH manifest; the assertions read the results right
     * after this returns, so the callback is expected to fire within a(...).
     */
    private void prepare(String adaptationSets) {
        String mpd = "<MPD xmlns='urn:mpeg:dash:schema:mpd:2011'><Period>" + adaptationSets + "</Period></MPD>";
        new ExoPlayerPreparer(65536, handler, videoUri, mpd, "test-agent", player).a(callback);
    }

    /**
     * Walks from the chunk source to its track selector to learn which adaptation set type was
     * chosen.
     */
    private static int selectedType(SampleSource source) {
        return ((ChunkSampleSource) source).getChunkSource().getTrackSelector().getAdaptationSetType();
    }

    @Test
    public void preparerHandsVideoAndAudioRenderersWhenMpdHoldsBothKinds() {
        prepare(VIDEO_SET + AUDIO_SET);

        assertNull(error);
        assertEquals(AdaptationSet.TYPE_VIDEO, selectedType(videoRenderer.getSampleSource()));
        assertEquals(AdaptationSet.TYPE_AUDIO, selectedType(audioRenderer.getSampleSource()));
    }

    @Test
    public void preparerReportsIOExceptionWhenOneKindIsMissing() {
        prepare(VIDEO_SET);

        // A manifest without an audio set gives no renderers at all, only the error.
        assertNull(videoRenderer);
        assertNotNull(error);
    }

    @Test
    public void factoryBuildsBothRenderersOverOneSourceWithSegmentSizedAllocations() {
        new ExoPlayerRendererFactory(256, 65536, handler, videoUri, "test-agent", player).a(callback);

        ExtractorSampleSource source = (ExtractorSampleSource) videoRenderer.getSampleSource();
        // Both renderers read from one shared ExtractorSampleSource.
        assertSame(source, audioRenderer.getSampleSource());
        assertEquals(65536, source.getAllocator().getIndividualAllocationLength());
        // Buffer size is segment size times segment count: 65536 × 256 = 16,777,216 bytes.
        assertEquals(65536 * 256, source.getRequestedBufferSize());
    }
}
