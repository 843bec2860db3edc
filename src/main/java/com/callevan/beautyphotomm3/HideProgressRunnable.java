/*
 * Hides the scale-image activity's progress and loading views; the postprocessor posts it so the
 * change runs on the views' thread.
 */
package com.callevan.beautyphotomm3;

import android.view.View;

class HideProgressRunnable implements Runnable {
    final ScaleImagePostprocessor postprocessor;

    HideProgressRunnable(ScaleImagePostprocessor postprocessor) {
        this.postprocessor = postprocessor;
    }

    @Override
    public void run() {
        this.postprocessor.scaleImageActivity.progressView.setVisibility(View.GONE);
        this.postprocessor.scaleImageActivity.loadingView.setVisibility(View.GONE);
    }
}
