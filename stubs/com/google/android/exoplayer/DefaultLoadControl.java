// Stand-in for ExoPlayer r1's DefaultLoadControl: holds the allocator it is given.
package com.google.android.exoplayer;

import com.google.android.exoplayer.upstream.DefaultAllocator;

public class DefaultLoadControl {
    private final DefaultAllocator allocator;

    public DefaultLoadControl(DefaultAllocator allocator) {
        this.allocator = allocator;
    }

    public DefaultAllocator getAllocator() {
        return allocator;
    }
}
