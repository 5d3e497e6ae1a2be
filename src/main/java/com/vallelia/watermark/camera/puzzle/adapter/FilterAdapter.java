/*
 * Lists filter previews in a RecyclerView. Each row draws a FilterEntity's image through a
 * FilterItemView using that entity's color matrix, shows its name, and has a mark if it is the
 * selected row. selectedPosition is shared with FilterClickListener. The listener changes it,
 * applies the filter to PuzzleEditActivity and its photo layout, then rebinds the list so the mark
 * follows the tap.
 */
package com.vallelia.watermark.camera.puzzle.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.watermark.camera.puzzle.bean.FilterEntity;
import com.vallelia.watermark.camera.puzzle.view.FilterItemView;
import com.xuanyuwhcm.bdsyap.R;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Starts at 0, so the first filter row is marked before any tap; FilterClickListener writes it
     * on each tap.
     */
    public int selectedPosition = 0;
    public List<FilterEntity> filters;

    public FilterAdapter(Context context, ArrayList filters) {
        this.context = context;
        this.filters = filters;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_puzzle_filter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.filterImage.setImageRid(filters.get(position).getImgRid());
        // The first row is drawn with a null color matrix, so its preview shows the plain image.
        // Every other row uses its entity's matrix. Both branches set the matrix so a recycled
        // view never keeps one from an earlier row.
        if (holder.getAdapterPosition() != 0) {
            holder.filterImage.setColorMatrix(filters.get(position).getColormatrix());
        } else {
            holder.filterImage.setColorMatrix(null);
        }
        // Both branches set visibility because reused holders keep the state of the row they
        // showed before.
        if (position == selectedPosition) {
            holder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            holder.selectedMark.setVisibility(View.GONE);
        }
        holder.filterText.setText(filters.get(position).getName());
        // A new listener per bind captures this row's current position.
        holder.layout.setOnClickListener(new FilterClickListener(this, position));

    }

    @Override
    public final int getItemCount() {
        return filters.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public CardView layout;
        public FilterItemView filterImage;
        public TextView filterText;
        public View selectedMark;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.filter_layout);
            filterImage = itemView.findViewById(R.id.filterImg);
            filterText = itemView.findViewById(R.id.filter_text);
            selectedMark = itemView.findViewById(R.id.selectedView);
        }
    }
}
