/*
 * Adapter for the publish screen's picture grid, plus the wiring for the image loader. loadImages,
 * which reload simply calls, starts a new ImageLoadTask thread, and the handler created here
 * receives its redraw messages. Cells show ImageSelection.bitmaps in order, followed by one
 * add-picture cell.
 */
package com.zalmevik.qdbusoffice.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalmevik.hdbusoffice.R;

/**
 * Grid of picked images with one extra "add picture" cell at the end. The cell count comes from
 * ImageSelection.bitmaps, so it changes as the loader thread adds bitmaps.
 */
@SuppressLint("HandlerLeak")
public class PublishedGridAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    final PublishedActivity activity;
    private int selectedIndex = -1;
    /**
     * The handler is created with the adapter, so it binds to the looper of the thread that
     * constructs the adapter; ImageLoadTask sends to it from its worker thread.
     */
    Handler handler = new AdapterRefreshHandler(this);


    public PublishedGridAdapter(PublishedActivity activity, Context context) {
        this.activity = activity;
        inflater = LayoutInflater.from(context);

    }

    public void reload() {
        loadImages();
    }

    public void loadImages() {
        // Each call starts a fresh thread that resumes from ImageSelection.loadedCount, so paths
        // that are already loaded are not decoded again.
        new Thread(new ImageLoadTask(this)).start();
    }

    @Override
    public int getCount() {
        // one extra cell for the "add picture" button
        return ImageSelection.bitmaps.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridItemHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_published_grida,
                    parent, false);
            holder = new GridItemHolder(this);
            holder.image = (ImageView) convertView.findViewById(R.id.item_grida_image);
            convertView.setTag(holder);
        } else {
            holder = (GridItemHolder) convertView.getTag();
        }
        // Visibility is reset first because a recycled view may be the add cell that was hidden
        // before.
        holder.image.setVisibility(View.VISIBLE);
        // Only the trailing cell has position equal to the bitmap count. With 9 bitmaps that cell
        // is index 9 and is hidden, so the grid offers no tenth picture.
        if (position == ImageSelection.bitmaps.size()) {
            holder.image.setImageBitmap(BitmapFactory.decodeResource(
                    activity.getResources(), R.drawable.icon_addpic_unfocused));
            if (position == 9) {
                holder.image.setVisibility(View.GONE);
            }
        } else {
            holder.image.setImageBitmap(ImageSelection.bitmaps.get(position));
        }
        return convertView;
    }

}
