/*
 * Binds reason-to-buy blocks into row_reason_to_buy cells through ReasonToBuyAdapter.bindReason.
 * addAll stores the blocks together with the section title that is forwarded on tap.
 */
package com.mibetor.cardealer.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mibetor.cardealer.Activitys.ReasonToBuyActivity;
import com.mibetor.cardealer.Models.HomeResponce;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * Home grid of reason-to-buy blocks. A tap opens ReasonToBuyActivity with all blocks as JSON, the
 * section title and the tapped block's title, which that screen keeps.
 */
public class HomeReasonToBuyAdapter extends RecyclerView.Adapter<ReasonToBuyAdapter.ReasonHolder> {

    private List<HomeResponce.Brand_> list = new ArrayList<>();
    /**
     * Section title from the last addAll; it is "" until then.
     */
    private String titles = "";
    private Activity activity;

    public HomeReasonToBuyAdapter(Activity activity) {
        this.activity = activity;
    }

    public void addAll(List<HomeResponce.Brand_> list, String titles) {
        this.list = list;
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public ReasonToBuyAdapter.ReasonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReasonToBuyAdapter.ReasonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_reason_to_buy, parent, false));
    }

    @Override
    public void onBindViewHolder(ReasonToBuyAdapter.ReasonHolder holder, int position) {
        final HomeResponce.Brand_ reason = list.get(position);
        // Only the icon and title are bound here; this adapter never touches the description view.
        ReasonToBuyAdapter.bindReason(activity, holder, reason);
        holder.llMain.setOnClickListener(v -> {
            Intent intent = new Intent(activity, ReasonToBuyActivity.class);
            // The whole list, not just the tapped block, is serialized with Gson at tap time, so
            // the extra reflects the list held at that moment.
            intent.putExtra(Constant.Reason, new Gson().toJson(list));
            intent.putExtra(Constant.Title, titles);
            // Constant.Position carries the block's title rather than its index, so blocks with
            // the same title cannot be told apart on the next screen.
            intent.putExtra(Constant.Position, reason.title);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
