/*
 * Shows a RecyclerView of solid color swatches built from an array of color strings, one row per
 * string. Each bound row gets a ColorClickListener holding its string, which applies that color to
 * the puzzle background in PuzzleEditActivity. No row is marked as selected, so this adapter keeps
 * no selection index.
 */
package com.vallelia.watermark.camera.puzzle.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.xuanyuwhcm.bdsyap.R;

public class ColorAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Each entry must be a string Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB". Any
     * other string throws IllegalArgumentException while its row is bound.
     */
    public String[] colors;

    public ColorAdapter(Context context,String[] colors) {
        this.context = context;
        this.colors = colors;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_puzzle_color_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        String color = colors[position];
        holder.colorImage.setBackgroundColor(Color.parseColor(color));
        // The listener keeps the color string rather than the position and parses it again on
        // click.
        holder.layout.setOnClickListener(new ColorClickListener(this, color));
    }

    @Override
    public final int getItemCount() {
        return colors.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView colorImage;
        public CardView layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.color_layout);
            colorImage = itemView.findViewById(R.id.colorImg);
        }
    }
}
