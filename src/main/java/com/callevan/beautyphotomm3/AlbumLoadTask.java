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

/**
 * Loads the image URLs of one album with the loader chosen by "LoaderId": 1, 2 or 3.
 */
class AlbumLoadTask extends AsyncTask<Bundle,List,List> {
    final TheModelAlbumsActivity activity;

    AlbumLoadTask(TheModelAlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    protected List doInBackground(Bundle... params) {
        List datas = null;
        // With no bundle, or an unknown id, datas stays null and the empty view is shown.
        if (!(params == null || params[0] == null)) {
            int loadId = params[0].getInt("LoaderId");
            Album data = (Album) params[0].getSerializable("AlbumData");
            switch (loadId) {
                case 1:
                    Log.i("TheModelAlbumsActivity", "LoaderId.TUI_GIRL  doInBackground");
                    // The TuiGirl and DuoWan loaders take only the album url, while Mm131Loader
                    // takes the whole album.
                    datas = TuiGirlLoader.loadImages(data.url);
                    break;
                case 2:
                    Log.i("TheModelAlbumsActivity", "LoaderId.Mm131Com  doInBackground");
                    datas = Mm131Loader.loadImages(data);
                    break;
                case 3:
                    Log.i("TheModelAlbumsActivity", "LoaderId.DUO_WAN  doInBackground");
                    datas = DuoWanLoader.loadImages(data.url);
                    break;
            }
        }
        return datas;
    }

    @Override
    protected void onPostExecute(List albums) {
        // The progress view is hidden before either branch, so it goes away whether or not data
        // arrived.
        this.activity.progressView.setVisibility(View.INVISIBLE);
        if (albums != null && albums.size() > 0) {
            Log.i("TheModelAlbumsActivity", "data size:" + albums.size());
            this.activity.pagerAdapter.setData(albums);
            this.activity.pagerAdapter.notifyDataSetChanged();
            // The indicator is bound to the pager only after the adapter has data.
            this.activity.pageIndicator.setViewPager(this.activity.viewPager);
        } else {
            Log.i("TheModelAlbumsActivity", "data is null:");
            this.activity.emptyView.setVisibility(View.VISIBLE);
        }
        // Cleared last so that a new load is allowed only once the views are updated.
        this.activity.isLoading = false;
    }
}
