/*
 * Controls the bottom navigation bar. bindView binds the views with ButterKnife from the given
 * root, remembers the activity and colours the bar and home button with the stored primary colour.
 * Each click handler highlights its own tab with setSelected, resets the other three with
 * setUnSelected and swaps the matching fragment into llFragment through addFragment. bindView must
 * run before anything else, since the views and the activity are null until then.
 */
package com.mibetor.cardealer.Utills;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mibetor.cardealer.Activitys.HomeActivity;
import com.mibetor.cardealer.Fragments.CompareFragment;
import com.mibetor.cardealer.Fragments.FavoriteFragment;
import com.mibetor.cardealer.Fragments.HomeFragment;
import com.mibetor.cardealer.Fragments.MoreFragment;
import com.mibetor.cardealer.Fragments.NewsFragment;
import com.mibetor.cardealer.R;

public class BottomBar {

    /**
     * ButterKnife fills these fields in bindView, so every id must exist under the bound view or
     * binding fails.
     */
    @BindView(R.id.llFavorite)
    LinearLayout llFavorite;
    @BindView(R.id.ivfavorite)
    ImageView ivfavorite;
    @BindView(R.id.tvFavorite)
    CustomTextView tvFavorite;
    @BindView(R.id.llCompare)
    LinearLayout llCompare;
    @BindView(R.id.ivCompare)
    ImageView ivCompare;
    @BindView(R.id.tvCompare)
    CustomTextView tvCompare;
    @BindView(R.id.ftHome)
    FloatingActionButton ftHome;
    @BindView(R.id.llNews)
    LinearLayout llNews;
    @BindView(R.id.ivNews)
    ImageView ivNews;
    @BindView(R.id.tvNews)
    CustomTextView tvNews;
    @BindView(R.id.llMore)
    LinearLayout llMore;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.tvMore)
    CustomTextView tvMore;
    @BindView(R.id.llBottomColor)
    LinearLayout llBottomColor;

    /**
     * This activity is needed for the colour lookups and the fragment manager; it is null until
     * bindView runs.
     */
    private Activity activity;
    private String activityname;

    public void bindView(Activity activity, View view, String activityname) {
        ButterKnife.bind(this, view);
        this.activity = activity;
        this.activityname = activityname;
        // This is the same primary-colour lookup the toolbar uses; an unparsable colour string
        // makes Color.parseColor throw here.
        llBottomColor.setBackgroundColor(Color.parseColor(Helper.getcolorPrimary(activity)));
        ftHome.setColorFilter(Color.parseColor(Helper.getcolorPrimary(activity)));
    }

    /**
     * Compare listens on its whole llCompare layout, while the favorite, news and more tabs listen
     * only on their icons, so taps elsewhere in those layouts are not handled by these methods.
     */
    @OnClick(R.id.llCompare)
    public void CompareClick()
    {
        setSelected(ivCompare, tvCompare, llCompare);
        setUnSelected(ivMore, tvMore, llMore);
        setUnSelected(ivNews, tvNews, llNews);
        setUnSelected(ivfavorite, tvFavorite, llFavorite);
        addFragment(R.id.llFragment, new CompareFragment(), "Compare", "Compare");
    }

    @OnClick(R.id.ivfavorite)
    public void ivfavoriteClick()
    {
        setSelected(ivfavorite, tvFavorite,llFavorite);
        setUnSelected(ivCompare, tvCompare, llCompare);
        setUnSelected(ivMore, tvMore, llMore);
        setUnSelected(ivNews, tvNews, llNews);
        addFragment(R.id.llFragment, new FavoriteFragment(), "Favorite", "Favorite");
    }

    /**
     * Home highlights no tab: all four side tabs are reset to unselected, and only the fragment
     * changes.
     */
    @OnClick(R.id.ftHome)
    public void ftHomeClick()
    {
        setUnSelected(ivNews, tvNews, llNews);
        setUnSelected(ivfavorite, tvFavorite, llFavorite);
        setUnSelected(ivCompare, tvCompare, llCompare);
        setUnSelected(ivMore, tvMore, llMore);
        addFragment(R.id.llFragment, new HomeFragment(), "Home", "Home");

    }

    @OnClick(R.id.ivNews)
    public void ivNewsClick()
    {
        setSelected(ivNews, tvNews, llNews);
        setUnSelected(ivfavorite, tvFavorite, llFavorite);
        setUnSelected(ivCompare, tvCompare, llCompare);
        setUnSelected(ivMore, tvMore, llMore);
        // The news tab uses the tag "Blog". addFragment looks fragments up by this tag, so it must
        // match whatever tag is used to find this fragment elsewhere.
        addFragment(R.id.llFragment, new NewsFragment(), "Blog", "Blog");
    }

    @OnClick(R.id.ivMore)
    public void ivMoreClick()
    {
        setSelected(ivMore, tvMore, llMore);
        setUnSelected(ivNews, tvNews, llNews);
        setUnSelected(ivfavorite, tvFavorite, llFavorite);
        setUnSelected(ivCompare, tvCompare, llCompare);
        addFragment(R.id.llFragment, new MoreFragment(), "More", "More");
    }

    /*
     * Set Theme Color to Selected Action
     *
     * */

    public void setSelected(ImageView ivMain, CustomTextView textview, LinearLayout layout)
    {
        // Gives the selected tab a white background with its icon and text tinted in the primary
        // colour, the reverse of setUnSelected.
        textview.setTextColor(Color.parseColor(Helper.getcolorPrimary(activity)));
        ivMain.setColorFilter(Color.parseColor(Helper.getcolorPrimary(activity)));
        layout.setBackgroundResource(R.color.white);
    }

    /*
     * White icon and text on the theme colour for unselected actions
     * */
    public void setUnSelected(ImageView ivMain, CustomTextView textview, LinearLayout layout)
    {
        textview.setTextColor(Color.WHITE);
        ivMain.setColorFilter(Color.WHITE);

        // An unselected tab takes the bar's primary colour as its background, so it blends with
        // llBottomColor.
        layout.setBackgroundColor(Color.parseColor(Helper.getcolorPrimary(activity)));
    }

    /**
     * Reuses a fragment already registered under fragmentTag, otherwise uses the new instance
     * passed in. replace removes the previous fragment and is not added to the back stack, so a
     * tag is usually found only while its fragment is the one showing, such as when its own tab is
     * tapped again.
     */
    protected void addFragment(int containerViewId, Fragment fragment, String fragmentTag, String backStackStateName) {

        Fragment fragmentToShow;

            // The cast throws ClassCastException unless the bound activity is a HomeActivity.
            FragmentManager fragmentManager = ((HomeActivity) activity).getSupportFragmentManager();
            if (fragmentManager.findFragmentByTag(fragmentTag) != null) {
                fragmentToShow = fragmentManager.findFragmentByTag(fragmentTag);
            } else {
                fragmentToShow = fragment;
            }

            ((HomeActivity) activity).getSupportFragmentManager()
                    .beginTransaction()
                    .replace(containerViewId, fragmentToShow, fragmentTag)
                    .commit();

    }
}
