/*
 * Wires CarDetailActivity's view fields and three click handlers to the views in a layout, and
 * undoes that wiring on request. The constructor looks up each view by id under a root view,
 * stores it on the activity, and for three of them also keeps a private reference so their
 * listeners can be detached later. unbind clears every field set here and the three listeners, and
 * may run only once per binding. Any lookup fails with an exception if the id is missing or the
 * view has a different type, so the layout must be set on the activity before binding.
 */
package com.mibetor.cardealer.Activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.LabelView;

public class CarDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which is how a second unbind call is detected.
     */
    private CarDetailActivity target;

    /**
     * Kept only so unbind can remove the click listener set on this view.
     */
    private View view7f090306;

    private View view7f0902fe;

    private View view7f0901a6;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window content; setContentView must already have been called or the lookups throw.
     */
    public CarDetailActivity_ViewBinding(CarDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CarDetailActivity_ViewBinding(final CarDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is absent or the view is not of the given class.
        target.imagesPager = Utils.findRequiredViewAsType(source, R.id.images_Pager, "field 'imagesPager'", ViewPager.class);
        target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
        target.rvReviewStamps = Utils.findRequiredViewAsType(source, R.id.rv_review_stamps, "field 'rvReviewStamps'", RecyclerView.class);
        target.rvRelated = Utils.findRequiredViewAsType(source, R.id.rv_Related, "field 'rvRelated'", RecyclerView.class);
        target.rvTabs = Utils.findRequiredViewAsType(source, R.id.rv_tabs, "field 'rvTabs'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        // The view is looked up once and reused for the field, the saved listener reference and
        // the click handler.
        view = Utils.findRequiredView(source, R.id.tv_Contact_Seller, "field 'tvContactSeller' and method 'llFinanceCalculater'");
        target.tvContactSeller = Utils.castView(view, R.id.tv_Contact_Seller, "field 'tvContactSeller'", TextView.class);
        view7f090306 = view;
        // The debouncing listener drops a tap that arrives while an earlier click is still being
        // dispatched, so a quick double tap runs llFinanceCalculater only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                 // Tapping the contact-seller text runs the activity's llFinanceCalculater method.
                 target.llFinanceCalculater();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Add_Compare, "field 'tvAddCompare' and method 'AddtoCompare'");
        target.tvAddCompare = Utils.castView(view, R.id.tv_Add_Compare, "field 'tvAddCompare'", TextView.class);
        view7f0902fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                 // Tapping the add-compare text runs the activity's AddtoCompare method.
                 target.AddtoCompare();
            }
        });
        target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_Model, "field 'tvModel'", TextView.class);
        target.tvRegular = Utils.findRequiredViewAsType(source, R.id.tv_Regular, "field 'tvRegular'", TextView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_Share, "field 'tvShare'", TextView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_Share, "field 'ivShare'", ImageView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_ShareNow, "field 'llShareNow' and method 'ivShareClick'");
        target.llShareNow = Utils.castView(view, R.id.ll_ShareNow, "field 'llShareNow'", LinearLayout.class);
        view7f0901a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                 // Tapping the whole ll_ShareNow row, not just ivShare, runs the activity's
                 // ivShareClick method.
                 target.ivShareClick();
            }
        });
        target.tvRelated = Utils.findRequiredViewAsType(source, R.id.tv_Related, "field 'tvRelated'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_City, "field 'tvCity'", TextView.class);
        target.tvHighway = Utils.findRequiredViewAsType(source, R.id.tv_highway, "field 'tvHighway'", TextView.class);
        target.llMenus = Utils.findRequiredViewAsType(source, R.id.ll_Menus, "field 'llMenus'", LinearLayout.class);
        target.ivAddFavorite = Utils.findRequiredViewAsType(source, R.id.ivAddFavorite, "field 'ivAddFavorite'", ImageView.class);
        target.LabelView = Utils.findRequiredViewAsType(source, R.id.label_txt, "field 'LabelView'", LabelView.class);
    }

    @Override
    public void unbind() {
        CarDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the other steps makes any later unbind call throw instead of
        // running again.
        this.target = null;

        // Nulling the fields lets the activity drop its references to the views after it is torn
        // down.
        target.imagesPager = null;
        target.rvImages = null;
        target.rvReviewStamps = null;
        target.rvRelated = null;
        target.rvTabs = null;
        target.toolbar = null;
        target.llContent = null;
        target.tvContactSeller = null;
        target.tvAddCompare = null;
        target.tvModel = null;
        target.tvRegular = null;
        target.tvShare = null;
        target.ivShare = null;
        target.ivIcon = null;
        target.llShareNow = null;
        target.tvRelated = null;
        target.tvCity = null;
        target.tvHighway = null;
        target.llMenus = null;
        target.ivAddFavorite = null;
        target.LabelView = null;

        // The anonymous listeners capture the activity, so removing them stops the views from
        // keeping it reachable.
        view7f090306.setOnClickListener(null);
        view7f090306 = null;
        view7f0902fe.setOnClickListener(null);
        view7f0902fe = null;
        view7f0901a6.setOnClickListener(null);
        view7f0901a6 = null;
    }
}
