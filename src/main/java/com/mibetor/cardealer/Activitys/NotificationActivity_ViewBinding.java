/*
 * Attaches NotificationActivity's list, its container, its empty-state text and its delete control
 * to their views under a root view. Debounced clicks on the delete control are forwarded to
 * tvDeleteall. unbind clears those four fields, detaches the listener and refuses to run a second
 * time.
 */
package com.mibetor.cardealer.Activitys;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.CustomTextView;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  private View view7f09031f;

  public NotificationActivity_ViewBinding(NotificationActivity target) {
    // Using the decor view as root means the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw an exception naming the field.
    target.rvNotifications = Utils.findRequiredViewAsType(source, R.id.rv_notifications, "field 'rvNotifications'", RecyclerView.class);
    target.llNotification = Utils.findRequiredViewAsType(source, R.id.ll_notification, "field 'llNotification'", LinearLayout.class);
    target.tvNonotification = Utils.findRequiredViewAsType(source, R.id.tv_nonotification, "field 'tvNonotification'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'tvDeleteall'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", CustomTextView.class);
    view7f09031f = view;
    // Debouncing collapses rapid repeat taps, so a quick double tap calls tvDeleteall once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvDeleteall();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNotifications = null;
    target.llNotification = null;
    target.tvNonotification = null;
    target.tvDelete = null;

    // Clearing the listener stops the view from keeping the activity reachable through the
    // anonymous listener.
    view7f09031f.setOnClickListener(null);
    view7f09031f = null;
  }
}
