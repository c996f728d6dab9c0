/*
 * Lists filters as collapsible rows, each holding its own nested list of values. Each bind builds
 * a fresh inner adapter from the Filter's values, selected value and key, so the nested list
 * matches the current Filter object, and the section starts collapsed. The title row toggles the
 * nested list and its highlight. Selections made inside go straight to the listener passed in
 * here.
 */
package com.mibetor.cardealer.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetor.cardealer.Interface.OnClickListener;
import com.mibetor.cardealer.Models.Filter;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.Helper;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter screen's other attributes: one collapsible section per filter, like the make and
 * body-style sections, whose values list is a FilterInnerOtherTypeAdapter reporting to the same
 * listener.
 */
public class FilterOtherTypeAdapter extends RecyclerView.Adapter<FilterOtherTypeAdapter.OtherHolder> {

    /**
     * Replaced as a whole by addAll; each Filter's selectedValue drives its title and highlight on
     * every bind.
     */
    private List<Filter> list = new ArrayList<>();
    private Activity activity;
    private OnClickListener onClickListener;

    public FilterOtherTypeAdapter(Activity activity, OnClickListener onClickListener) {
        this.activity = activity;
        this.onClickListener = onClickListener;
    }

    public void addAll(List<Filter> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public OtherHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OtherHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter_other, parent, false));
    }

    @Override
    public void onBindViewHolder(final OtherHolder holder, int position) {
        Filter filter = list.get(position);
        // A selected value shows in the title, e.g. "Year :- 2019", which stays highlighted.
        final boolean selected = filter.selectedValue != null && !filter.selectedValue.equals("");
        holder.tvTitle.setText(selected ? filter.title + " :- " + filter.selectedValue : filter.title);
        // A new inner adapter on every bind means a recycled holder never keeps the previous
        // filter's values.
        FilterInnerOtherTypeAdapter innerAdapter = new FilterInnerOtherTypeAdapter(activity, onClickListener);
        innerAdapter.setSelectedValue(filter.selectedValue, filter.key);
        innerAdapter.addAll(filter.values);
        holder.rvInner.setAdapter(innerAdapter);
        // Every bind collapses the section, so a section scrolled away and back comes back closed.
        holder.rvInner.setVisibility(View.GONE);
        setTitleColor(holder, selected);
        holder.llTitle.setOnClickListener(v -> {
            holder.rvInner.setVisibility(holder.rvInner.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            // Example: an unselected filter is highlighted while open and reset when closed, while
            // a selected one stays highlighted either way. The value of selected is fixed at bind
            // time, so it follows the data only after a rebind.
            setTitleColor(holder, selected || holder.rvInner.getVisibility() == View.VISIBLE);
        });
    }

    /**
     * Switches the title row between its highlighted and normal look through Helper's paired
     * colour helpers.
     */
    private void setTitleColor(OtherHolder holder, boolean highlight) {
        if (highlight) {
            Helper.changeColor(holder.llTitle, holder.ivArrow, holder.tvTitle, activity);
        } else {
            Helper.ResetColor(holder.llTitle, holder.ivArrow, holder.tvTitle, activity);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class OtherHolder extends RecyclerView.ViewHolder {
        LinearLayout llTitle;
        ImageView ivArrow;
        TextView tvTitle;
        RecyclerView rvInner;

        public OtherHolder(View itemView) {
            super(itemView);
            llTitle = itemView.findViewById(R.id.llTitle);
            ivArrow = itemView.findViewById(R.id.ivArrow);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            rvInner = itemView.findViewById(R.id.rvInner);
            // Uses the enclosing adapter's activity, which is why this holder is not static.
            rvInner.setLayoutManager(new LinearLayoutManager(activity));
            // Keeps the inner list out of nested scrolling, so a drag inside it scrolls the outer
            // list.
            rvInner.setNestedScrollingEnabled(false);
        }
    }
}
