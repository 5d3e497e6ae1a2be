/*
 * Shows gradient swatches in a RecyclerView, one per GradualColorEntity. Each is drawn as a
 * rounded rectangle fading from the entity's start color to its end color. A tap goes to a
 * GradualColorClickListener holding the row's position, which hands that entity to
 * PuzzleEditActivity. No row is marked as selected.
 */
package com.vallelia.watermark.camera.puzzle.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.watermark.camera.puzzle.bean.GradualColorEntity;
import com.xuanyuwhcm.bdsyap.R;

import java.util.ArrayList;
import java.util.List;

/**
 * gradual color adapter for the recycler view
 */
public class GradualColorAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<GradualColorEntity> colors;

    /**
     * The list reference is stored directly, so edits the caller makes to it show up after the
     * next notify.
     */
    public GradualColorAdapter(Context context, ArrayList colors) {
        this.context = context;
        this.colors = colors;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_puzzle_gradual_color_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    @SuppressLint("WrongConstant")
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The colors are taken in order, start first and end second, since GradientDrawable
        // spreads its array from the first edge to the last.
        int[] gradientColors = new int[]{
                colors.get(position).getColorStart(),
                colors.get(position).getColorEnd()
        };
        // TL_BR puts the start color at the top-left corner and the end color at the bottom-right.
        // A new drawable is built on each bind rather than shared between rows.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                gradientColors);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // GradientDrawable takes this radius in pixels, so the corners look smaller on denser
        // screens.
        gradientDrawable.setCornerRadius(20.0f);
        holder.gradientImage.setBackground(gradientDrawable);
        holder.layout.setOnClickListener(new GradualColorClickListener(this, position));
    }

    @Override
    public final int getItemCount() {
        return colors.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView gradientImage;
        public CardView layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.gradual_color_layout);
            gradientImage = itemView.findViewById(R.id.gradualColorImg);
        }
    }
}
