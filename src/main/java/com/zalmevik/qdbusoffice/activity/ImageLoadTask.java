/*
 * Worker that turns picked image paths into bitmaps. Each path is passed with 690 and 960 to
 * ImageSelection.loadBitmap, and the bitmap is appended to ImageSelection.bitmaps and saved
 * through PhotoStorage under its file name. A what-1 message then asks the adapter's handler to
 * redraw the grid. All progress lives in static ImageSelection fields shared with the adapter.
 */
package com.zalmevik.qdbusoffice.activity;

import android.graphics.Bitmap;
import android.os.Message;

import java.io.IOException;

/**
 * Loads every path from ImageSelection.loadedCount up to the end of ImageSelection.imagePaths.
 */
class ImageLoadTask implements Runnable {
    final PublishedGridAdapter adapter;

    ImageLoadTask(PublishedGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        while (ImageSelection.loadedCount != ImageSelection.imagePaths.size()) {
            try {
                String path = ImageSelection.imagePaths.get(ImageSelection.loadedCount);
                System.out.println(path);
                Bitmap bm = ImageSelection.loadBitmap(path, 690, 960);
                ImageSelection.bitmaps.add(bm);
                // The saved name is the text between the last slash and the last dot; for example,
                // x/y/a1.jpg gives a1.
                String newStr = path.substring(path.lastIndexOf("/")
                        + 1, path.lastIndexOf("."));
                PhotoStorage.save(bm, "" + newStr);
                // The index moves only after the bitmap is stored and saved; an unreadable path is dropped.
                ImageSelection.loadedCount++;
                Message message = new Message();
                message.what = 1;
                adapter.handler.sendMessage(message);
            } catch (IOException e) {
                e.printStackTrace();
                // If bitmaps already ran past the index, the path is skipped; otherwise it is
                // removed. Either way the loop moves toward its end condition.
                if (ImageSelection.bitmaps.size() > ImageSelection.loadedCount) {
                    ImageSelection.loadedCount++;
                } else {
                    ImageSelection.imagePaths.remove(ImageSelection.loadedCount);
                }
            }
        }
        // This final message redraws the grid even when no path was left to load.
        Message message = new Message();
        message.what = 1;
        adapter.handler.sendMessage(message);

    }
}
