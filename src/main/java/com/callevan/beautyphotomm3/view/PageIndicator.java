/*
 * Draws a horizontally scrolling row of page titles for a ViewPager. setViewPager builds one
 * TextView per adapter page and installs a listener that records the selected page, scrolls to its
 * title and redraws. onDraw paints a bar under the selected title and a divider before each later
 * title, in colours from the colorizer, and paints nothing while no colorizer is set.
 */
package com.callevan.beautyphotomm3.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A strip with one title per page of a ViewPager, marking the selected page. */
public class PageIndicator extends HorizontalScrollView {
    private final LinearLayout strip;
    private final Paint paint = new Paint();
    private PageColorizer colorizer;
    private int selected;

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip);
    }

    public void setColorizer(PageColorizer colorizer) {
        this.colorizer = colorizer;
    }

    public void setViewPager(final ViewPager viewPager) {
        // Titles are rebuilt from scratch, so a second call leaves none from an earlier adapter.
        strip.removeAllViews();
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            TextView title = new TextView(getContext());
            title.setText(viewPager.getAdapter().getPageTitle(i));
            title.setPadding(24, 16, 24, 16);
            strip.addView(title);
        }
        selected = viewPager.getCurrentItem();
        // setOnPageChangeListener replaces whatever single listener the pager had before.
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected = position;
                // Scrolls the selected title's left edge toward the view's left edge, clamped by
                // the scroll range.
                smoothScrollTo(strip.getChildAt(position).getLeft(), 0);
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        for (int i = 0; colorizer != null && i < strip.getChildCount(); i++) {
            View title = strip.getChildAt(i);
            if (i == selected) {
                paint.setColor(colorizer.getIndicatorColor(i));
                // The bar spans the title's width over the bottom 6 pixels: with a height of 48,
                // it runs from y 42 to 48.
                canvas.drawRect(title.getLeft(), height - 6, title.getRight(), height, paint);
            }
            if (i > 0) {
                paint.setColor(colorizer.getDividerColor(i));
                // Dividers sit on each title's left edge from the second title on, 2 pixels wide
                // over the middle half: a height of 48 gives y 12 to 36.
                canvas.drawRect(title.getLeft(), height / 4, title.getLeft() + 2, height * 3 / 4, paint);
            }
        }
    }
}
