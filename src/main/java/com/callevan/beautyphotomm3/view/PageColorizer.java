package com.callevan.beautyphotomm3.view;

/** The colours of the page indicator's mark and dividers for a page. */
public interface PageColorizer {
    /**
     * position is the page index from 0. getDividerColor is asked only for 1 and up.
     */
    int getIndicatorColor(int position);

    int getDividerColor(int position);
}
