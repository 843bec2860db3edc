// Stand-in for the image saver library's listener (no registry serves it).
package com.imagesaver.listener;

public interface OnSavedListener {
    void onSaved(String path);
}
