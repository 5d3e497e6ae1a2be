/*
 * Supplies a RecyclerView with background choices, one row per BgEntity, each showing the entity's
 * image resource on its background color. A mark appears on the one selected row. The adapter
 * keeps the list and the selected index. Each bound row gets a BgImgClickListener holding its
 * position; the listener changes that index, updates the editing activity, and asks the adapter to
 * rebind so the mark moves.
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

import com.vallelia.watermark.camera.puzzle.bean.BgEntity;
import com.xuanyuwhcm.bdsyap.R;

import java.util.ArrayList;
import java.util.List;

public class BgImgAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<BgEntity> entities;
    /**
     * Index of the row that shows the selection mark. It starts at 0, so the first entry is marked
     * before any tap; BgImgClickListener writes it.
     */
    public int selectedPosition = 0;

    /**
     * The list reference is kept as given rather than copied, so changes the caller makes to it
     * appear after the next notify.
     */
    public BgImgAdapter(Context context,ArrayList entities) {
        this.context = context;
        this.entities = entities;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_puzzle_bg_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.image.setImageResource(entities.get(position).getRid());
        // Visibility is set in both branches because a recycled holder keeps whatever it showed
        // for its previous row.
        if(position == selectedPosition){
            holder.selectedMark.setVisibility(View.VISIBLE);
        }else{
            holder.selectedMark.setVisibility(View.GONE);
        }
        holder.layout.setBackgroundColor(entities.get(position).getColor());
        // A new listener is made on each bind so it captures the position this row has now.
        holder.layout.setOnClickListener(new BgImgClickListener(this,position));
    }

    @Override
    public final int getItemCount() {
        return entities.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CardView layout;
        public ImageView image;
        public View selectedMark;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.bg_layout);
            image = itemView.findViewById(R.id.bgImg);
            selectedMark = itemView.findViewById(R.id.selectedView);
        }
    }
}
