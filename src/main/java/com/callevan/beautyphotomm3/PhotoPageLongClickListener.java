/*
 * Consumes long presses only in full screen, by returning the activity's isFullScreen flag as the
 * handled result.
 */
package com.callevan.beautyphotomm3;

import android.view.View;

class PhotoPageLongClickListener implements View.OnLongClickListener {
    final PhotoPagerAdapter adapter;

    PhotoPageLongClickListener(PhotoPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View view) {
        return this.adapter.activity.isFullScreen;
    }
}
