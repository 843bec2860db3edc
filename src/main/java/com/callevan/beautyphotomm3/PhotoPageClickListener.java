/*
 * Handles a tap on a pager page: when not in full screen it first shows the image at that page's
 * URL, and in both modes it then toggles full screen for that position.
 */
package com.callevan.beautyphotomm3;

import android.net.Uri;
import android.view.View;

class PhotoPageClickListener implements View.OnClickListener {
    final PhotoPagerAdapter adapter;
    final int position;
    PhotoPageClickListener(PhotoPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (!this.adapter.activity.isFullScreen) {
            this.adapter.activity.showImage(Uri.parse((String) this.adapter.images.get(this.position)));
        }
        this.adapter.activity.toggleFullScreen(this.position);
    }
}
