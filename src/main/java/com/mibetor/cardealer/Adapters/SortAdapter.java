/*
 * Shows sort names as rows, with a check mark tinted in the app's primary colour on the row at
 * selectedPosition. addAll supplies the names, setSelectedPosition moves the mark and redraws, and
 * getSelectedPosition reports it.
 */
package com.mibetor.cardealer.Adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.Helper;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list of sort names, drawn like the filter value rows. A tap only moves the check
 * mark; the caller reads getSelectedPosition when the user confirms.
 */
public class SortAdapter extends RecyclerView.Adapter<SortAdapter.SortHolder> {

    private List<String> list = new ArrayList<>();
    private Activity activity;
    /**
     * Starts at 0, so the first name is checked until another is chosen. Any int is accepted; a
     * value outside the list's range leaves no row checked, because no row position matches it in
     * onBindViewHolder.
     */
    private int selectedPosition = 0;

    public SortAdapter(Activity activity) {
        this.activity = activity;
    }

    public void addAll(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Redraws every row, since both the old and the new checked row change.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public SortHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the filter value row, so layout_inner_filter must hold the four ids that
        // SortHolder looks up.
        return new SortHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_inner_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(SortHolder holder, final int position) {
        holder.tvName.setText(list.get(position));
        if (position == selectedPosition) {
            holder.ivSelected.setVisibility(View.VISIBLE);
            // SRC_ATOP paints the colour only over the icon's opaque pixels, so the icon keeps its
            // shape.
            holder.ivSelected.setColorFilter(Color.parseColor(Helper.getcolorPrimary(activity)), PorterDuff.Mode.SRC_ATOP);
        } else {
            // Uses GONE rather than just removing the tint, so a recycled holder that showed the
            // mark loses it.
            holder.ivSelected.setVisibility(View.GONE);
        }
        // Only the last row hides its divider: with three names, rows 0 and 1 show it and row 2
        // does not.
        holder.tvDivider.setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
        // Uses the position of this bind; tapping row 2 sets selectedPosition to 2 and redraws all
        // rows.
        holder.llMain.setOnClickListener(v -> setSelectedPosition(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class SortHolder extends RecyclerView.ViewHolder {
        View llMain;
        TextView tvName;
        ImageView ivSelected;
        View tvDivider;

        public SortHolder(View itemView) {
            super(itemView);
            llMain = itemView.findViewById(R.id.llMain);
            tvName = itemView.findViewById(R.id.tvName);
            ivSelected = itemView.findViewById(R.id.ivSelected);
            tvDivider = itemView.findViewById(R.id.tvDivider);
        }
    }
}
