/*
 * Stores the path reported by the image saver in the activity's savedPath, which the save-success
 * toast appends to its message.
 */
package com.callevan.beautyphotomm3;

import com.imagesaver.listener.OnSavedListener;

class SavePathCallback implements OnSavedListener {
    final ScaleImageActivity activity;

    SavePathCallback(ScaleImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSaved(String path) {
        this.activity.savedPath = path;
    }
}
