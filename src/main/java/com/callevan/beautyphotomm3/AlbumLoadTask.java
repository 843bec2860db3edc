/*
 * Loads an album's image URLs off the main thread and shows them in the activity's pager.
 * doInBackground picks a loader by the LoaderId in the bundle and returns its list. onPostExecute,
 * on the main thread, hides the progress view and then either fills the pager adapter and binds
 * the indicator, or shows the empty view when the list is null or empty. It clears the activity's
 * isLoading flag after both outcomes.
 */
package com.callevan.beautyphotomm3;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.callevan.loader.DuoWanLoader;
import com.callevan.loader.Mm131Loader;
import com.callevan.loader.TuiGirlLoader;
import com.callevan.loader.model.Album;

import java.util.List;

class AlbumLoadTask extends AsyncTask<Bundle,List,List> {
    final TheModelAlbumsActivity activity;

    AlbumLoadTask(TheModelAlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    protected List doInBackground(Bundle... params) {
        List images = null;
        // With no bundle, or an unknown id, images stays null and the empty view is shown.
        if (!(params == null || params[0] == null)) {
            int loadId = params[0].getInt("LoaderId");
            Album album = (Album) params[0].getSerializable("AlbumData");
            // Mm131Loader is given the whole Album, while the other two loaders get only its url.
            switch (loadId) {
                case 1:
                    Log.i("TheModelAlbumsActivity", "LoaderId.TUI_GIRL  doInBackground");
                    images = TuiGirlLoader.loadImages(album.url);
                    break;
                case 2:
                    Log.i("TheModelAlbumsActivity", "LoaderId.Mm131Com  doInBackground");
                    images = Mm131Loader.loadImages(album);
                    break;
                case 3:
                    Log.i("TheModelAlbumsActivity", "LoaderId.DUO_WAN  doInBackground");
                    images = DuoWanLoader.loadImages(album.url);
                    break;
            }
        }
        return images;
    }

    @Override
    protected void onPostExecute(List images) {
        this.activity.progressView.setVisibility(View.INVISIBLE);
        if (images != null && images.size() > 0) {
            Log.i("TheModelAlbumsActivity", "data size:" + images.size());
            this.activity.pagerAdapter.setData(images);
            this.activity.pagerAdapter.notifyDataSetChanged();
            // The indicator is bound only after the adapter holds data and has been notified, so
            // it is never attached to an empty pager.
            this.activity.pageIndicator.setViewPager(this.activity.viewPager);
        } else {
            Log.i("TheModelAlbumsActivity", "data is null:");
            this.activity.emptyView.setVisibility(View.VISIBLE);
        }
        this.activity.isLoading = false;
    }
}
