/*
 * Binds a BottomBar's views from a source view tree and later detaches them. The constructor looks
 * up each required view by resource id and stores it in the target's fields. For the five
 * clickable views (four LinearLayout tabs and a FloatingActionButton) it also keeps a private
 * reference and installs a debouncing click listener that calls the matching target method. unbind
 * runs once, after the constructor: it nulls the target's fields and then removes the listeners
 * through the kept references.
 */
package com.mibetor.cardealer.Utills;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mibetor.cardealer.R;

public class BottomBar_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. A null value here means the bindings are
     * already cleared, so a second unbind throws.
     */
    private BottomBar target;

    /**
     * Keeps the llCompare view so unbind can still reach it to remove its click listener after
     * target.llCompare has been nulled.
     */
    private View view7f090191;

    private View view7f090192;

    private View view7f090198;

    private View view7f090196;

    private View view7f090123;

    public BottomBar_ViewBinding(final BottomBar target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if no view with this id exists in source. The description
        // string, which names both the field and its click method, becomes part of that error
        // message.
        view = Utils.findRequiredView(source, R.id.llCompare, "field 'llCompare' and method 'CompareClick'");
        target.llCompare = Utils.castView(view, R.id.llCompare, "field 'llCompare'", LinearLayout.class);
        view7f090191 = view;
        // The debouncing listener ignores repeat taps that arrive before an earlier click has
        // finished dispatching, so one burst of taps runs CompareClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.CompareClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.llFavorite, "field 'llFavorite' and method 'ivfavoriteClick'");
        target.llFavorite = Utils.castView(view, R.id.llFavorite, "field 'llFavorite'", LinearLayout.class);
        view7f090192 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivfavoriteClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.llNews, "field 'llNews' and method 'ivNewsClick'");
        target.llNews = Utils.castView(view, R.id.llNews, "field 'llNews'", LinearLayout.class);
        view7f090198 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivNewsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.llMore, "field 'llMore' and method 'ivMoreClick'");
        target.llMore = Utils.castView(view, R.id.llMore, "field 'llMore'", LinearLayout.class);
        view7f090196 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivMoreClick();
            }
        });
        // These four ImageViews, like the text views further down, are bound only as fields with
        // no listener. That is why unbind needs no kept reference for them.
        target.ivCompare = Utils.findRequiredViewAsType(source, R.id.ivCompare, "field 'ivCompare'", ImageView.class);
        target.ivfavorite = Utils.findRequiredViewAsType(source, R.id.ivfavorite, "field 'ivfavorite'", ImageView.class);
        target.ivNews = Utils.findRequiredViewAsType(source, R.id.ivNews, "field 'ivNews'", ImageView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ftHome, "field 'ftHome' and method 'ftHomeClick'");
        target.ftHome = Utils.castView(view, R.id.ftHome, "field 'ftHome'", FloatingActionButton.class);
        view7f090123 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ftHomeClick();
              }
          });
        // Each of these must actually be a CustomTextView. findRequiredViewAsType fails if the
        // view under that id has a different type.
        target.tvCompare = Utils.findRequiredViewAsType(source, R.id.tvCompare, "field 'tvCompare'", CustomTextView.class);
        target.tvFavorite = Utils.findRequiredViewAsType(source, R.id.tvFavorite, "field 'tvFavorite'", CustomTextView.class);
        target.tvNews = Utils.findRequiredViewAsType(source, R.id.tvNews, "field 'tvNews'", CustomTextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", CustomTextView.class);
        target.llBottomColor = Utils.findRequiredViewAsType(source, R.id.llBottomColor, "field 'llBottomColor'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BottomBar target = this.target;
        // The target is copied to a local before this.target is cleared so its fields can still be
        // nulled below. A repeated call finds null and throws instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llCompare = null;
        target.llFavorite = null;
        target.llNews = null;
        target.llMore = null;
        target.ivCompare = null;
        target.ivfavorite = null;
        target.ivNews = null;
        target.ivMore = null;
        target.ftHome = null;
        target.tvCompare = null;
        target.tvFavorite = null;
        target.tvNews = null;
        target.tvMore = null;
        target.llBottomColor = null;

        // Listeners are removed through the kept references because the target's fields are
        // already null. Clearing them also drops each listener's hold on the target.
        view7f090191.setOnClickListener(null);
        view7f090191 = null;
        view7f090192.setOnClickListener(null);
        view7f090192 = null;
        view7f090198.setOnClickListener(null);
        view7f090198 = null;
        view7f090196.setOnClickListener(null);
        view7f090196 = null;
        view7f090123.setOnClickListener(null);
        view7f090123 = null;
    }
}
