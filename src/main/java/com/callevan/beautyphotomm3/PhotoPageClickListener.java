package com.callevan.beautyphotomm3;

import android.view.View;

/**
 * On a page tap, the first call is made only outside full screen. The second call always runs with
 * the tapped position.
 */
class PhotoPageClickListener implements View.OnClickListener {
    final PhotoPagerAdapter adapter;
    final int position;
    PhotoPageClickListener(PhotoPagerAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        if (!this.adapter.activity.isFullScreen) {
            TheModelAlbumsActivity.access$2400(this.adapter.activity, this.adapter.activity.currentUri);
        }
        TheModelAlbumsActivity.access$2000(this.adapter.activity, this.position);
    }
}
