/*
 * Holds the album list behind the grid. setAlbums swaps in a whole batch, getAlbum looks one up
 * with a range check, and getView fills each cell, new or recycled, with that album's title and
 * cover URI.
 */
package com.callevan.beautyphotomm3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.callevan.beautyphotomm3.duowan.R;
import com.callevan.loader.model.Album;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/** The album grid's cells: each album's cover and title. */
class AlbumAdapter extends ArrayAdapter<Album> {
    AlbumAdapter(Context context) {
        super(context, R.layout.item_album);
    }

    void setAlbums(List<Album> albums) {
        // Clearing first means a new batch replaces the shown one rather than extending it.
        clear();
        addAll(albums);
    }

    /** The album at position, or null where there is none. */
    Album getAlbum(int position) {
        // A position outside 0 to getCount()-1, such as 2 in a two-album list, gives null instead
        // of the exception getItem would raise.
        return position >= 0 && position < getCount() ? getItem(position) : null;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = View.inflate(getContext(), R.layout.item_album, null);
        }
        ((TextView) view.findViewById(R.id.title)).setText(getItem(position).title);
        ((SimpleDraweeView) view.findViewById(R.id.cover)).setImageURI(getItem(position).cover);
        return view;
    }
}
