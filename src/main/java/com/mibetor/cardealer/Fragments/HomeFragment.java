/*
 * Builds and runs the home screen of the car dealer app. On first creation it binds the views,
 * creates the banner pager and four RecyclerView adapters, then requests the home payload over
 * Retrofit. A successful response goes to setData, which fills the adapters, shows or hides each
 * section, and copies the price range, filter attributes, form flags and configuration into static
 * Constant fields that other screens read. Pull-to-refresh re-creates every adapter and reloads.
 * The used/new toggle swaps the car list from the last kept payload, and brand taps and the
 * view-all links open the car listing with that payload's price range and filters. The adapters
 * must exist before the load callback runs and before onResume notifies them.
 */
package com.mibetor.cardealer.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mibetor.cardealer.Activitys.CarListingActivity;
import com.mibetor.cardealer.Activitys.HomeActivity;
import com.mibetor.cardealer.Activitys.SearchActivity;
import com.mibetor.cardealer.Adapters.BannerViewPagerAdapter;
import com.mibetor.cardealer.Adapters.HomeBrandAdapter;
import com.mibetor.cardealer.Adapters.HomeCarListAdapter;
import com.mibetor.cardealer.Adapters.HomePopularAdapter;
import com.mibetor.cardealer.Adapters.HomeReasonToBuyAdapter;
import com.mibetor.cardealer.Api.ApiInterface;
import com.mibetor.cardealer.Api.RetrofitClient;
import com.mibetor.cardealer.Interface.OnClickListener;
import com.mibetor.cardealer.Models.HomeResponce;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.AppPreference;
import com.mibetor.cardealer.Utills.BaseActivity;
import com.mibetor.cardealer.Utills.Constant;
import com.mibetor.cardealer.Utills.CustomTextView;
import com.mibetor.cardealer.Utills.GridDividerDecoration;
import com.mibetor.cardealer.Utills.Helper;
import com.mibetor.cardealer.Utills.LanguageHelper;

import java.util.ArrayList;
import java.util.Timer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnClickListener so it can be handed to HomeBrandAdapter as the listener. The OnClick
 * method below acts only on the "car_make" view name.
 */
public class HomeFragment extends Fragment implements OnClickListener {
    private static final String TAG = "HomeFragment";
    @BindView(R.id.vpBanner)
    ViewPager vpBanner;
    @BindView(R.id.layoutDots)
    LinearLayout layoutDots;
    @BindView(R.id.rvCar)
    RecyclerView rvCar;
    public static Timer timer;
    /**
     * Indicator images under the banner. Each addBottomDots call rebuilds this array with one
     * entry per banner page.
     */
    private ImageView[] dots;
    /**
     * Index of the last page selected in the banner pager. In this class it is written only by
     * onPageSelected.
     */
    private int currentPosition;
    @BindView(R.id.tvTopBrand)
    CustomTextView tvTopBrand;
    @BindView(R.id.rvTopBrands)
    RecyclerView rvTopBrands;

    @BindView(R.id.tvReasonToBuy)
    CustomTextView tvReasonToBuy;

    @BindView(R.id.tvUserCar)
    CustomTextView tvUserCar;
    @BindView(R.id.tv_Search)
    CustomTextView tvSearch;


    @BindView(R.id.llUserCar)
    LinearLayout llUserCar;
    @BindView(R.id.tvViewMore)
    CustomTextView tvViewMore;

    @BindView(R.id.tvNewCar)
    CustomTextView tvNewCar;


    @BindView(R.id.ivUserCar)
    ImageView ivUserCar;
    @BindView(R.id.ivNewCar)
    ImageView ivNewCar;

    @BindView(R.id.llNewCar)
    LinearLayout llNewCar;


    @BindView(R.id.llPopularCar)
    LinearLayout llPopularCar;
    @BindView(R.id.rvPopular)
    RecyclerView rvPopular;
    @BindView(R.id.ll_pager )
    LinearLayout llPager;
    private BannerViewPagerAdapter bannerViewPagerAdapter;
    private HomeCarListAdapter homeCarListAdapter;
    private HomeBrandAdapter homeBrandAdapter;
    private HomeReasonToBuyAdapter homeReasonToBuyAdapter;
    @BindView(R.id.tvPopularCar)
    CustomTextView tvPopularCar;
    private HomePopularAdapter homePopularAdapter;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.rvResonToBuy)
    RecyclerView rvResonToBuy;

    @BindView(R.id.ll_ReasonToBuy)
    LinearLayout llReasonToBuy;
    @BindView(R.id.llCarList)
    LinearLayout llCarList;
    @BindView(R.id.llCar)
    LinearLayout llCar;
    @BindView(R.id.llBrands)
    LinearLayout llBrands;
    @BindView(R.id.ns_main)
    NestedScrollView nsMain;

    /**
     * Last successful home payload. It stays null until the first successful response, and while
     * it is null the used/new toggles and goToCarList leave the list and screen unchanged. setData
     * replaces it with a fresh wrapper whose only filled field is data.
     */
    private HomeResponce homeResponce;
    private AppPreference mAppPreference;

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Cached inflated layout that outlives view re-creation. Because of it, onCreateView inflates,
     * binds and loads only the first time; later calls return the same views, adapters and loaded
     * data.
     */
    private View root_view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // First creation only. Adapters are created before getHomeData because its asynchronous
        // callback pushes the payload into them through setData; a null adapter there would crash.
        if (root_view == null) {
            // Inflated with no parent, so nothing is attached here; the fragment framework
            // attaches whatever onCreateView returns.
            root_view = inflater.inflate(R.layout.fragment_home, null);
            ButterKnife.bind(this, root_view);
            mAppPreference = new AppPreference(getActivity());

            setBannerView();
            setHomeCarListAdapter();
            setPopularAdapter();
            setHomeTopBrandAdapter();
            setReasonToButAdapter();
            getHomeData();


            // A refresh rebuilds every adapter before reloading, so each list starts empty and is
            // refilled only when the new response arrives. settheme first repaints the toolbar,
            // bottom bar and toggle, and resets the toggle to the new-car tab.
            swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                public void onRefresh() {
                    settheme();
                    setBannerView();
                    setHomeCarListAdapter();
                    setPopularAdapter();
                    setHomeTopBrandAdapter();
                    setReasonToButAdapter();
                    getHomeData();

                }
            });
            swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);


        }
        // Runs on every view creation, including reuse of the cached root, so the host's toolbar,
        // bottom bar and toggle are repainted each time this view is returned.
        settheme();

        return root_view;
    }


    /**
     * Resets the toolbar and scroll position, then asks all five adapters to rebind their current
     * items. This relies on onCreateView having created them, which it does on its first run,
     * before any resume.
     */
    @Override
    public void onResume() {
        setThemeApp();
        bannerViewPagerAdapter.notifyDataSetChanged();
        homeCarListAdapter.notifyDataSetChanged();
        homePopularAdapter.notifyDataSetChanged();
        homeBrandAdapter.notifyDataSetChanged();
        homeReasonToBuyAdapter.notifyDataSetChanged();
        super.onResume();
    }

    /**
     * Casts the host to BaseActivity, so the fragment must be hosted by a BaseActivity subclass;
     * any other host throws ClassCastException here.
     */
    private void setThemeApp() {
        ((BaseActivity) getActivity()).setToolBarTitle(getResources().getString(R.string.home), true);
        ((BaseActivity) getActivity()).showSearch();
        nsMain.fullScroll(NestedScrollView.FOCUS_UP);
        // fullScroll moves focus and scroll toward the top; scrollTo(0, 0) then sets the offset to
        // the very top directly.
        nsMain.scrollTo(0, 0);

    }

    /**
     * A span count of 1 with HORIZONTAL orientation gives a single sideways-scrolling row. Nested
     * scrolling is turned off so vertical drags stay with the outer NestedScrollView.
     */
    private void setPopularAdapter() {
        homePopularAdapter = new HomePopularAdapter(getActivity());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false);

        rvPopular.setLayoutManager(gridLayoutManager);
        rvPopular.setItemAnimator(new DefaultItemAnimator());
        rvPopular.setAdapter(homePopularAdapter);
        rvPopular.setNestedScrollingEnabled(false);
    }

    /**
     * Span count 1 in vertical orientation gives one car per row. A new adapter is created on each
     * call, so earlier items are dropped until setData or a toggle refills it.
     */
    private void setHomeCarListAdapter() {
        homeCarListAdapter = new HomeCarListAdapter(getActivity());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        rvCar.setLayoutManager(gridLayoutManager);
        rvCar.setItemAnimator(new DefaultItemAnimator());
        rvCar.setAdapter(homeCarListAdapter);
        rvCar.setNestedScrollingEnabled(false);
    }

    /**
     * Two-column grid. This method runs again on every refresh while the same RecyclerView
     * persists, so the divider is added only when none is present; without the check, each refresh
     * would stack another divider.
     */
    private void setReasonToButAdapter() {
        homeReasonToBuyAdapter = new HomeReasonToBuyAdapter(getActivity());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rvResonToBuy.setLayoutManager(gridLayoutManager);
        if (rvResonToBuy.getItemDecorationCount() == 0)
            rvResonToBuy.addItemDecoration(new GridDividerDecoration(getActivity()));
        rvResonToBuy.setItemAnimator(new DefaultItemAnimator());
        rvResonToBuy.setAdapter(homeReasonToBuyAdapter);
        rvResonToBuy.setNestedScrollingEnabled(false);

    }

    /**
     * Four-column grid. The fragment is passed to the adapter as its listener, so brand taps come
     * back through OnClick.
     */
    private void setHomeTopBrandAdapter() {
        homeBrandAdapter = new HomeBrandAdapter(getActivity(), this);
        GridLayoutManager gridLayoutManager;

        gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        rvTopBrands.setLayoutManager(gridLayoutManager);
        rvTopBrands.setItemAnimator(new DefaultItemAnimator());
        rvTopBrands.setAdapter(homeBrandAdapter);
        rvTopBrands.setNestedScrollingEnabled(false);
    }


    /**
     * The first dots are drawn from the new adapter's count before any slides are loaded. setData
     * redraws them after addAll.
     */
    private void setBannerView() {
        //Banner
        bannerViewPagerAdapter = new BannerViewPagerAdapter(getActivity());
        vpBanner.setAdapter(bannerViewPagerAdapter);
        addBottomDots(0, bannerViewPagerAdapter.getCount());
        vpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Redraws every dot with the new page highlighted. The count is read from the
                // pager's current adapter, so it matches the adapter set most recently.
                addBottomDots(position, vpBanner.getAdapter().getCount());
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Clears the dot row and creates length gray dots, each with 7 px of right padding, then marks
     * currentPage as selected. For example, currentPage 2 with length 4 gives gray, gray,
     * selected, gray. With length 0 no dots are added and none is highlighted.
     */
    private void addBottomDots(int currentPage, int length) {
        layoutDots.removeAllViews();
        dots = new ImageView[length];
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(getActivity());
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.ic_gray_unselected));
            dots[i].setPadding(0, 0, 7, 0);
            layoutDots.addView(dots[i]);
        }
        if (dots.length > 0 && dots.length >= currentPage) {
            dots[currentPage].setImageDrawable(getResources().getDrawable(R.drawable.ic_banner_selected));
        }
    }

    //Used Car Click
    @OnClick(R.id.llUserCar)
    public void llUsedCarClick() {
        // The toggle colours change even before any data has loaded; the list content changes only
        // once homeResponce is set. A null or empty used list hides the RecyclerView but leaves
        // the adapter's previous items in place.
        setUsedNewCarTheme(false);
        if (homeResponce != null) {
            if (homeResponce.data.usedCars != null && homeResponce.data.usedCars.size() > 0) {
                homeCarListAdapter.addAll(homeResponce.data.usedCars);
                rvCar.setVisibility(View.VISIBLE);

            } else {

                rvCar.setVisibility(View.GONE);
            }

        }
    }

    @OnClick(R.id.tv_Search)
    public void llSearchClick() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    //NewCarClick
    @OnClick(R.id.llNewCar)
    public void llNewCarClick() {
        // Mirrors the used-car click: the new-car tab is highlighted, then the list is refilled
        // from newCars or hidden.
        setUsedNewCarTheme(true);

        if (homeResponce != null) {
            if (homeResponce.data.newCars != null && homeResponce.data.newCars.size() > 0) {
                homeCarListAdapter.addAll(homeResponce.data.newCars);
                rvCar.setVisibility(View.VISIBLE);
            } else {
                rvCar.setVisibility(View.GONE);
            }
        }
    }


    @OnClick({R.id.tvViewMore})
    public void tvViewMoreClick() {

        // Passes an empty make, unlike brand taps, which pass the brand name through OnClick.
        goToCarList("");


    }

    @OnClick({R.id.tvPopularViewAll})
    public void tvPopularViewAllClick() {

        // Opens the same listing as "view more", with an empty make.
        goToCarList("");

    }


    /**
     * Offline, only a toast is shown and no request is sent. The blocking progress dialog is
     * skipped during a pull-to-refresh, so the swipe spinner is the only indicator on screen; it
     * stops on every outcome.
     */
    public void  getHomeData() {
        final JSONObject jsonObject = new JSONObject();
        // When offline, no request object is built and no progress dialog is shown; only the toast
        // and the spinner stop below run.
        if (Helper.isNetworkConnected(getActivity())) {
            try {
                // The catch only logs, so if put fails the request is still sent with whatever the
                // object holds.
                jsonObject.put("app-ver", "1.3.0");

            } catch (JSONException e) {
                Log.e("Json Exception = ", e.getMessage());
            }
            // A service instance is created on each load rather than kept in a field.
            ApiInterface apiInterface = RetrofitClient.createService(ApiInterface.class);

            //Show Progress Bar
            if (!swipeContainer.isRefreshing())
                Helper.showProgressBar(getActivity(), getResources().getString(R.string.please_wait));
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

            // The request path is "home" followed by the shared suffix in Constant.UpdateafterURL.
            String url = "home" + Constant.UpdateafterURL;
            Call<HomeResponce> call = apiInterface.callHomePage(url, body);
            Log.e(TAG, "home  Api: " + call.request().url().toString() + "\nP:- " + jsonObject.toString());
            call.enqueue(new Callback<HomeResponce>() {
                @Override
                public void onResponse(Call<HomeResponce> call, Response<HomeResponce> response) {
                    // Dismissed first on every response, even when the dialog was skipped during a
                    // refresh.
                    Helper.hideProgressBar();

                    // Retrofit returns a null body for non-2xx responses, so those responses,
                    // along with empty bodies, show the connection-problem toast, and the current
                    // content stays on screen.
                    if (response.body() != null) {
                        Log.e(TAG, "onResponse: " + new Gson().toJson(response.body()));
                        // When status is false, the server's message is shown and the previously
                        // loaded data stays as it was.
                        if (response.body().status) {
                            // The payload is kept here and kept again inside setData, which wraps
                            // the same data in a new object. It is then published to Constant.data
                            // for other screens, and only after setData has run.
                            homeResponce = response.body();
                            setData(response.body().data);
                            Constant.data = response.body().data;
                        } else {
                            Toast.makeText(getActivity(), response.body().message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.server_connection_problem), Toast.LENGTH_SHORT).show();
                    }
                    // Stops the swipe spinner on every response outcome, whether or not data was
                    // applied.
                    swipeContainer.setRefreshing(false);
                }

                @Override
                public void onFailure(Call<HomeResponce> call, Throwable t) {
                    // Network or conversion failures are only logged. No toast is shown, and the
                    // screen keeps its earlier content.
                    Log.e("error", t.toString());
                    Helper.hideProgressBar();
                    swipeContainer.setRefreshing(false);
                }
            });
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.check_connection), Toast.LENGTH_LONG).show();
            swipeContainer.setRefreshing(false);
        }

    }

    /**
     * Applies one payload in this order: theme, banner, price and filter globals, car list,
     * popular cars, brands, reason-to-buy blocks, then form flags and configuration globals.
     * Sections whose list is empty are hidden. Sections whose container object is null keep their
     * current visibility and title.
     */
    public void setData(HomeResponce.Data data) {
        homeResponce = new HomeResponce();
        homeResponce.data = data;
        //setSetteing
        setConfiguration(data.applicationConfiguration);
        if (data.homeSlider != null && data.homeSlider.size() != 0) {
            llPager.setVisibility(View.VISIBLE);
            bannerViewPagerAdapter.addAll(data.homeSlider);
            // Redraws the dots for the new slide count, with the first slide selected.
            addBottomDots(0, bannerViewPagerAdapter.getCount());
        } else {
            llPager.setVisibility(View.GONE);
        }

        // Both branches leave Constant.MIN_PRICE_Compare equal to data.priceRange.minPrice; they
        // differ only in what they log. The max-price block below follows the same pattern.
        if (data.priceRange.minPrice != 0) {
            Log.e(TAG, "minPrice: Dana if " + data.priceRange.minPrice);
            Constant.MIN_PRICE_Compare = data.priceRange.minPrice;
            Log.e(TAG, "minPrice: Dana if " + "Constant " + Constant.MIN_PRICE_Compare);

        } else {
            Log.e(TAG, "setData: else" + data.priceRange.minPrice);
            Constant.MIN_PRICE_Compare = 0;
            Log.e(TAG, "setData: else" + "Constant" + Constant.MIN_PRICE_Compare);

        }
        if (data.priceRange.maxPrice != 0) {
            Log.e(TAG, "maxPrice: Dana if " + data.priceRange.maxPrice);
            Constant.MAX_PRICE_Compare = data.priceRange.maxPrice;
            Log.e(TAG, "maxPrice: Dana if " + "Constant " + Constant.MIN_PRICE_Compare);

        } else {
            Log.e(TAG, "setData: else" + data.priceRange.maxPrice);
            Constant.MAX_PRICE_Compare = 0;
            Log.e(TAG, "setData: else" + "Constant" + Constant.MAX_PRICE_Compare);

        }
        // A null or empty attribute list is stored as null, not as an empty list, so code that
        // reads the constant must null-check it.
        if (data.listingSettings.filterAttributes != null && data.listingSettings.filterAttributes.size() != 0) {
            Log.e(TAG, "Attributes: Dana if " + new Gson().toJson(data.listingSettings.filterAttributes));
            Constant.FILTER_ATTRIBUTE_Compare = data.listingSettings.filterAttributes;
            Log.e(TAG, "Attributes: Dana if " + "Constant " + Constant.FILTER_ATTRIBUTE_Compare);

        } else {
            Log.e(TAG, "Attributes: Dana else " + new Gson().toJson(data.listingSettings.filterAttributes));
            Constant.FILTER_ATTRIBUTE_Compare = null;
            Log.e(TAG, "Attributes: Dana else " + "Constant " + new Gson().toJson(data.listingSettings.filterAttributes));

        }

        // If neither list has items, the car block and the search entry are hidden.
        if ((data.usedCars == null || data.usedCars.size() == 0) && (data.newCars == null || data.newCars.size() == 0)) {
            llCar.setVisibility(View.GONE);
            tvSearch.setVisibility(View.GONE);

            Log.e(TAG, "setData: if");

        } else if ((data.usedCars != null && data.usedCars.size() != 0) || (data.newCars != null && data.newCars.size() != 0)) {
            // If either list has items, the adapter is filled with newCars, which matches the
            // new-car highlight that settheme applies by default.
            llCar.setVisibility(View.VISIBLE);
            tvSearch.setVisibility(View.VISIBLE);
            tvSearch.setVisibility(View.VISIBLE);
            llCarList.setVisibility(View.VISIBLE);
            homeCarListAdapter.addAll(data.newCars);
            Log.e(TAG, "setData: elseif");


        } else {
            Log.e(TAG, "setData: else");
            llCar.setVisibility(View.GONE);
            tvSearch.setVisibility(View.GONE);


            llCarList.setVisibility(View.VISIBLE);
            if ((data.usedCars != null || data.usedCars.size() != 0)) {
                homeCarListAdapter.addAll(data.usedCars);

            } else {

                if ((data.newCars != null || data.newCars.size() != 0)) {
                    homeCarListAdapter.addAll(data.newCars);
                } else {
                    llCarList.setVisibility(View.GONE);

                }
            }

        }

        if (data.popularCars != null) {
            if (data.popularCars.titles != null)
                tvPopularCar.setText(data.popularCars.titles);

            // The popular section is shown only when its car list has items. Its title is replaced
            // only when the server sends one; otherwise the layout's text stays.
            if (data.popularCars.cars.size() > 0) {
                llPopularCar.setVisibility(View.VISIBLE);
                homePopularAdapter.addAll(data.popularCars.cars);
            } else {

                llPopularCar.setVisibility(View.GONE);

            }
        }
        if (data.topBrands != null) {
            if (data.topBrands.titles != null)
                tvTopBrand.setText(data.topBrands.titles);

            // Same rule for brands: the section is shown only when brands has items, and the title
            // is kept when none is sent.
            if (data.topBrands.brands.size() > 0) {
                llBrands.setVisibility(View.VISIBLE);
                homeBrandAdapter.addAll(data.topBrands.brands);
            } else {
                llBrands.setVisibility(View.GONE);

            }
        }

        if (data.htmlBlocks != null) {
            if (data.htmlBlocks.titles != null)
                if (data.htmlBlocks.titles != null)
                    tvReasonToBuy.setText(data.htmlBlocks.titles);
            // Section visibility changes only when status is true; with status false the section
            // keeps its earlier visibility and items. The title is passed to the adapter along
            // with the items.
            if (data.htmlBlocks.status) {
                if (data.htmlBlocks.items != null && data.htmlBlocks.items.size() > 0) {
                    llReasonToBuy.setVisibility(View.VISIBLE);
                    homeReasonToBuyAdapter.addAll(data.htmlBlocks.items, data.htmlBlocks.titles);
                } else {
                    llReasonToBuy.setVisibility(View.GONE);
                }
            }
        }

        // The static globals are set last. The theme colour from the same configuration was
        // already applied at the top through setConfiguration.
        setFormsAndConfiguration(getActivity(), data);
    }

    /**
     * Copies the server's form flags and application configuration into static Constant fields
     * that other screens read. Home calls it with each load, and the launcher before it opens a
     * shared car link.
     */
    public static void setFormsAndConfiguration(Activity activity, HomeResponce.Data data) {
        // A local preference object, because the method is static and cannot use the fragment's
        // field.
        AppPreference mAppPreference = new AppPreference(activity);
        // Each flag is copied when present and set to false when null. If forms itself is null,
        // every flag keeps its value from an earlier payload.
        if (data.forms != null) {
            {
                if (data.forms.requestInfo != null) {
                    Constant.request_info = data.forms.requestInfo;
                } else {
                    Constant.request_info = false;

                }
                if (data.forms.makeAnOffer != null) {
                    Constant.make_an_offer = data.forms.makeAnOffer;
                } else {
                    Constant.make_an_offer = false;

                }
                if (data.forms.scheduleTestDrive != null) {
                    Constant.schedule_test_drive = data.forms.scheduleTestDrive;
                } else {
                    Constant.schedule_test_drive = false;

                }
                if (data.forms.emailToFriend != null) {
                    Constant.email_to_friend = data.forms.emailToFriend;
                } else {
                    Constant.email_to_friend = false;

                }
                if (data.forms.financialForm != null) {
                    Constant.financial_form = data.forms.financialForm;
                } else {
                    Constant.financial_form = false;

                }
            }
        }

        // Each string setting is copied when non-empty and reset to "" otherwise, so an earlier
        // payload's values are cleared. When applicationConfiguration is null, the whole block is
        // skipped and the old values remain.
        if (data.applicationConfiguration != null) {
            if ((data.applicationConfiguration.defaultPlaceHolderImage != null) && (data.applicationConfiguration.defaultPlaceHolderImage.length() > 0)) {
                Constant.placeHolderImage = data.applicationConfiguration.defaultPlaceHolderImage;
            } else {
                Constant.placeHolderImage = "";
            }

            if ((data.applicationConfiguration.contactUsLink != null) && (data.applicationConfiguration.contactUsLink.length() > 0)) {
                Constant.ContactUs = data.applicationConfiguration.contactUsLink;
            } else {
                Constant.ContactUs = "";
            }

            if ((data.applicationConfiguration.blogDetailPageLink != null) && (data.applicationConfiguration.blogDetailPageLink.length() > 0)) {
                Constant.BlogDetailPageLink = data.applicationConfiguration.blogDetailPageLink;
                // The blog link is also saved in preferences. An empty link clears the constant
                // but leaves the saved preference unchanged.
                mAppPreference.seBlogDescription(data.applicationConfiguration.blogDetailPageLink);
            } else {
                Constant.BlogDetailPageLink = "";
            }

            if (data.applicationConfiguration.currencySettings != null) {
                if ((data.applicationConfiguration.currencySettings.currencySymbol != null) && (data.applicationConfiguration.currencySettings.currencySymbol.length() > 0)) {
                    // Html.fromHtml decodes HTML entities in the symbol, so a value such as
                    // "&euro;" is stored as "€".
                    Constant.currencySymbol = String.valueOf(Html.fromHtml(data.applicationConfiguration.currencySettings.currencySymbol));
                } else {
                    Constant.currencySymbol = "";
                }

                if ((data.applicationConfiguration.currencySettings.symbolPosition != null) && (data.applicationConfiguration.currencySettings.symbolPosition.length() > 0)) {
                    Constant.symbolPosition = data.applicationConfiguration.currencySettings.symbolPosition;
                } else {
                    Constant.symbolPosition = "";
                }

                if ((data.applicationConfiguration.currencySettings.seperator != null) && (data.applicationConfiguration.currencySettings.seperator.length() > 0)) {
                    Constant.seperator = data.applicationConfiguration.currencySettings.seperator;
                } else {
                    Constant.seperator = "";
                }

                if ((data.applicationConfiguration.currencySettings.thousandSeperatorSymbol != null) && (data.applicationConfiguration.currencySettings.thousandSeperatorSymbol.length() > 0)) {
                    Constant.thousandSeperatorSymbol = data.applicationConfiguration.currencySettings.thousandSeperatorSymbol;
                } else {
                    Constant.thousandSeperatorSymbol = "";
                }

                if ((data.applicationConfiguration.currencySettings.decimalSeparatorSymbol != null) && (data.applicationConfiguration.currencySettings.decimalSeparatorSymbol.length() > 0)) {
                    Constant.decimalSeparatorSymbol = data.applicationConfiguration.currencySettings.decimalSeparatorSymbol;
                } else {
                    Constant.decimalSeparatorSymbol = "";
                }

                if ((data.applicationConfiguration.currencySettings.decimalPlaces != null) && (data.applicationConfiguration.currencySettings.decimalPlaces.length() > 0)) {
                    Constant.decimalPlaces = data.applicationConfiguration.currencySettings.decimalPlaces;
                } else {
                    Constant.decimalPlaces = "";
                }

                if ((data.applicationConfiguration.currencySettings.currencyCode != null) && (data.applicationConfiguration.currencySettings.currencyCode.length() > 0)) {
                    Constant.currencyCode = data.applicationConfiguration.currencySettings.currencyCode;
                } else {
                    Constant.currencyCode = "";
                }

                // Sits inside the currencySettings block, so RTL setup and the language choice
                // below are skipped whenever currencySettings is null.
                if (activity instanceof BaseActivity)
                    ((BaseActivity) activity).setRTL();

                // The server language is used only when a stored default exists and is empty; a
                // null or non-empty stored default is left alone. Underscores become hyphens
                // before saving, so "en_US" is stored as "en-US".
                if ((mAppPreference.getDefaultLanguage() != null) && mAppPreference.getDefaultLanguage().isEmpty()) {

                    if ((data.applicationConfiguration.language != null) && (data.applicationConfiguration.language.length() > 0)) {
                        String locale = data.applicationConfiguration.language;

                        if (locale.contains("_")) {
                            locale = locale.replace("_", "-");
                        }
                        mAppPreference.setDefaultLanguage(locale);

                        LanguageHelper.setLanguage(activity, mAppPreference.getDefaultLanguage());
                    } else {
                        // With no server language, the stored default is reapplied unchanged.
                        LanguageHelper.setLanguage(activity, mAppPreference.getDefaultLanguage());
                    }

                }
            }

            // An active WPML setup can overwrite the stored default language, even one that the
            // check above left alone.
            if ((data.applicationConfiguration.wpml != null) && data.applicationConfiguration.wpml.isWpmlActive == true) {
                Constant.isWpmlActive = data.applicationConfiguration.wpml.isWpmlActive;

                if ((data.applicationConfiguration.wpml.wpmlDefaultLanguage != null) && (data.applicationConfiguration.wpml.wpmlDefaultLanguage.length() > 0)) {
                    mAppPreference.setDefaultLanguage(data.applicationConfiguration.wpml.wpmlDefaultLanguage);
                }

                // Both "1" and "3" store "3"; any other value leaves the saved URL format
                // unchanged. The language list below is updated only when this format field is
                // present.
                if (data.applicationConfiguration.wpml.wpmlLanguageUrlFormat != null) {
                    if ((data.applicationConfiguration.wpml.wpmlLanguageUrlFormat != null) && (data.applicationConfiguration.wpml.wpmlLanguageUrlFormat.length() > 0)) {
                        if (data.applicationConfiguration.wpml.wpmlLanguageUrlFormat.equalsIgnoreCase("1")) {
                            mAppPreference.setWpmlLanguageUrlFormat("3");
                        } else if (data.applicationConfiguration.wpml.wpmlLanguageUrlFormat.equalsIgnoreCase("3")) {
                            mAppPreference.setWpmlLanguageUrlFormat("3");
                        }
                    }

                    // Replaced with the server's list when it has entries; otherwise it becomes an
                    // empty list.
                    if ((data.applicationConfiguration.wpml.wpmlLanguages != null) && data.applicationConfiguration.wpml.wpmlLanguages.size() > 0) {
                        Constant.languageArrayList = new ArrayList<>();
                        Constant.languageArrayList = data.applicationConfiguration.wpml.wpmlLanguages;
                    } else {
                        Constant.languageArrayList = new ArrayList<>();
                    }
                }

            } else {
                // When WPML is inactive or absent, only the flag is reset; the language list and
                // the stored language keep their earlier values.
                Constant.isWpmlActive = false;
            }
        }
    }


    /**
     * The selected tab gets the primary-colour background with a white icon and text, and the
     * other tab gets a white background with primary-coloured icon and text. "View more" always
     * gets the primary colour. Color.parseColor throws IllegalArgumentException if Helper returns
     * an unparseable string.
     */
    public void setUsedNewCarTheme(boolean isNewCarClick) {
        if (isNewCarClick) {
            llNewCar.setBackgroundColor(Color.parseColor(Helper.getcolorPrimary(getActivity())));
            tvNewCar.setTextColor(getResources().getColor(R.color.white));
            ivNewCar.setColorFilter(Color.WHITE);
            llUserCar.setBackgroundColor(Color.WHITE);
            ivUserCar.setColorFilter(Color.parseColor(Helper.getcolorPrimary(getActivity())));
            tvUserCar.setTextColor(Color.parseColor(Helper.getcolorPrimary(getActivity())));
        } else {
            llUserCar.setBackgroundColor(Color.parseColor(Helper.getcolorPrimary(getActivity())));
            tvUserCar.setTextColor(getResources().getColor(R.color.white));
            ivUserCar.setColorFilter(Color.WHITE);
            llNewCar.setBackgroundColor(getResources().getColor(R.color.white));
            ivNewCar.setColorFilter(Color.parseColor(Helper.getcolorPrimary(getActivity())));
            tvNewCar.setTextColor(Color.parseColor(Helper.getcolorPrimary(getActivity())));
        }
        tvViewMore.setBackgroundColor(Color.parseColor(Helper.getcolorPrimary(getActivity())));
    }

    /**
     * Casts the host to HomeActivity to reach its bottom bar, so this fragment only works inside
     * HomeActivity. The toggle returns to the new-car tab while the list content is left as it is.
     */
    public void settheme() {
        ((BaseActivity) getActivity()).setBottomBarThemeColor(getActivity(), ((HomeActivity) getActivity()).llBottomBar, "home");
        setUsedNewCarTheme(true);
        setThemeApp();
    }

    /**
     * The same applicationColor is passed for all three theme colours, and settheme then repaints
     * so the new colour shows at once. A null configuration leaves the theme unchanged.
     */
    public void setConfiguration(HomeResponce.ApplicationConfiguration applicationConfiguration) {
        if (applicationConfiguration != null) {
            Helper.setThemeColor(getContext(), applicationConfiguration.applicationColor, applicationConfiguration.applicationColor, applicationConfiguration.applicationColor);
            settheme();

        }

    }

    /**
     * The price range and filter attributes come from the last successful load; before one, a tap
     * does nothing.
     */
    public void goToCarList(String carMake) {
        if (homeResponce == null) return;
        Intent intent = new Intent(getActivity(), CarListingActivity.class);
        intent.putExtra(Constant.Form, "Home");
        intent.putExtra("car_make", carMake);
        intent.putExtra(Constant.MIN_PRICE, homeResponce.data.priceRange.minPrice);
        intent.putExtra(Constant.MAX_PRICE, homeResponce.data.priceRange.maxPrice);
        intent.putStringArrayListExtra(Constant.FILTER_ATTRIBUTE, homeResponce.data.listingSettings.filterAttributes);
        startActivity(intent);
    }

    /**
     * Callback given to HomeBrandAdapter. Only the "car_make" view name opens the listing, with
     * name passed on as the make; any other view name is ignored.
     */
    @Override
    public void OnClick(String viewName, String name, int position) {

        if (viewName.equals("car_make"))
            goToCarList(name);
    }
}
