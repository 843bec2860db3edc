/*
 * Starts the local site if needed and opens the album grid as AppTest does. It prints each cell's
 * title, then draws the whole window into a bitmap and writes it out as a PNG.
 */
package com.callevan.beautyphotomm3;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.callevan.beautyphotomm3.duowan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;
import java.time.Duration;

/** The README's start: prints the grid's albums, writes target/screenshot.png. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        AppTest.startSite();
        MainActivity activity = AppTest.main(null);
        GridView grid = AppTest.shownGrid(activity);
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println(((TextView) grid.getChildAt(i).findViewById(R.id.title)).getText());
        }
        View window = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size, so the shot covers the whole window.
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot)); // starts the covers' fade-in
        // Advancing the main looper clock by a second lets the fade run out, so the second draw
        // captures the covers fully shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        window.draw(new Canvas(shot));
        shot.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screenshot.png"));
    }
}
