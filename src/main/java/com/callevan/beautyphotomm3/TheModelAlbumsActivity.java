/*
 * Shows one album's photos in a ViewPager with a page indicator. loadAlbum passes the extras
 * unchanged to an AlbumLoadTask and ignores calls while isLoading is set; the empty view's click
 * listener can call it again. showImage opens a photo URI in ScaleImageActivity. toggleFullScreen
 * flips between full screen and the normal indicator and action bar.
 */
package com.callevan.beautyphotomm3;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.callevan.beautyphotomm3.duowan.R;
import com.callevan.beautyphotomm3.view.PageIndicator;

/** An album's photos in a pager, loaded with the loader its extras name. */
public class TheModelAlbumsActivity extends Activity {
    View progressView;
    View emptyView;
    PhotoPagerAdapter pagerAdapter;
    PageIndicator pageIndicator;
    ViewPager viewPager;
    boolean isLoading;
    boolean isFullScreen;
    Uri currentUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        progressView = findViewById(R.id.progress_view);
        emptyView = findViewById(R.id.empty_view);
        emptyView.setOnClickListener(new AlbumExtrasClickListener(this));
        viewPager = findViewById(R.id.view_pager);
        pagerAdapter = new PhotoPagerAdapter(this, this);
        viewPager.setAdapter(pagerAdapter);
        pageIndicator = findViewById(R.id.page_indicator);
        // PageIndicator draws no marks until a colorizer is set, so it is set before the first
        // load starts.
        pageIndicator.setColorizer(new PaletteColorProvider(this, getResources().getIntArray(R.array.indicator_colors)));
        loadAlbum(getIntent().getExtras());
    }

    void loadAlbum(Bundle extras) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        progressView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        // Extras may be null when the intent carries none; that case is expected to end with the
        // empty view shown again.
        new AlbumLoadTask(this).execute(extras);
    }

    void showImage(Uri uri) {
        startActivity(new Intent(this, ScaleImageActivity.class).setData(uri));
    }

    void toggleFullScreen(int position) {
        isFullScreen = !isFullScreen;
        pageIndicator.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
        if (isFullScreen) {
            getActionBar().hide();
        } else {
            getActionBar().show();
        }
        // Setting the same adapter again makes the pager drop and recreate its page views and go
        // back to page 0, so the caller's position is restored next.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(position);
    }

    void onEveryThirdPage() {
        Log.i("TheModelAlbumsActivity", "onEveryThirdPage");
    }
}
