/*
 * Shows a short toast with the wallpaper-failed string from the scale-image activity; as a
 * Runnable it can be posted to the main thread.
 */
package com.callevan.beautyphotomm3;

import android.widget.Toast;

import com.callevan.beautyphotomm3.duowan.R;

class WallpaperFailedToastRunnable implements Runnable {
    final ScaleImageActivity activity;

    WallpaperFailedToastRunnable(ScaleImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(this.activity, this.activity.getString(R.string.set_wallpaper_failed), Toast.LENGTH_SHORT).show();
    }
}
