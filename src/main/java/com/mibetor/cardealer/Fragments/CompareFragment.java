/*
 * Shows the two car-comparison slots, reading their contents from a JSON list kept in
 * AppPreference. The index field of each stored entry (0 or 1) decides whether it fills the left
 * or the right slot. loadViewForCode rebuilds both slots from preferences; it runs when the view
 * is first built, on every onResume and after each removal. A close icon that is visible marks its
 * slot as filled: onClick opens the car listing only for a slot whose icon is hidden. Removing a
 * car rewrites the preference. The compare button opens CompreCarActivity once two cars are
 * stored.
 */
package com.mibetor.cardealer.Fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mibetor.cardealer.Activitys.CarListingActivity;
import com.mibetor.cardealer.Activitys.CompreCarActivity;
import com.mibetor.cardealer.Models.AddtoCompareCustom;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.AppPreference;
import com.mibetor.cardealer.Utills.BaseActivity;
import com.mibetor.cardealer.Utills.Constant;
import com.mibetor.cardealer.Utills.CustomTextView;
import com.mibetor.cardealer.Utills.Helper;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class CompareFragment extends Fragment implements View.OnClickListener {
    /**
     * The inflated view is kept between onCreateView calls, so binding and the first load run once
     * per fragment instance.
     */
    private View root_view;
    @BindView(R.id.imageView1)
    ImageView imageView1;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.iv_Close2)
    ImageView iv_Close2;
    @BindView(R.id.iv_Close1)
    ImageView iv_Close1;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.progress_bar1)
    ProgressBar progressBar1;
    @BindView(R.id.iv_Vs)
    ImageView ivVs;
    /**
     * Mirrors the stored JSON and is replaced on each load; Gson returns null when the stored
     * string is null or empty, so every use checks for null.
     */
    private ArrayList<AddtoCompareCustom> addtoCompareCustoms = new ArrayList<>();
    @BindView(R.id.tv_CompareNow)
    CustomTextView tvCompareNow;
    @BindView(R.id.tv_title)
    CustomTextView tvTitle;
    @BindView(R.id.ns_main)
    NestedScrollView nsMain;
    private AppPreference mAppPreference;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (root_view == null) {
            // Layout is inflated without a parent; ButterKnife must bind before the helper methods
            // touch any bound field.
            root_view = View.inflate(getContext(), R.layout.fragment_compare, null);
            ButterKnife.bind(this, root_view);
            mAppPreference = new AppPreference(getActivity());
            setThemeApp();
            loadViewForCode();
            getIntentData();
        }
        return root_view;
    }

    /**
     * Resets scroll to the top and sets the toolbar title; the host activity has to be a
     * BaseActivity for these casts to work.
     */
    private void setThemeApp() {
        nsMain.fullScroll(View.FOCUS_UP);
        nsMain.scrollTo(0, 0);
        ((BaseActivity) getActivity()).setToolBarTitle(getResources().getString(R.string.comparecar), true);
        ((BaseActivity) getActivity()).showSearch();

    }

    /**
     * Takes the primary colour string from Helper and parses it, so that string must be in a
     * format Color.parseColor accepts; the colour tints the button, the title and the "vs" icon.
     */
    private void loadViewForCode() {
        ///////For Theme Color
        tvCompareNow.setBackgroundColor(Color.parseColor(Helper.getcolorPrimary(getActivity())));
        tvTitle.setTextColor(Color.parseColor(Helper.getcolorPrimary(getActivity())));
        PorterDuffColorFilter pdf = new PorterDuffColorFilter(Color.parseColor(Helper.getcolorPrimary(getActivity())), PorterDuff.Mode.SRC_ATOP);
        ivVs.setColorFilter(pdf);
        // Both close icons start hidden, so a slot with no stored entry shows no close icon and
        // counts as empty in onClick.
        iv_Close2.setVisibility(View.GONE);
        iv_Close1.setVisibility(View.GONE);
        Gson gson = new Gson();
        String json = mAppPreference.getAddtoCompare();
        Type type = new TypeToken<ArrayList<AddtoCompareCustom>>() {
        }.getType();
        addtoCompareCustoms = new ArrayList<>();

        addtoCompareCustoms = gson.fromJson(json, type);

        ///////////Set Images
        if (addtoCompareCustoms != null) {
            // One entry fills only the slot its index names. For example, [{index:1}] loads its
            // image into imageView2 with progressBar1 and shows iv_Close2, leaving the left slot
            // empty.
            if (addtoCompareCustoms.size() == 1) {
                if (addtoCompareCustoms.get(0).getIndex() == 0) {
                    // A null image URL loads Constant.placeHolderImage instead.
                    if (addtoCompareCustoms.get(0).getCar_Image() != null) {
                        Helper.setGlideProgress(getActivity(), addtoCompareCustoms.get(0).getCar_Image(), imageView1, progressBar);
                    } else {
                        Helper.setGlideProgress(getActivity(), Constant.placeHolderImage, imageView1, progressBar);
                    }
                    iv_Close1.setVisibility(View.VISIBLE);
                } else {
                    if (addtoCompareCustoms.get(0).getCar_Image() != null) {
                        Helper.setGlideProgress(getActivity(), addtoCompareCustoms.get(0).getCar_Image(), imageView2, progressBar1);
                    } else {
                        Helper.setGlideProgress(getActivity(), Constant.placeHolderImage, imageView2, progressBar1);
                    }

                    iv_Close2.setVisibility(View.VISIBLE);
                }
            }

            // With two entries, the first goes left if its index is 0 and right otherwise, and the
            // second takes the other slot. A list of more than two entries matches neither size
            // check and fills no slot.
            if (addtoCompareCustoms.size() == 2) {
                if (addtoCompareCustoms.get(0).getIndex() == 0) {
                    if (addtoCompareCustoms.get(0).getCar_Image() != null) {
                        Helper.setGlideProgress(getActivity(), addtoCompareCustoms.get(0).getCar_Image(), imageView1, progressBar);
                    } else {
                        Helper.setGlideProgress(getActivity(), Constant.placeHolderImage, imageView1, progressBar);
                    }

                    iv_Close1.setVisibility(View.VISIBLE);
                    if (addtoCompareCustoms.get(1).getCar_Image() != null) {
                        Helper.setGlideProgress(getActivity(), addtoCompareCustoms.get(1).getCar_Image(), imageView2, progressBar1);
                    } else {
                        Helper.setGlideProgress(getActivity(), Constant.placeHolderImage, imageView2, progressBar1);
                    }

                    iv_Close2.setVisibility(View.VISIBLE);
                } else {
                    if (addtoCompareCustoms.get(0).getCar_Image() != null) {
                        Helper.setGlideProgress(getActivity(), addtoCompareCustoms.get(0).getCar_Image(), imageView2, progressBar1);
                    } else {
                        Helper.setGlideProgress(getActivity(), Constant.placeHolderImage, imageView2, progressBar1);
                    }

                    iv_Close2.setVisibility(View.VISIBLE);

                    if (addtoCompareCustoms.get(1).getCar_Image() != null) {
                        Helper.setGlideProgress(getActivity(), addtoCompareCustoms.get(1).getCar_Image(), imageView1, progressBar);
                    } else {
                        Helper.setGlideProgress(getActivity(), Constant.placeHolderImage, imageView1, progressBar);
                    }

                    iv_Close1.setVisibility(View.VISIBLE);
                }
            }
        }

        // Listeners are set again on each load, replacing the ones already there.
        imageView1.setOnClickListener(this);
        imageView2.setOnClickListener(this);
        iv_Close2.setOnClickListener(this);
        iv_Close1.setOnClickListener(this);
        tvCompareNow.setOnClickListener(this);

    }

    @Override
    public void onResume() {
        // Reloads from preferences before the checks below, so a car picked in another screen is
        // counted. If the static Constant.isCompare is set and two cars are stored, the comparison
        // screen opens at once; this method never clears that flag.
        loadViewForCode();
        if (Constant.isCompare) {
            if (addtoCompareCustoms != null && addtoCompareCustoms.size() == 2) {
                startActivity(new Intent(getActivity(), CompreCarActivity.class));
            }

        }
        checkforCompare();
        setThemeApp();
        super.onResume();
    }

    /**
     * Sets the button text: the compare string when exactly two cars are stored, otherwise the
     * prompt to add cars.
     */
    private void checkforCompare() {
        if (addtoCompareCustoms != null && addtoCompareCustoms.size() == 2) {
            tvCompareNow.setText(getResources().getString(R.string.compare));
        } else {
            tvCompareNow.setText(getResources().getString(R.string.addcomparecar));
        }

    }

    /**
     * Has no body; it is still called once from onCreateView.
     */
    public void getIntentData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_CompareNow:
                // A null list and a list with fewer than two entries show different toasts; two or
                // more entries open the comparison screen.
                if (addtoCompareCustoms != null) {
                    if (addtoCompareCustoms.size() < 2) {
                        Helper.showToast(getActivity(), "Please add two cars for compare");
                    } else {
                        startActivity(new Intent(getActivity(), CompreCarActivity.class));
                    }
                } else {
                    Helper.showToast(getActivity(), "Please select two cars for compare");
                }
                break;
            case R.id.imageView1:
                // Opens the listing in compare mode only when this slot is empty, passing the
                // price range and filter attributes kept in Constant for comparison.
                if (iv_Close1.getVisibility() == View.GONE) {
                    Intent intent = new Intent(getActivity(), CarListingActivity.class);
                    intent.putExtra(Constant.Form, "compare");
                    intent.putExtra(Constant.MIN_PRICE, Constant.MIN_PRICE_Compare);
                    intent.putExtra(Constant.MAX_PRICE, Constant.MAX_PRICE_Compare);
                    intent.putStringArrayListExtra(Constant.FILTER_ATTRIBUTE, Constant.FILTER_ATTRIBUTE_Compare);
                    startActivity(intent);
                }
                break;
            case R.id.imageView2:
                if (iv_Close2.getVisibility() == View.GONE) {
                    Intent intent = new Intent(getActivity(), CarListingActivity.class);
                    intent.putExtra(Constant.Form, "compare");
                    intent.putExtra(Constant.MIN_PRICE, Constant.MIN_PRICE_Compare);
                    intent.putExtra(Constant.MAX_PRICE, Constant.MAX_PRICE_Compare);
                    intent.putStringArrayListExtra(Constant.FILTER_ATTRIBUTE, Constant.FILTER_ATTRIBUTE_Compare);
                    startActivity(intent);
                }
                break;
            case R.id.iv_Close1:
                // Shows the default drawable and hides the close icon at once; removecar then
                // reloads the slots and updates the button text.
                imageView1.setImageResource(R.drawable.carimageone);
                iv_Close1.setVisibility(View.GONE);
                removecar(0);
                break;
            case R.id.iv_Close2:
                imageView2.setImageResource(R.drawable.carimageone);
                iv_Close2.setVisibility(View.GONE);
                removecar(1);
                break;
            default:
                break;

        }
    }

    /**
     * Removes the first entry whose stored index equals Index, not the entry at that list
     * position. For example, with [{index:1},{index:0}], removecar(0) removes position 1, leaving
     * [{index:1}], which then shows in the right slot. If no entry matches, nothing is removed,
     * but the list is still saved and reloaded.
     */
    private void removecar(int Index) {
        for (int i = 0; i < addtoCompareCustoms.size(); i++) {
            if (addtoCompareCustoms.get(i).getIndex() == Index) {
                addtoCompareCustoms.remove(i);
                break;
            }
        }

        Gson gson = new Gson();
        // An emptied list is saved as "[]", which reads back as an empty list rather than null.
        String json = gson.toJson(addtoCompareCustoms);
        mAppPreference.setAddtoCompare(json);
        loadViewForCode();
        checkforCompare();
    }

}
