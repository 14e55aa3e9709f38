package com.DordeTia.Wallpaper.wallpapersapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * One grid cell per item, in list order. Each cell's image is fetched off the main thread; a
 * URL that fails leaves only its own cell empty.
 */
public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.ViewHolder> {
    private List<Custom_Items> list;
    private Context context;

    public CustomAdapter(List<Custom_Items> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final String url = list.get(position).getImage();
        final ImageView image = holder.image;
        // The tag names the URL the cell shows now, so a recycled cell drops a late image.
        image.setTag(url);
        image.setImageDrawable(null);
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                image.post(() -> {
                    if (url.equals(image.getTag())) {
                        image.setImageBitmap(bitmap);
                    }
                });
            } catch (Exception e) {
                // The cell stays empty.
            }
        }).start();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }
}
