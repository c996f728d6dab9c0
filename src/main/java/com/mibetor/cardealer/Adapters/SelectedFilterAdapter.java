/*
 * Shows each selected filter as a chip tinted with the app's primary colour, and lets the user
 * drop one with its close icon. The list is shared with the caller: addAll stores the caller's
 * list object, a close tap removes from that same object, and getSelectedList hands it back. After
 * a removal the listener receives the removed key and value.
 */
package com.mibetor.cardealer.Adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetor.cardealer.Interface.OnClickListener;
import com.mibetor.cardealer.Models.Filter;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.Helper;

import java.util.ArrayList;
import java.util.List;

/**
 * Chips of the active filter values. Removing a chip drops it from the list and reports
 * OnClick(key, value, 0) so the caller removes that key.
 */
public class SelectedFilterAdapter extends RecyclerView.Adapter<SelectedFilterAdapter.ChipHolder> {

    /**
     * Stays empty until addAll is called, so nothing shows before the first call.
     */
    private List<Filter.SelectedFilter> list = new ArrayList<>();
    private Activity activity;
    private OnClickListener onClickListener;

    public SelectedFilterAdapter(Activity activity, OnClickListener onClickListener) {
        this.activity = activity;
        this.onClickListener = onClickListener;
    }

    /**
     * Stores the given list, not a copy. The list must support remove, because a close tap edits
     * it.
     */
    public void addAll(List<Filter.SelectedFilter> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<Filter.SelectedFilter> getSelectedList() {
        return list;
    }

    @Override
    public ChipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChipHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_selected_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(final ChipHolder holder, int position) {
        // Color.parseColor throws IllegalArgumentException when the text from
        // Helper.getcolorPrimary is not a colour it can read.
        holder.llMain.setBackgroundColor(Color.parseColor(Helper.getcolorPrimary(activity)));
        holder.tvName.setText(list.get(position).getValue());
        holder.ivClose.setOnClickListener(v -> {
            // The position is read at tap time rather than taken from this bind, because earlier
            // removals shift the chips after them down. The chip is removed before the callback,
            // so the listener sees the list without it.
            Filter.SelectedFilter selectedFilter = list.remove(holder.getAdapterPosition());
            // A full redraw rebinds every remaining chip to its new position.
            notifyDataSetChanged();
            onClickListener.OnClick(selectedFilter.getKey(), selectedFilter.getValue(), 0);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ChipHolder extends RecyclerView.ViewHolder {
        View llMain;
        TextView tvName;
        View ivClose;

        public ChipHolder(View itemView) {
            super(itemView);
            llMain = itemView.findViewById(R.id.llMain);
            tvName = itemView.findViewById(R.id.tvName);
            ivClose = itemView.findViewById(R.id.ivClose);
        }
    }
}
