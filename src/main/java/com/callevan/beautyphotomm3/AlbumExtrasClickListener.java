/*
 * Reloads the album from the extras of the intent that started the activity whenever the attached
 * view is clicked.
 */
package com.callevan.beautyphotomm3;

import android.view.View;

class AlbumExtrasClickListener implements View.OnClickListener {
    final TheModelAlbumsActivity activity;

    AlbumExtrasClickListener(TheModelAlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.loadAlbum(this.activity.getIntent().getExtras());
    }
}
