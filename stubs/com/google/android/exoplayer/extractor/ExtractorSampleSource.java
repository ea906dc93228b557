// Stand-in for ExoPlayer r1's ExtractorSampleSource: holds the stream, data source, allocator,
// requested buffer size and extractors it is given; reads nothing and sends no events.
package com.google.android.exoplayer.extractor;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer.SampleSource;
import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;

public class ExtractorSampleSource implements SampleSource {
    private final Uri uri;
    private final DefaultUriDataSource dataSource;
    private final DefaultAllocator allocator;
    private final int requestedBufferSize;
    private final Handler eventHandler;
    private final EventListener eventListener;
    private final int eventSourceId;
    private final Extractor[] extractors;

    public ExtractorSampleSource(Uri uri, DefaultUriDataSource dataSource, DefaultAllocator allocator,
            int requestedBufferSize, Handler eventHandler, EventListener eventListener,
            int eventSourceId, Extractor... extractors) {
        this.uri = uri;
        this.dataSource = dataSource;
        this.allocator = allocator;
        this.requestedBufferSize = requestedBufferSize;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
        this.eventSourceId = eventSourceId;
        this.extractors = extractors.clone();
    }

    public Uri getUri() {
        return uri;
    }

    public DefaultAllocator getAllocator() {
        return allocator;
    }

    public int getRequestedBufferSize() {
        return requestedBufferSize;
    }

    /** The holder sends no events, so the listener declares none. */
    public interface EventListener {
    }
}
