/*
 * Grid adapter that turns a list of GridViewItem into image views, each showing the asset at
 * college_frame/ plus the item's name; an item's id is simply its position.
 */
package com.torvilio.collageframessandep.lvnyass;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Shows each frame's picture from the college_frame assets as a grid thumbnail.
 */
public class GridViewAdapter extends BaseAdapter {
    private Context context;
    private List<GridViewItem> items;

    public GridViewAdapter(Context context, List<GridViewItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view if given; the cast expects an ImageView, the only kind this
        // adapter makes.
        ImageView imageView = convertView == null ? new ImageView(context) : (ImageView) convertView;
        // Decodes on every call; if the asset can't be opened the trace is printed and the view
        // comes back unchanged.
        try (InputStream in = context.getAssets().open("college_frame/" + items.get(position).name)) {
            imageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageView;
    }
}
