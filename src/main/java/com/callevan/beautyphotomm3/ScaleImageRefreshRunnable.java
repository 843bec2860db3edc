/*
 * Calls the activity's refreshScaleImage when run, so that call can be posted or scheduled as a
 * Runnable.
 */
package com.callevan.beautyphotomm3;

class ScaleImageRefreshRunnable implements Runnable {
    final ScaleImageActivity activity;

    ScaleImageRefreshRunnable(ScaleImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.refreshScaleImage();
    }
}
