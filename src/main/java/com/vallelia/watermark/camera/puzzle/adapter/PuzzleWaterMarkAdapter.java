/*
 * Lists watermark choices, held as drawable resource ids, in a RecyclerView. It draws each image
 * and marks the selected row. selectedPosition is shared with WaterMarkClickListener, which
 * changes it, applies the watermark through the activity and its photo layout, then rebinds so the
 * mark follows the tap.
 */
package com.vallelia.watermark.camera.puzzle.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.xuanyuwhcm.bdsyap.R;

import java.util.ArrayList;
import java.util.List;

public class PuzzleWaterMarkAdapter extends RecyclerView.Adapter {
    public Context context;
    public int selectedPosition = 0;
    /**
     * Each Integer is a drawable resource id passed straight to setImageResource.
     */
    public List<Integer> watermarks;

    public PuzzleWaterMarkAdapter(Context context, ArrayList list) {
        this.context = context;
        this.watermarks = list;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_puzzle_weater_mark, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.image.setImageResource(watermarks.get(position));
        // Row 1 uses a different mark drawable, ic_select_edit, only when it is the selected row;
        // every other case uses select. The else branch resets the drawable because holders are
        // reused. For example, with selectedPosition 1, row 1 shows ic_select_edit. With
        // selectedPosition 2, row 2 shows select and row 1's mark is hidden.
        if (selectedPosition == 1 && position == 1) {
            holder.selectedMark.setBackgroundResource(R.drawable.ic_select_edit);
        } else {
            holder.selectedMark.setBackgroundResource(R.drawable.select);
        }
        // Visibility is set in both branches for the same reuse reason, so only the selected row
        // shows its mark.
        if(position == selectedPosition){
            holder.selectedMark.setVisibility(View.VISIBLE);
        }else{
            holder.selectedMark.setVisibility(View.GONE);
        }
        holder.layout.setOnClickListener(new WaterMarkClickListener(this,position));
    }

    @Override
    public final int getItemCount() {
        return watermarks.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public View selectedMark;
        public CardView layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.weatermark_layout);
            image = itemView.findViewById(R.id.weatermarkImg);
            selectedMark = itemView.findViewById(R.id.selectedView);
        }
    }
}
