/*
 * Shows one filter's values as a single-choice list. The value whose name equals selectedValue
 * gets a check icon tinted in the primary colour. Tapping a different value makes it the selection
 * and reports the filter key and that value through OnClickListener.OnClick. setSelectedValue sets
 * the current choice and key without redrawing, so it should come before addAll, which does
 * redraw.
 */
package com.mibetor.cardealer.Adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.mibetor.cardealer.Interface.OnClickListener;
import com.mibetor.cardealer.Models.Filter;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.CustomTextView;
import com.mibetor.cardealer.Utills.Helper;

import java.util.ArrayList;
import java.util.List;

public class FilterInnerOtherTypeAdapter extends RecyclerView.Adapter<FilterInnerOtherTypeAdapter.BrandHolder> {

    private List<Filter.Value> innerList = new ArrayList<>();
    private OnClickListener onClickListener;
    private String selectedValue = "";
    private String key = "";
    private Activity activity;

    public FilterInnerOtherTypeAdapter(Activity activity, OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        this.activity = activity;
    }

    /**
     * Only stores the values; rows already shown keep their old check marks until the next
     * notifyDataSetChanged.
     */
    public void setSelectedValue(String values, String key) {
        this.selectedValue = values;
        this.key = key;
    }

    public void addAll(List<Filter.Value> list) {
        this.innerList = list;
        notifyDataSetChanged();
    }

    @Override
    public BrandHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_inner_filter, parent, false);
        return new BrandHolder(view);
    }

    @Override
    public void onBindViewHolder(BrandHolder holder, final int position) {

        // Values are matched by name, so each value's name must be non-null or equals throws
        // NullPointerException.
        if (innerList.get(position).name.equals(selectedValue)) {
            holder.ivSelected.setVisibility(View.VISIBLE);
            PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(Color.parseColor(Helper.getcolorPrimary(activity)), PorterDuff.Mode.SRC_ATOP);
            holder.ivSelected.setColorFilter(colorFilter);
        } else {
            holder.ivSelected.setVisibility(View.GONE);
        }
        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the value that is already selected reports nothing. The refresh below
                // still runs either way, which moves the check mark off the old row.
                if (!selectedValue.equals(innerList.get(position).name)) {
                    selectedValue = innerList.get(position).name;
                    onClickListener.OnClick(key, innerList.get(position).name, 1);
                }
                notifyDataSetChanged();
            }
        });

        // Only the last row hides its divider. With three values, rows 0 and 1 show it and row 2
        // does not.
        if (position == innerList.size() - 1) {
            holder.tvDivider.setVisibility(View.GONE);

        } else {
            holder.tvDivider.setVisibility(View.VISIBLE);
        }

        holder.tvName.setText(innerList.get(position).name);
    }

    @Override
    public int getItemCount() {
        return innerList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    public class BrandHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llMain)
        MaterialRippleLayout llMain;

        @BindView(R.id.tvName)
        CustomTextView tvName;

        @BindView(R.id.ivSelected)
        ImageView ivSelected;

        @BindView(R.id.tvDivider)
        View tvDivider;

        public BrandHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
