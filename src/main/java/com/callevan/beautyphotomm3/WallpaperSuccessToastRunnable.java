/*
 * Shows a short toast with the wallpaper-success string from the scale-image activity; as a
 * Runnable it can be posted to the main thread.
 */
package com.callevan.beautyphotomm3;

import android.widget.Toast;

import com.callevan.beautyphotomm3.duowan.R;

class WallpaperSuccessToastRunnable implements Runnable {
    final ScaleImageActivity activity;

    WallpaperSuccessToastRunnable(ScaleImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(this.activity, this.activity.getString(R.string.set_wallpaper_success), Toast.LENGTH_SHORT).show();
    }
}
