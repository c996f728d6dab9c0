/*
 * Binds the car listing screen's views and click handlers by resource ID using ButterKnife, and
 * releases them again in unbind. The constructor looks up every required view, writes it into the
 * activity's fields and attaches debouncing click listeners that call the activity's handlers.
 * unbind nulls those fields, detaches the listeners and may run only once.
 */
package com.mibetor.cardealer.Activitys;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.mibetor.cardealer.R;

public class CarListingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private CarListingActivity target;

    /**
     * The four views that have click listeners are kept here so that unbind can detach those
     * listeners.
     */
    private View view7f090112;
    private View view7f090111;
    private View view7f0902e6;
    private View view7f0902e0;

    /**
     * Uses the window's decor view as the root, so views are found anywhere in the activity's
     * layout.
     */
    public CarListingActivity_ViewBinding(CarListingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView and findRequiredViewAsType throw if an ID is missing from the layout or the
     * view has the wrong type, so binding fails early instead of leaving a null field.
     */
    public CarListingActivity_ViewBinding(final CarListingActivity target, View source) {
        this.target = target;

        View view;
        target.rvCarList = Utils.findRequiredViewAsType(source, R.id.rvCarList, "field 'rvCarList'", RecyclerView.class);
        target.rvSort = Utils.findRequiredViewAsType(source, R.id.rvSort, "field 'rvSort'", RecyclerView.class);
        target.rvSelected = Utils.findRequiredViewAsType(source, R.id.rvSelected, "field 'rvSelected'", RecyclerView.class);
        target.bottom_sheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottom_sheet'", NestedScrollView.class);
        target.filterSortingMenu = Utils.findRequiredViewAsType(source, R.id.filterSortingMenu, "field 'filterSortingMenu'", FloatingActionMenu.class);
        // fbSort is both a field and a click target, so the view is looked up once, cast for the
        // field and stored for unbind.
        view = Utils.findRequiredView(source, R.id.fbSort, "field 'fbSort' and method 'fbSortClick'");
        target.fbSort = Utils.castView(view, R.id.fbSort, "field 'fbSort'", FloatingActionButton.class);
        view7f090112 = view;
        // ButterKnife's debouncing listener ignores a second click that comes too soon after the
        // first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fbSortClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fbFilter, "field 'fbFilter' and method 'fbFilterClick'");
        target.fbFilter = Utils.castView(view, R.id.fbFilter, "field 'fbFilter'", FloatingActionButton.class);
        view7f090111 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fbFilterClick();
            }
        });
        target.progress_wheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progress_wheel'", ProgressBar.class);
        target.frameFab = Utils.findRequiredViewAsType(source, R.id.frame_fab, "field 'frameFab'", FrameLayout.class);
        target.llSelected = Utils.findRequiredViewAsType(source, R.id.llSelected, "field 'llSelected'", LinearLayout.class);
        // tvDone and tvCancel are click targets only, so they are kept for unbind but not stored
        // on the activity.
        view = Utils.findRequiredView(source, R.id.tvDone, "method 'tvSortDoneClick'");
        view7f0902e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvSortDoneClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCancel, "method 'tvCancelClick'");
        view7f0902e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvCancelClick();
            }
        });
    }

    @Override
    public void unbind() {
        CarListingActivity target = this.target;
        // A second call throws instead of failing on the view fields that were already set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCarList = null;
        target.rvSort = null;
        target.rvSelected = null;
        target.bottom_sheet = null;
        target.filterSortingMenu = null;
        target.fbSort = null;
        target.fbFilter = null;
        target.progress_wheel = null;
        target.frameFab = null;
        target.llSelected = null;

        // Detaching the listeners drops their references to the activity.
        view7f090112.setOnClickListener(null);
        view7f090112 = null;
        view7f090111.setOnClickListener(null);
        view7f090111 = null;
        view7f0902e6.setOnClickListener(null);
        view7f0902e6 = null;
        view7f0902e0.setOnClickListener(null);
        view7f0902e0 = null;
    }
}
