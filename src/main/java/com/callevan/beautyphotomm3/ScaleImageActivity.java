/*
 * Shows one photo fetched through Fresco from the intent's data URI, and offers to save it or set
 * it as wallpaper. onCreate wires the buttons and posts the first fetch, and tapping the loading
 * view fetches again after evicting the cache. The save and wallpaper jobs run on new threads and
 * read the bitmap field, so they fail while it is still null.
 */
package com.callevan.beautyphotomm3;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.callevan.beautyphotomm3.duowan.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.imagesaver.ImageSaver;

import java.io.IOException;

/** One photo, the intent's data uri, to save or set as the wallpaper. */
public class ScaleImageActivity extends Activity {
    View progressView;
    View loadingView;
    ImageView imageView;
    Bitmap bitmap;
    String savedPath;

    interface Job {
        void run() throws IOException;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scale);
        progressView = findViewById(R.id.progress_view);
        loadingView = findViewById(R.id.loading_view);
        imageView = findViewById(R.id.image_view);
        loadingView.setOnClickListener(view -> view.post(new ScaleImageRefreshRunnable(this)));
        findViewById(R.id.save).setOnClickListener(view -> inBackground(() -> ImageSaver.save(this, bitmap,
                new SavePathCallback(this)), new SaveSuccessToastRunnable(this), new SaveFailedToastRunnable(this)));
        findViewById(R.id.wallpaper).setOnClickListener(view -> inBackground(() -> WallpaperManager.getInstance(this)
                .setBitmap(bitmap), new WallpaperSuccessToastRunnable(this), new WallpaperFailedToastRunnable(this)));
        imageView.post(new ScaleImageStartRunnable(this));
    }

    void startScaleImage() {
        progressView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        // The request routes the decoded image through ScaleImagePostprocessor, and the activity
        // is passed as Fresco's caller context.
        Fresco.getImagePipeline().fetchDecodedImage(ImageRequestBuilder.newBuilderWithSource(getIntent().getData())
                .setPostprocessor(new ScaleImagePostprocessor(this)).build(), this);
    }

    void refreshScaleImage() {
        // Evicting first keeps the next fetch from being served the cached copy for this URI.
        Fresco.getImagePipeline().evictFromCache(getIntent().getData());
        startScaleImage();
    }

    /** Runs job off the UI thread, then success, or failure (also with no photo yet). */
    private void inBackground(Job job, Runnable success, Runnable failure) {
        new Thread(() -> {
            try {
                // The check runs on the worker thread, so tapping save or wallpaper before any
                // photo arrives still ends in the failure runnable.
                if (bitmap == null) {
                    throw new IOException("no photo yet");
                }
                job.run();
                // Only an IOException reaches failure; any other exception ends the thread with
                // neither runnable posted.
                runOnUiThread(success);
            } catch (IOException e) {
                runOnUiThread(failure);
            }
        }).start();
    }
}
