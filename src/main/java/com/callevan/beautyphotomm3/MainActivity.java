/*
 * Shows albums in a grid, one batch at a time. onCreate wires the grid, its adapter and the Next
 * button, then starts the first load at offset 0. Each load hands a MainAlbumLoadTask a bundle
 * with loader id 3, the offset and the type. While isLoading is set, further requests do nothing.
 * The Next button reads nextOffset only when tapped.
 */
package com.callevan.beautyphotomm3;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.callevan.beautyphotomm3.duowan.R;

/** The grid of the site's albums, a batch at a time. */
public class MainActivity extends Activity {
    AlbumAdapter albumAdapter;
    boolean imageType;
    View emptyView;
    View progressView;
    int nextOffset;
    boolean isLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // False unless the launching intent sets image_type; the same value goes into every load's
        // bundle.
        imageType = getIntent().getBooleanExtra("image_type", false);
        emptyView = findViewById(R.id.empty_view);
        progressView = findViewById(R.id.progress_view);
        GridView grid = findViewById(R.id.grid);
        albumAdapter = new AlbumAdapter(this);
        grid.setAdapter(albumAdapter);
        grid.setOnItemClickListener(new AlbumItemClickListener(this));
        findViewById(R.id.next).setOnClickListener(view -> loadAlbums(nextOffset));
        loadAlbums(0);
    }

    void loadAlbums(int offset) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        progressView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        Bundle bundle = new Bundle();
        bundle.putInt("LoaderId", 3);
        bundle.putInt("offset", offset);
        bundle.putBoolean("image_type", imageType);
        new MainAlbumLoadTask(this).execute(bundle);
    }
}
