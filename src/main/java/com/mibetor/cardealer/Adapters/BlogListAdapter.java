/*
 * Shows news posts, one card per element of the list it was given, and opens a post's full text on
 * tap. The adapter keeps the caller's list reference and reads it on every bind, so changes the
 * caller makes appear after the caller notifies the adapter. Each bind loads the image with its
 * spinner, decodes the HTML title and cuts the date down to its day.
 */
package com.mibetor.cardealer.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibetor.cardealer.Activitys.BlogDescriptionActivity;
import com.mibetor.cardealer.Models.BlogResponce;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.Constant;
import com.mibetor.cardealer.Utills.Helper;

import java.util.ArrayList;

/**
 * News posts in a 2-column grid. A post opens BlogDescriptionActivity with its id under
 * Constant.carId and its title under "name".
 */
public class BlogListAdapter extends RecyclerView.Adapter<BlogListAdapter.BlogHolder> {

    private Activity activity;
    /**
     * The caller's own list, not a copy; getItemCount and onBindViewHolder read it directly.
     */
    private ArrayList<BlogResponce> list;

    public BlogListAdapter(Activity activity, ArrayList<BlogResponce> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public BlogHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BlogHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_blog, parent, false));
    }

    @Override
    public void onBindViewHolder(BlogHolder holder, int position) {
        final BlogResponce blog = list.get(position);
        // The title is WordPress-rendered HTML (entities such as &#8217;).
        final String title = Html.fromHtml(blog.getSlug()).toString();
        // An empty source URL falls back to the placeholder image, and the row's progress bar is
        // passed along with the image view.
        Helper.setGlideProgress(activity, !blog.getSource_url().isEmpty() ? blog.getSource_url() : Constant.placeHolderImage, holder.ivImage, holder.progressBar);
        holder.tvTitle.setText(title);
        // "2024-05-01T10:00:00" is shown as its date part.
        holder.tvDate.setText(blog.getDate().split("T")[0]);
        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, BlogDescriptionActivity.class);
                intent.putExtra(Constant.carId, blog.getId());
                // The decoded title, not the raw HTML, goes to the next screen under "name".
                intent.putExtra("name", title);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list size on every call, so it follows later changes to that list.
        return list.size();
    }

    /**
     * Finds the row views once per holder, and each later bind reuses them.
     */
    public class BlogHolder extends RecyclerView.ViewHolder {
        LinearLayout llMain;
        ImageView ivImage;
        ProgressBar progressBar;
        TextView tvTitle;
        TextView tvDate;

        public BlogHolder(View itemView) {
            super(itemView);
            llMain = itemView.findViewById(R.id.ll_main);
            ivImage = itemView.findViewById(R.id.iv_image);
            progressBar = itemView.findViewById(R.id.progress_bar);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDate = itemView.findViewById(R.id.tv_date);
        }
    }
}
