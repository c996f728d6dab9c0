/*
 * Binds reason-to-buy blocks into row_reason_to_buy rows. The static bindReason is shared by this
 * adapter and HomeReasonToBuyAdapter. The Home grid calls only bindReason, while this adapter also
 * shows and fills the description, so one layout serves both the short cells and the full blocks.
 */
package com.mibetor.cardealer.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetor.cardealer.Models.HomeResponce;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.Constant;
import com.mibetor.cardealer.Utills.Helper;

import java.util.ArrayList;
import java.util.List;

/**
 * The chosen reason-to-buy block in full: icon, title and its HTML description.
 */
public class ReasonToBuyAdapter extends RecyclerView.Adapter<ReasonToBuyAdapter.ReasonHolder> {

    /**
     * Empty until addAll, which replaces it by reference and redraws.
     */
    private List<HomeResponce.Brand_> list = new ArrayList<>();
    private Activity activity;

    public ReasonToBuyAdapter(Activity activity) {
        this.activity = activity;
    }

    public void addAll(List<HomeResponce.Brand_> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ReasonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReasonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_reason_to_buy, parent, false));
    }

    @Override
    public void onBindViewHolder(ReasonHolder holder, int position) {
        HomeResponce.Brand_ reason = list.get(position);
        bindReason(activity, holder, reason);
        // Made visible here because bindReason leaves the description view alone.
        holder.tvDescription.setVisibility(View.VISIBLE);
        // A null description becomes "" so fromHtml always gets a string; legacy mode separates
        // block elements such as paragraphs with blank lines.
        holder.tvDescription.setText(HtmlCompat.fromHtml(reason.description != null ? reason.description : "", HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    /**
     * Icon and title of a block (also the Home grid's cell).
     */
    static void bindReason(Activity activity, ReasonHolder holder, HomeResponce.Brand_ reason) {
        holder.tvName.setText(reason.title);
        // A block without an icon shows Constant.placeHolderImage.
        Helper.setGlideProgress(activity, reason.icon != null ? reason.icon : Constant.placeHolderImage, holder.ivImage, holder.progressBar);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Views of row_reason_to_buy.
     */
    public static class ReasonHolder extends RecyclerView.ViewHolder {
        /**
         * Typed as View because callers only attach click listeners to it.
         */
        View llMain;
        ImageView ivImage;
        ProgressBar progressBar;
        TextView tvName;
        TextView tvDescription;

        public ReasonHolder(View itemView) {
            super(itemView);
            llMain = itemView.findViewById(R.id.llMain);
            ivImage = itemView.findViewById(R.id.ivImage);
            progressBar = itemView.findViewById(R.id.progress_bar);
            tvName = itemView.findViewById(R.id.tvName);
            tvDescription = itemView.findViewById(R.id.tvDescription);
        }
    }
}
