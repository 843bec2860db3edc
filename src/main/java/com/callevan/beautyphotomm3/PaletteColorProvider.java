/*
 * Supplies page indicator colors by cycling through the given array, and keeps every divider
 * transparent.
 */
package com.callevan.beautyphotomm3;

import android.graphics.Color;

import com.callevan.beautyphotomm3.view.PageColorizer;

class PaletteColorProvider implements PageColorizer {
    final TheModelAlbumsActivity activity;
    final int[] colors;

    PaletteColorProvider(TheModelAlbumsActivity activity, int[] colors) {
        this.activity = activity;
        this.colors = colors;
    }

    @Override
    public int getIndicatorColor(int i) {
        // Wraps by index, e.g. with 3 colors page 4 gets colors[1]; an empty array makes the
        // modulo throw ArithmeticException.
        return this.colors[i % this.colors.length];
    }

    @Override
    public int getDividerColor(int i) {
        return Color.TRANSPARENT;
    }
}
