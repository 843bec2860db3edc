// Stand-in for the image saver library (no registry serves it): writes a bitmap as a PNG file
// under the app's pictures folder and hands the path to the listener.
package com.imagesaver;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.imagesaver.listener.OnSavedListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaver {
    public static void save(Context context, Bitmap bitmap, OnSavedListener listener) throws IOException {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        listener.onSaved(file.getPath());
    }
}
