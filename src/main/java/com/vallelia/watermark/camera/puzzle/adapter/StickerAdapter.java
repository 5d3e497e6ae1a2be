/*
 * Shows sticker thumbnails from the app's assets/stickers folder in a RecyclerView, one row per
 * file name, loaded through Glide. Each row gets a StickerClickListener holding the name. The
 * listener builds an image entity from the same asset path and adds it to the activity's sticker
 * view.
 */
package com.vallelia.watermark.camera.puzzle.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.xuanyuwhcm.bdsyap.R;

public class StickerAdapter extends RecyclerView.Adapter {
    public Context context;
    public String[] stickerNames;

    public StickerAdapter(Context context, String[] stickers) {
        this.context = context;
        this.stickerNames = stickers;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_puzzle_sticker_row_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        String sticker = stickerNames[position];
        // Writes each sticker name to the log under the tag "path" on every bind.
        Log.e("path",sticker);
        Glide.with(context).load(Uri.parse("file:///android_asset/stickers/" + sticker)).into(holder.image);
        holder.layout.setOnClickListener(new StickerClickListener(this, sticker));
    }

    @Override
    public final int getItemCount() {
        return stickerNames.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        public ImageView image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.emoji_layout);
            image = itemView.findViewById(R.id.emogies);
        }
    }
}
