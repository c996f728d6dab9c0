/*
 * Shows a paged list of cars from the listing endpoint. It also offers a bottom sheet for picking
 * a sort order, a floating menu that opens that sheet or the filter screen, and a grid of chips
 * for the active filters. onCreate reads the intent into the shared Filter state, builds the
 * adapters and requests page 1, and getListingParams turns that shared state plus the current sort
 * and page into the JSON request body. Scrolling to the end raises page and fetches the next one,
 * while choosing a sort, removing a chip or coming back from the filter screen restart at page 1.
 * The page counter and the loading flag together stop a scroll from starting another page while
 * one is still pending.
 */
package com.mibetor.cardealer.Activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.mibetor.cardealer.Adapters.CarListAdapter;
import com.mibetor.cardealer.Adapters.SelectedFilterAdapter;
import com.mibetor.cardealer.Adapters.SortAdapter;
import com.mibetor.cardealer.Api.ApiInterface;
import com.mibetor.cardealer.Api.RetrofitClient;
import com.mibetor.cardealer.Interface.OnClickListener;
import com.mibetor.cardealer.Models.CarList;
import com.mibetor.cardealer.Models.Filter;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.BaseActivity;
import com.mibetor.cardealer.Utills.Constant;
import com.mibetor.cardealer.Utills.GridSpacingItemDecoration;
import com.mibetor.cardealer.Utills.Helper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarListingActivity extends BaseActivity implements OnClickListener {

    @BindView(R.id.rvCarList)
    RecyclerView rvCarList;
    @BindView(R.id.rvSort)
    RecyclerView rvSort;
    @BindView(R.id.rvSelected)
    RecyclerView rvSelected;
    @BindView(R.id.bottom_sheet)
    NestedScrollView bottom_sheet;
    @BindView(R.id.filterSortingMenu)
    FloatingActionMenu filterSortingMenu;
    @BindView(R.id.fbSort)
    FloatingActionButton fbSort;
    @BindView(R.id.fbFilter)
    FloatingActionButton fbFilter;
    @BindView(R.id.progress_wheel)
    ProgressBar progress_wheel;
    @BindView(R.id.frame_fab)
    FrameLayout frameFab;
    @BindView(R.id.llSelected)
    LinearLayout llSelected;
    private CarListAdapter carListAdapter;
    private SortAdapter sortAdapter;
    private SelectedFilterAdapter selectedFilterAdapter;
    /**
     * Read from the Constant.Form extra and empty when that extra is absent; it is handed to
     * CarListAdapter and compared with "compare".
     */
    private String ActivityFrom;
    private BottomSheetBehavior mBottomSheetBehavior;
    /**
     * Price bounds taken from the intent and passed on to FilterActivity; the request body uses
     * Filter.minPrice and Filter.maxPrice instead.
     */
    private long minprice = 0;
    private long maxprice = 0;
    /**
     * Scroll metrics refreshed on each downward scroll in setCarAdapter's listener.
     */
    int visibleItemCount, totalItemCount, pastVisiblesItems;
    /**
     * One-based page number sent as "paged"; raised on scroll to the end, lowered again by
     * pageNotLoaded, and reset to 1 by a sort, a filter removal and onRestart.
     */
    private int page = 1;
    /**
     * True when a scroll to the end may request the next page; cleared when that request starts
     * and set again by a non-empty page, a failed page or a reset.
     */
    private boolean loading = true;
    /**
     * Filter attributes from the intent, forwarded unchanged to FilterActivity.
     */
    private ArrayList<String> filterAttribute = new ArrayList<>();
    /**
     * Order key sent as cars_orderby; tvSortDoneClick replaces it with the chosen entry's syntext.
     */
    private String sort = "Default";
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_listing);
        ButterKnife.bind(this);
        // setTheme runs getIntentData, and it must come before setCarAdapter because the car
        // adapter is built with ActivityFrom, which would still be null otherwise.
        setTheme();

        setbottomseet();
        setCarAdapter();
        setSortAdater();
        setFloatingMenu();
        hideToolBar();

        if(Helper.isNetworkConnected(this)) {
            getCarList();
        }else{
            Toast.makeText(this, getResources().getString(R.string.check_connection), Toast.LENGTH_LONG).show();
        }

        // getCarList only enqueues the request, and Retrofit delivers its callback on the main
        // thread after onCreate returns, so this adapter exists before onResponse fills it.
        setSelectedFilterAdapter();

        // While the menu is open, a touch on it closes the menu and consumes the event; when the
        // menu is closed the touch passes on.
        filterSortingMenu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (filterSortingMenu.isOpened()){
                    filterSortingMenu.close(true);
                    return true;
                }
                return false;
            }
        });
    }
    private void getIntentData() {
        Intent intent = getIntent();
        if (getIntent().hasExtra(Constant.Form)){
            ActivityFrom = intent.getExtras().getString(Constant.Form);
            Log.e(TAG, "get ActivityFrom: " + ActivityFrom);
        }else{
            ActivityFrom = "";
        }
        bundle = getIntent().getExtras();
        if (bundle != null) {
            if (getIntent().hasExtra(Constant.MIN_PRICE)) {
                minprice = bundle.getLong(Constant.MIN_PRICE, 0);
            }

            // -1 marks an unset shared bound, so a bound already set elsewhere is kept over the
            // intent value. If the extra is absent, minprice stays 0 and the bound becomes 0, so
            // min_price 0 is sent.
            if (Filter.minPrice == -1)
                Filter.minPrice = minprice;

            if (getIntent().hasExtra(Constant.MAX_PRICE)) {
                maxprice = bundle.getLong(Constant.MAX_PRICE, 0);
            }

            if (Filter.maxPrice == -1)
                Filter.maxPrice = maxprice;
            if (getIntent().hasExtra(Constant.FILTER_ATTRIBUTE)) {
                filterAttribute = getIntent().getStringArrayListExtra(Constant.FILTER_ATTRIBUTE);
            }
            // A non-empty car_make adds a Make chip and replaces the shared filter object with a
            // new one holding only car_make, which drops any keys it had before.
            if (getIntent().hasExtra("car_make")) {

                JSONObject jsonObject =  new JSONObject();

                String car_make = getIntent().getStringExtra("car_make");
                if (!car_make.isEmpty()) {
                    Filter.SelectedFilter selectedFilter = new Filter().getSelecetdFilterInstance("car_make", car_make, "Make");
                    Filter.selectedFilterList.add(selectedFilter);

                    if (!car_make.equals("")) {
                        try {
                            jsonObject.put("car_make", car_make);
                        } catch (JSONException e) {
                            Log.e("Exception =", e.getMessage());
                        }
                    }

                    Filter.selecetdFilter = jsonObject;
                }
            }
        }

        // Sets the shared compare flag; nothing here sets it back to false.
        if (ActivityFrom.equalsIgnoreCase("compare")) {
            Constant.isCompare = true;
        }
    }
    private void setSelectedFilterAdapter() {
        selectedFilterAdapter = new SelectedFilterAdapter(this, this);
        // Three-column chip grid with 10dp spacing; passing this as the listener routes chip taps
        // to OnClick.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        rvSelected.setLayoutManager(mLayoutManager);
        rvSelected.addItemDecoration(new GridSpacingItemDecoration(3, dpToPx(10), true));
        rvSelected.setAdapter(selectedFilterAdapter);
        rvSelected.setNestedScrollingEnabled(false);
    }

    public void setTheme() {
        setToolBarTitle(getResources().getString(R.string.Car_listing), false);
        getIntentData();
    }

    // API CALLS
    public void getCarList() {

        // Checked again here because the method is also called from the scroll listener, sort,
        // chip removal and onRestart.
        if (Helper.isNetworkConnected(this)) {
            JSONObject params = getListingParams();

            ApiInterface api = RetrofitClient.createService(ApiInterface.class);
            // Only the first page shows the blocking dialog; later pages rely on progress_wheel,
            // which the scroll listener has already made visible.
            if (page == 1) {
                Helper.showProgressBar(this, getResources().getString(R.string.please_wait));
            }

            RequestBody body = RequestBody.create(params.toString(), MediaType.parse("application/json; charset=utf-8"));
            // The endpoint path is "listing" followed by Constant.UpdateafterURL, and the JSON
            // params are the POSTed body.
            Call<CarList> call = api.getCarList("listing"+Constant.UpdateafterURL,body);
            Log.e(TAG, "Api: " + call.request().url().toString() + "\nP:- " + params.toString());
            call.enqueue(new Callback<CarList>() {
                @Override
                public void onResponse(Call<CarList> call, Response<CarList> response) {
                    Helper.hideProgressBar();
                    progress_wheel.setVisibility(View.GONE);
                    // Retrofit gives a null body for a non-2xx response, so that case is handled
                    // like a failed page.
                    if (response.body() != null) {
                        if (response.body().status) {
                            // A new first page replaces the list, even when it is empty, and later
                            // pages append. An empty later page leaves the list as it was.
                            if (page == 1)
                                carListAdapter.clearList();
                            // loading is restored only when items arrive, so an empty later page
                            // stops scroll requests until a reset sets it true again.
                            if (response.body().data.latestCars.size() > 0) {
                                loading = true;
                                carListAdapter.addAll(response.body().data.latestCars);
                            }

                            if (Filter.selectedFilterList != null)
                                selectedFilterAdapter.addAll(Filter.selectedFilterList);
                        } else {
                            // When status is false, a first page still empties the list and the
                            // server's message is shown; loading is not restored.
                            if (page == 1)
                                carListAdapter.clearList();
                            Toast.makeText(CarListingActivity.this, response.body().message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        pageNotLoaded();
                        Toast.makeText(CarListingActivity.this, getResources().getString(R.string.server_connection_problem), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<CarList> call, Throwable t) {
                    Log.e("error", t.toString());
                    Helper.hideProgressBar();
                    pageNotLoaded();
                }
            });
        } else {
            Toast.makeText(this, getResources().getString(R.string.check_connection), Toast.LENGTH_LONG).show();
        }
    }

    /** A later page that did not load is asked for again on the next scroll to the end. */
    private void pageNotLoaded() {
        progress_wheel.setVisibility(View.GONE);
        // Page 1 is never lowered. For example, a failed request for page 3 leaves page at 2 with
        // loading true, so the next scroll asks for page 3 again.
        if (page > 1) {
            page = page - 1;
            loading = true;
        }
    }

    //this function used to set sort adapter rv
    public void setSortAdater() {
        final List<String> datalist = new ArrayList<>();
        sortAdapter = new SortAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvSort.setLayoutManager(linearLayoutManager);
        rvSort.setAdapter(sortAdapter);
        rvSort.setNestedScrollingEnabled(false);

        // Names are added in Constant.getSortList order, so adapter positions match the indexes
        // tvSortDoneClick reads back.
        for (int i = 0; i < Constant.getSortList(CarListingActivity.this).size(); i++) {
            datalist.add(Constant.getSortList(CarListingActivity.this).get(i).getName());
        }
        sortAdapter.addAll(datalist);
        // Position 0 is preselected, matching the initial sort of "Default" until Done is pressed.
        sortAdapter.setSelectedPosition(0);
    }

    //this function used to set carlist adapter rv
    public void setCarAdapter() {
        carListAdapter = new CarListAdapter(this, ActivityFrom);
        // A one-column grid; the scroll listener casts it to GridLayoutManager to find the first
        // visible position.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        rvCarList.setLayoutManager(mLayoutManager);
        rvCarList.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(6), false));
        rvCarList.setItemAnimator(new DefaultItemAnimator());
        rvCarList.setAdapter(carListAdapter);
        rvCarList.setNestedScrollingEnabled(false);

        rvCarList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = ((GridLayoutManager) mLayoutManager).findFirstVisibleItemPosition();

                    if (loading) {
                        // Example: with 12 items loaded, first visible position 9 and 3 visible
                        // children, 9 + 3 ≥ 12, so page becomes 2.
                        if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                            Log.e("...", "Last Item Wow !");
                            // Cleared before the request so that further scroll events cannot ask
                            // for the same page twice.
                            loading = false;
                            page = page + 1;
                            Log.e("End ", "Last Item Wow  and page no:- " + page);
                            progress_wheel.setVisibility(View.VISIBLE);
                            if(Helper.isNetworkConnected(CarListingActivity.this)) {
                                getCarList();
                            }else{
                                // Offline, the page increment is undone at once so that a later
                                // scroll retries it.
                                pageNotLoaded();
                                Toast.makeText(CarListingActivity.this, getResources().getString(R.string.check_connection), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
            }
        });

    }

    public void setbottomseet() {
        mBottomSheetBehavior = BottomSheetBehavior.from(bottom_sheet);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // A peek height of 0 hides the collapsed sheet completely; fbSortClick opens and closes
        // it.
        mBottomSheetBehavior.setPeekHeight(0);
        // The callback only logs state changes; no screen logic depends on it.
        mBottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        Log.d("Bottom Sheet", "State Hidden");
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED: {
                        Log.d("Bottom Sheet", "State Expanded");
                    }
                    break;
                    case BottomSheetBehavior.STATE_COLLAPSED: {
                        Log.e("Bottom Sheet", "State Collapsed");
                    }
                    break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        Log.d("Bottom Sheet", "State Dragging");
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        Log.d("Bottom Sheet", "State Settling");
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    public void setFloatingMenu() {
        // Color.parseColor throws IllegalArgumentException if the string from
        // Helper.getcolorPrimary is not a colour it can parse.
        filterSortingMenu.setMenuButtonColorNormal(Color.parseColor(Helper.getcolorPrimary(this)));
        fbSort.setColorNormal(Color.parseColor(Helper.getcolorPrimary(this)));
        fbFilter.setColorNormal(Color.parseColor(Helper.getcolorPrimary(this)));

        filterSortingMenu.setMenuButtonColorPressed(getResources().getColor(R.color.press_color));
        fbSort.setColorPressed(getResources().getColor(R.color.press_color));
        fbFilter.setColorPressed(getResources().getColor(R.color.press_color));
    }

    @OnClick(R.id.fbSort)
    public void fbSortClick() {

        filterSortingMenu.close(true);
        int bottomSheetState = mBottomSheetBehavior.getState();
        // Any state other than collapsed, including dragging or settling, leads to a collapse.
        if (bottomSheetState == BottomSheetBehavior.STATE_COLLAPSED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            Log.e(TAG, "fbSortClick: STATE_EXPANDED");

        } else {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            Log.e(TAG, "fbSortClick: STATE_COLLAPSED");
        }
    }

    @OnClick(R.id.fbFilter)
    public void fbFilterClick() {

        Log.e(TAG, "fbFilterClick: " + minprice);
        Log.e(TAG, "fbFilterClick: " + maxprice);
        Log.e(TAG, "fbFilterClick: " + new Gson().toJson(filterAttribute));


        filterSortingMenu.close(true);
        // Set before FilterActivity starts so that onRestart reloads page 1 when the user returns.
        Filter.isFromCarList = true;
        Intent intent = new Intent(this, FilterActivity.class);
        intent.putExtra(Constant.MIN_PRICE, minprice);
        intent.putExtra(Constant.MAX_PRICE, maxprice);
        intent.putStringArrayListExtra(Constant.FILTER_ATTRIBUTE, filterAttribute);
        startActivity(intent);
    }

    @OnClick(R.id.tvDone)
    public void tvSortDoneClick() {

        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // The selected position indexes the same sort list that setSortAdater used to fill the
        // adapter.
        sort = Constant.getSortList(CarListingActivity.this).get(sortAdapter.getSelectedPosition()).getSyntext();

        Toast.makeText(this, Constant.getSortList(this).get(sortAdapter.getSelectedPosition()).getName(), Toast.LENGTH_LONG).show();
        // A new sort order restarts paging from the first page, which replaces the list.
        page = 1;
        loading = true;
        if(Helper.isNetworkConnected(this)) {
            getCarList();
        }else{
            Toast.makeText(this, getResources().getString(R.string.check_connection), Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.tvCancel)
    public void tvCancelClick() {
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads only after fbFilterClick set the flag; the flag is cleared either way, so a
        // later restart does not reload unless it is set again.
        if (Filter.isFromCarList) {
            page = 1;
            loading = true;
            if(Helper.isNetworkConnected(this)) {
                getCarList();
            }else{
                Toast.makeText(this, getResources().getString(R.string.check_connection), Toast.LENGTH_LONG).show();
            }
        }
        Filter.isFromCarList = false;
    }

    public JSONObject getListingParams() {

        // This is the shared Filter.selecetdFilter object itself, so the keys written below stay
        // in the shared state and are overwritten on the next call.
        JSONObject param = Filter.selecetdFilter;

        if (Filter.minPrice != -1) {
            try {
                param.put("min_price", Filter.minPrice);
            } catch (JSONException e) {
                Log.e("JSONException =", e.getMessage());
            }
        }


        if (Filter.maxPrice != -1) {
            try {
                param.put("max_price", Filter.maxPrice);
            } catch (JSONException e) {
                Log.e("JSONException =", e.getMessage());
            }
        }

        try {
            param.put("cars_orderby", sort);
        } catch (JSONException e) {
            Log.e("JSONException =", e.getMessage());
        }



        try {
            // The page size is fixed at 12, and "paged" carries the one-based page counter.
            param.put("per_page", 12);
            param.put("paged", page);

        } catch (JSONException e) {
            Log.e("JSONException =", e.getMessage());
        }

        return param;
    }

    @Override
    public void OnClick(String key, String value, int position) {
        Log.e("Onclick interface ", "Called");
        // A key that is not in the shared filter changes nothing and triggers no reload.
        if (Filter.selecetdFilter.has(key)) {

            Filter.selecetdFilter.remove(key);
            page = 1;
            loading = true;
            if(Helper.isNetworkConnected(this)) {
                getCarList();
            }else{
                Toast.makeText(this, getResources().getString(R.string.check_connection), Toast.LENGTH_LONG).show();
            }

        }

    }

    @Override
    public void onBackPressed() {

        // Back first closes an open floating menu and only leaves the screen when the menu is
        // already closed.
        if (filterSortingMenu.isOpened()){
            filterSortingMenu.close(true);
        }else {
            super.onBackPressed();
            // The shared filter state is cleared when the screen closes, not when back only closes
            // the menu.
            Filter.clearFilter();
        }
    }
}
