/*
 * Builds the pages of the album viewer. Each page inflates a layout holding a Fresco drawee view,
 * loads the image URL at that position with decoding bounded by the screen size, and gets tap and
 * long-press listeners. The list of URL strings comes from setData and is read by getCount, so an
 * unset list shows no pages. Building a page also sets the activity's currentUri, and each page
 * whose index is divisible by 3 calls onEveryThirdPage. Pages are matched to their views by
 * identity and removed from the container when destroyed.
 */
package com.callevan.beautyphotomm3;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.callevan.beautyphotomm3.duowan.R;

import java.util.List;

class PhotoPagerAdapter extends PagerAdapter {
    final TheModelAlbumsActivity activity;
    List images;
    private Context context;
    private int screenWidth;
    private int screenHeight;
    PhotoPagerAdapter(TheModelAlbumsActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
        // Screen size in pixels is read once here and later used as the decode bound for every
        // page.
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
        Log.i("TheModelAlbumsActivity", "mW mH:[" + this.screenWidth + "," + this.screenHeight + "]");
    }

    /**
     * Called from instantiateItem; it adds the page view to the container and attaches listeners
     * bound to this position.
     */
    private void loadPageImage(ViewGroup viewGroup, int position, View inflate, SimpleDraweeView draweeView) {
        // Each page that is built overwrites currentUri.
        this.activity.currentUri = Uri.parse((String) this.images.get(position));
        // Decode at most at screen size
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(this.activity.currentUri)
                .setResizeOptions(new ResizeOptions(this.screenWidth, this.screenHeight)).build();
        // Passing the old controller lets Fresco reuse it, and animated images play automatically
        // only while in full screen.
        draweeView.setController(Fresco.newDraweeControllerBuilder().setImageRequest(request)
                .setOldController(draweeView.getController()).setAutoPlayAnimations(this.activity.isFullScreen).build());
        Log.i("TheModelAlbumsActivity", "position" + position + " uri" + this.images.get(position));
        Log.i("TheModelAlbumsActivity", "instantiateItem position" + position);
        viewGroup.addView(inflate);
        draweeView.setOnClickListener(new PhotoPageClickListener(this, position));
        draweeView.setOnLongClickListener(new PhotoPageLongClickListener(this));
    }

    @Override
    public int getCount() {
        int size = this.images == null ? 0 : this.images.size();
        Log.i("TheModelAlbumsActivity", "count " + size);
        return size;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // Titles count from 1, e.g. position 0 is Page 1.
        return "Page " + (i + 1);
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        // Notify the activity on every third page
        if (i % 3 == 0) {
            this.activity.onEveryThirdPage();
        }
        View inflate = View.inflate(this.context, R.layout.item_page_item, null);
        SimpleDraweeView simpleDraweeView = inflate.findViewById(R.id.drawee_view);
        loadPageImage(viewGroup, i, inflate, simpleDraweeView);
        return inflate;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Log.i("TheModelAlbumsActivity", "destroyItem position" + position);
        container.removeView((View) object);
    }

    public void setData(List list) {
        this.images = list;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Log.i("TheModelAlbumsActivity", "isViewFromObject " + (view == object));
        // Identity works because instantiateItem returns the inflated page view itself as the key
        // object.
        return view == object;
    }
}
