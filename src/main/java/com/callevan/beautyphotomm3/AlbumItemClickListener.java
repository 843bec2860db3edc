/*
 * Opens the album viewer for a tapped entry in the main album list, passing the album, loader id 3
 * and the main activity's current image type as intent extras.
 */
package com.callevan.beautyphotomm3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.callevan.loader.model.Album;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity mainActivity;

    AlbumItemClickListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        Album album = this.mainActivity.albumAdapter.getAlbum(position);
        // A position whose album lookup gives null starts nothing.
        if (album != null) {
            Intent intent = new Intent(this.mainActivity, TheModelAlbumsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("AlbumData", album);
            // AlbumLoadTask reads this id, and for 3 it fetches the images through DuoWanLoader.
            bundle.putInt("LoaderId", 3);
            bundle.putBoolean("image_type", this.mainActivity.imageType);
            intent.putExtras(bundle);
            this.mainActivity.startActivity(intent);
        }
    }
}
