/*
 * Lists notification messages and, on tap, opens the screen that matches the notification's code
 * with its post id. The tap sets isChecked on the list item itself, so the flag lives in the list
 * object this adapter was given.
 */
package com.mibetor.cardealer.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetor.cardealer.Activitys.BlogDescriptionActivity;
import com.mibetor.cardealer.Activitys.CarDetailActivity;
import com.mibetor.cardealer.Models.PushNotificationResponce;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.Constant;

import java.util.ArrayList;

/**
 * Rows of this device's notifications. Opening one marks it checked, and NotificationActivity
 * deletes the checked row when the user comes back (onRestart). not_code "1" is a blog post and
 * "2" a car, as in the push message.
 */
public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.NotificationHolder> {

    private Activity activity;
    /**
     * Empty until addAll, which then keeps the caller's list by reference.
     */
    private ArrayList<PushNotificationResponce.PushNotification> list = new ArrayList<>();

    public NotificationListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void addAll(ArrayList<PushNotificationResponce.PushNotification> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public NotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotificationHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(NotificationHolder holder, final int position) {
        final PushNotificationResponce.PushNotification item = list.get(position);
        holder.tvMsg.setText(item.msg);
        // Both texts are set on every bind, so recycled rows never show stale text.
        holder.tvCustomMsg.setText(item.customMsg);
        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Calling equals on the literal makes a null notCode fall through to the return
                // instead of throwing.
                if ("1".equals(item.notCode)) {
                    intent = new Intent(activity, BlogDescriptionActivity.class);
                    // Blog rows also pass the message text under "name".
                    intent.putExtra("name", item.msg);
                } else if ("2".equals(item.notCode)) {
                    intent = new Intent(activity, CarDetailActivity.class);
                } else {
                    // Unknown codes do nothing: no screen opens and the item is not marked
                    // checked.
                    return;
                }
                // Both targets receive postId under the same Constant.carId key.
                intent.putExtra(Constant.carId, item.postId);
                // Marked before the screen starts, so the flag is already set when the user comes
                // back.
                item.isChecked = true;
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class NotificationHolder extends RecyclerView.ViewHolder {
        LinearLayout llMain;
        TextView tvMsg;
        TextView tvCustomMsg;

        public NotificationHolder(View itemView) {
            super(itemView);
            llMain = itemView.findViewById(R.id.ll_main);
            tvMsg = itemView.findViewById(R.id.tv_msg);
            tvCustomMsg = itemView.findViewById(R.id.tv_custom_msg);
        }
    }
}
