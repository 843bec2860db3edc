/*
 * Fetches a page of albums in the background and fills the main activity's album list. Only
 * LoaderId 3 is handled, loading albums from DuoWanLoader at the bundle's offset and image type.
 * Any other id, or a null params array, yields null, which onPostExecute shows as the empty view.
 * The progress view is hidden and isLoading is cleared after either outcome.
 */
package com.callevan.beautyphotomm3;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.callevan.loader.DuoWanLoader;
import com.callevan.loader.model.Album;

import java.util.List;

class MainAlbumLoadTask extends AsyncTask<Bundle,List,List> {
    final MainActivity mainActivity;

    MainAlbumLoadTask(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    protected List doInBackground(Bundle... params) {
        Log.i("MainActivity", "doInBackground");
        int offset;
        if (params != null) {
            int load_id = params[0].getInt("LoaderId");
            offset = params[0].getInt("offset");
            // A missing image_type entry reads as false.
            boolean image_type = params[0].getBoolean("image_type", false);
            switch (load_id) {
                case 3:
                    return DuoWanLoader.loadAlbums(offset, image_type);
                default:
                    break;
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(List albums) {
        if (albums == null || albums.size() <= 0) {
            Log.i("MainActivity", "onLoadFinished data is null or data size 0");
            this.mainActivity.emptyView.setVisibility(View.VISIBLE);
        } else {
            // The next offset comes from the first album of the result only; the nextOffset values
            // of the other albums are not read.
            this.mainActivity.nextOffset = ((Album) albums.get(0)).nextOffset;
            this.mainActivity.albumAdapter.setAlbums(albums);
            this.mainActivity.albumAdapter.notifyDataSetChanged();
            Log.i("MainActivity", "onLoadFinished data " + albums.size());
        }
        this.mainActivity.progressView.setVisibility(View.GONE);
        this.mainActivity.isLoading = false;
    }
}
