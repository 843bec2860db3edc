/*
 * Shows a short toast with the save message followed by the activity's savedPath, which
 * SavePathCallback sets; a path not yet set prints as null.
 */
package com.callevan.beautyphotomm3;

import android.widget.Toast;

import com.callevan.beautyphotomm3.duowan.R;

class SaveSuccessToastRunnable implements Runnable {
    final ScaleImageActivity activity;

    SaveSuccessToastRunnable(ScaleImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(this.activity, this.activity.getString(R.string.save_msg) + this.activity.savedPath, Toast.LENGTH_SHORT).show();
    }
}
