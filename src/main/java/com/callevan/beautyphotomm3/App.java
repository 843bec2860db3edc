/*
 * Runs at process start, before any activity, so every Fresco fetch and drawee view in the app
 * uses this pipeline, which keeps its memory chunks in Java buffers.
 */
package com.callevan.beautyphotomm3;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

/** Initialises Fresco with Java memory, without native code. */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build(), null, false);
    }
}
