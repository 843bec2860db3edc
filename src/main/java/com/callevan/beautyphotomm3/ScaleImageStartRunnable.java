/*
 * Calls the activity's startScaleImage when run, letting that call be posted as a Runnable.
 */
package com.callevan.beautyphotomm3;

class ScaleImageStartRunnable implements Runnable {
    final ScaleImageActivity activity;

    ScaleImageStartRunnable(ScaleImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.startScaleImage();
    }
}
