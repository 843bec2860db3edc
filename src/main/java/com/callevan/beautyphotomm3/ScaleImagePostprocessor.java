/*
 * Fresco postprocessor that hands the decoded source bitmap to the scale-image activity: it stores
 * it in the activity's bitmap field, posts the bitmap into the image view, and posts the hiding of
 * the progress views. UI changes go through post because Fresco runs postprocessors off the main
 * thread.
 */
package com.callevan.beautyphotomm3;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.request.BasePostprocessor;

class ScaleImagePostprocessor extends BasePostprocessor {
    final ScaleImageActivity scaleImageActivity;

    ScaleImagePostprocessor(ScaleImageActivity activity) {
        this.scaleImageActivity = activity;
    }

    @Override
    public void process(Bitmap destBitmap, Bitmap sourceBitmap) {
        this.scaleImageActivity.progressView.post(new HideProgressRunnable(this));
        this.scaleImageActivity.bitmap = sourceBitmap;
        this.scaleImageActivity.imageView.post(() -> this.scaleImageActivity.imageView.setImageBitmap(sourceBitmap));
        super.process(destBitmap, sourceBitmap);
    }
}
