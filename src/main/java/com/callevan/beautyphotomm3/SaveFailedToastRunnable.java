/*
 * Shows a short toast with the save-failed string from the scale-image activity; as a Runnable it
 * can be posted to the main thread.
 */
package com.callevan.beautyphotomm3;

import android.widget.Toast;

import com.callevan.beautyphotomm3.duowan.R;

class SaveFailedToastRunnable implements Runnable {
    final ScaleImageActivity activity;

    SaveFailedToastRunnable(ScaleImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(this.activity, this.activity.getString(R.string.save_failed), Toast.LENGTH_SHORT).show();
    }
}
