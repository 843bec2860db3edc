/*
 * Drives the three activities under Robolectric against an HTTP server that serves stubs/www,
 * unless site.host already names a site. Helpers open an activity and then poll with idleUntil,
 * which runs the main looper and sleeps until a condition holds or 20 seconds pass, because loads
 * and image fetches finish on other threads. The tests then click views and check visibility,
 * adapter contents, started intents, toasts and the wallpaper. host is set once per class and is
 * the base of every album and photo URL the tests build.
 */
package com.callevan.beautyphotomm3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.callevan.beautyphotomm3.duowan.R;
import com.callevan.loader.model.Album;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

import site.SiteServer;

/** The three screens as a user runs them, against the site stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static String host;

    @BeforeClass
    public static void startSite() throws Exception {
        // A site already given in the property is kept; otherwise the local server's base URL is
        // put into the property that DuoWanLoader reads.
        if (System.getProperty("site.host") == null) {
            System.setProperty("site.host", SiteServer.start());
        }
        host = System.getProperty("site.host");
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Alternates looper idling with 20 ms sleeps, so posted UI work runs and background
        // threads get time to post more.
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so onCreate has
        // already started its first load.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static MainActivity main(Intent intent) throws InterruptedException {
        MainActivity activity = open(MainActivity.class, intent);
        idleUntil(() -> !activity.isLoading);
        return activity;
    }

    static GridView shownGrid(MainActivity activity) throws InterruptedException {
        GridView grid = activity.findViewById(R.id.grid);
        // Waits until every item has a child view and the last cell's cover holds an image; the
        // earlier covers are not checked one by one.
        idleUntil(() -> grid.getChildCount() == grid.getCount()
                && ((SimpleDraweeView) grid.getChildAt(grid.getCount() - 1).findViewById(R.id.cover)).getHierarchy().hasImage());
        return grid;
    }

    static TheModelAlbumsActivity album(int loaderId, String page) throws InterruptedException {
        Intent intent = new Intent();
        // With no page, the intent carries no extras at all, which is the case the empty-view test
        // uses.
        if (page != null) {
            intent.putExtra("LoaderId", loaderId).putExtra("AlbumData", new Album(host + page, "", null));
        }
        TheModelAlbumsActivity activity = open(TheModelAlbumsActivity.class, intent);
        // A ViewPager keeps the current page and one neighbour as children, so two children once
        // loaded, one for a single-photo album, and none when empty.
        idleUntil(() -> !activity.isLoading && activity.viewPager.getChildCount() == Math.min(2, activity.pagerAdapter.getCount()));
        return activity;
    }

    static SimpleDraweeView shownPage(TheModelAlbumsActivity activity) throws InterruptedException {
        SimpleDraweeView page = (SimpleDraweeView) activity.viewPager.getChildAt(0);
        idleUntil(() -> page.getHierarchy().hasImage());
        return page;
    }

    static ScaleImageActivity photo(String image, boolean wait) throws InterruptedException {
        ScaleImageActivity activity = open(ScaleImageActivity.class, new Intent().setData(Uri.parse(host + image)));
        // When waiting, polls up to 99 times at 200 ms, and the image view must stay empty for as
        // long as the bitmap is missing.
        for (int i = 0; wait && i < 99 && activity.bitmap == null; i++) {
            Thread.sleep(200);
            assertNull(activity.imageView.getDrawable());
        }
        // With wait false it returns once the looper has idled, without waiting for a bitmap;
        // otherwise it waits for the bitmap and for the loading view to hide.
        idleUntil(() -> !wait || activity.bitmap != null && activity.loadingView.getVisibility() == View.GONE);
        return activity;
    }

    static String toastAfterClicking(Activity activity, int button) throws InterruptedException {
        activity.findViewById(button).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void mainShowsTheAlbumsThenTheNextBatchAndOpensOne() throws Exception {
        MainActivity activity = main(null);
        GridView grid = shownGrid(activity);
        assertEquals("Blue album", ((TextView) grid.getChildAt(2).findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, activity.progressView.getVisibility());
        activity.findViewById(R.id.next).performClick();
        idleUntil(() -> !activity.isLoading);
        // After Next, the second batch replaces the first rather than adding to it: two albums,
        // and position 2 is out of range.
        assertEquals(2, grid.getCount());
        assertEquals("Yellow album", activity.albumAdapter.getAlbum(0).title);
        assertNull(activity.albumAdapter.getAlbum(2));
        // The click goes through AlbumItemClickListener; the asserts fix the intent it must build,
        // with AlbumData holding the clicked album, LoaderId 3 and image_type false.
        grid.performItemClick(null, 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TheModelAlbumsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Red again", ((Album) started.getSerializableExtra("AlbumData")).title);
        assertEquals(3, started.getIntExtra("LoaderId", 0));
        assertFalse(started.getBooleanExtra("image_type", true));
    }

    @Test
    public void mainShowsTheEmptyViewForATypeWithNoAlbums() throws Exception {
        // The photo type yields no albums at offset 0, so the load ends with the empty view shown
        // and the spinner hidden.
        MainActivity activity = main(new Intent().putExtra("image_type", true));
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertEquals(View.GONE, activity.progressView.getVisibility());
    }

    @Test
    public void loadersOneAndTwoReadTheirPages() throws Exception {
        assertEquals(2, album(1, "/tuigirl/1.html").pagerAdapter.getCount());
        assertEquals(1, album(2, "/mm131/1.html").pagerAdapter.getCount());
    }

    @Test
    public void albumWithNoExtrasShowsTheEmptyViewAndATapLoadsAgain() throws Exception {
        TheModelAlbumsActivity activity = album(0, null);
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        // The tap restarts loading at once, since the views switch before any idling; with no
        // extras the load ends empty again.
        activity.emptyView.performClick();
        assertEquals(View.VISIBLE, activity.progressView.getVisibility());
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        idleUntil(() -> !activity.isLoading);
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
    }

    @Test
    public void albumShowsAPagePerPhotoAndATapOpensThatPhoto() throws Exception {
        TheModelAlbumsActivity activity = album(3, "/duowan/album/1.html");
        assertEquals(3, activity.pagerAdapter.getCount());
        ViewGroup titles = (ViewGroup) activity.pageIndicator.getChildAt(0);
        assertEquals(3, titles.getChildCount());
        assertEquals("Page 3", ((TextView) titles.getChildAt(2)).getText().toString());
        SimpleDraweeView page = shownPage(activity);
        // Out of full screen a long press is not consumed, and a tap both opens the photo and
        // enters full screen.
        assertFalse(shadowOf(page).getOnLongClickListener().onLongClick(page));
        page.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScaleImageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(host + "/img/1.png", started.getDataString());
        assertTrue(activity.isFullScreen);
        assertEquals(View.GONE, activity.pageIndicator.getVisibility());
        page = shownPage(activity);
        // In full screen a long press is consumed, and a tap only leaves full screen without
        // starting an activity.
        assertTrue(shadowOf(page).getOnLongClickListener().onLongClick(page));
        page.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFullScreen);
    }

    @Test
    public void photoIsShownAndATapFetchesItAgain() throws Exception {
        ScaleImageActivity activity = photo("/img/4.png", true);
        // /img/4.png arrives 40 pixels high and, per the wallpaper test, 80 wide, and the image
        // view shows that same bitmap object.
        assertEquals(40, activity.bitmap.getHeight());
        assertSame(activity.bitmap, ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap());
        // Clearing the field lets the wait below see the refetch set it again after the cache
        // eviction.
        activity.bitmap = null;
        activity.loadingView.performClick();
        idleUntil(() -> activity.bitmap != null && activity.loadingView.getVisibility() == View.GONE);
    }

    @Test
    public void saveWritesThePhotoAndToastsItsPath() throws Exception {
        ScaleImageActivity activity = photo("/img/4.png", true);
        String toast = toastAfterClicking(activity, R.id.save);
        assertEquals(activity.getString(R.string.save_msg) + activity.savedPath, toast);
        assertTrue(new File(activity.savedPath).length() > 0);
    }

    @Test
    public void saveFailsWithoutThePhoto() throws Exception {
        // No bitmap is waited for here, so the click hits inBackground's null check and the
        // failure toast shows.
        ScaleImageActivity activity = photo("/img/none.png", false);
        assertEquals(activity.getString(R.string.save_failed), toastAfterClicking(activity, R.id.save));
    }

    @Test
    public void wallpaperIsSetToThePhoto() throws Exception {
        ScaleImageActivity activity = photo("/img/4.png", true);
        assertEquals(activity.getString(R.string.set_wallpaper_success), toastAfterClicking(activity, R.id.wallpaper));
        // The shadow WallpaperManager records the system wallpaper, and a width of 80 shows that
        // the photo's bitmap was set.
        assertEquals(80, shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
    }
}
