/*
 * Lets the user build a car search filter from a price range, a brand grid, a body style grid and
 * a list of other attributes, and round-trips every choice through a filters endpoint. The
 * activity keeps a working JSON selection; each item click edits it and posts it to the server,
 * and the reply (its "attrs" options and its "selected" echo) rebuilds every adapter, the selected
 * chips and the working selection itself. The shared Filter state changes only when Done copies
 * the selection, chip list and thumb values there and finishes, or when Clear calls
 * Filter.clearFilter; Back leaves it untouched.
 */
package com.mibetor.cardealer.Activitys;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mibetor.cardealer.Adapters.FilterBodyTypeAdapter;
import com.mibetor.cardealer.Adapters.FilterBrandAdapter;
import com.mibetor.cardealer.Adapters.FilterOtherTypeAdapter;
import com.mibetor.cardealer.Adapters.SelectedFilterAdapter;
import com.mibetor.cardealer.Api.ApiInterface;
import com.mibetor.cardealer.Api.RetrofitClient;
import com.mibetor.cardealer.Interface.OnClickListener;
import com.mibetor.cardealer.Models.Filter;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.BaseActivity;
import com.mibetor.cardealer.Utills.Constant;
import com.mibetor.cardealer.Utills.CustomTextView;
import com.mibetor.cardealer.Utills.GridSpacingItemDecoration;
import com.mibetor.cardealer.Utills.Helper;
import com.mibetor.cardealer.Utills.rangeseekbar.interfaces.widgets.CrystalRangeSeekbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnClickListener so the four adapters, which are handed the activity as their
 * listener, report item taps through OnClick.
 */
public class FilterActivity extends BaseActivity implements OnClickListener {

    @BindView(R.id.rvTopBrands)
    RecyclerView rvTopBrands;
    @BindView(R.id.rvBodyType)
    RecyclerView rvBodyType;
    @BindView(R.id.rvOther)
    RecyclerView rvOther;
    @BindView(R.id.rvSelected)
    RecyclerView rvSelected;
    @BindView(R.id.llTopBrandsTitle)
    LinearLayout llTopBrandsTitle;
    @BindView(R.id.llSelected)
    LinearLayout llSelected;
    @BindView(R.id.llBodyTypeTitle)
    LinearLayout llBodyTypeTitle;
    @BindView(R.id.llTopBrands)
    LinearLayout llTopBrands;
    @BindView(R.id.llBodyType)
    LinearLayout llBodyType;
    @BindView(R.id.llPriceTitle)
    LinearLayout llPriceTitle;
    @BindView(R.id.tvMinPrice)
    CustomTextView tvMinPrice;
    @BindView(R.id.tvMaxPrice)
    CustomTextView tvMaxPrice;
    @BindView(R.id.tvClearFilter)
    CustomTextView tvClearFilter;
    @BindView(R.id.priceRangeBar)
    CrystalRangeSeekbar priceRangeBar;


    @BindView(R.id.ivBodyType)
    ImageView ivBodyType;
    @BindView(R.id.ivBrand)
    ImageView ivBrand;
    @BindView(R.id.tvBrand)
    CustomTextView tvBrand;
    @BindView(R.id.tvBodyType)
    CustomTextView tvBodyType;

    /**
     * Each adapter is created once in onCreate and refilled by setData after every server reply.
     */
    private FilterBrandAdapter filterBrandAdapter;
    private FilterBodyTypeAdapter filterBodyTypeAdapter;
    private FilterOtherTypeAdapter filterOtherTypeAdapter;
    private SelectedFilterAdapter selectedFilterAdapter;
    private Bundle bundle;
    /**
     * Bounds of the price slider; the Constant defaults hold unless the intent carries MIN_PRICE
     * or MAX_PRICE.
     */
    private long minprice = Constant.min_price_value, maxprice = Constant.max_price_value;

    /**
     * Attribute keys to show, processed by setData in this order; keys absent from the server's
     * "attrs" are skipped, and without the FILTER_ATTRIBUTE extra the list stays empty so no
     * section is filled.
     */
    private ArrayList<String> filterAttribute = new ArrayList<>();
    /**
     * Chips for the currently chosen values, rebuilt from scratch on every reply.
     */
    private List<Filter.SelectedFilter> selectedFilters = new ArrayList<>();
    /**
     * Attributes other than car_make and car_body_style that have at least one value, shown in
     * rvOther.
     */
    private List<Filter> filterList = new ArrayList<>();
    /**
     * Working selection, attribute key to chosen value; OnClick edits it, setData replaces it with
     * the server's "selected" object, and only Done hands it to Filter.
     */
    private JSONObject selectedFilter = new JSONObject();

   
    /***************************************************************************************************************
     * Method used for to create Filter activity. Here controls
     * Bindview
     * and declaration of toolbar which is common for all activity
     *
     *******************************************************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);
        // A copy of Filter.selecetdFilter, so keys removed in getFilterDataFromServer and clicks not
        // confirmed with Done leave the shared selection as it was.
        try {
            selectedFilter = new JSONObject(Filter.selecetdFilter.toString());
        } catch (JSONException e) {
            Log.e("Json Exception =", e.getMessage());
        }
        // Must run before the setup below: setPriceRangeBar reads minprice and maxprice, and
        // setData reads filterAttribute.
        getIntentData();
        setThemeApp();
        // The adapters must exist before the enqueued reply reaches setData, which fills all four;
        // selectedFilterAdapter is created after the call is enqueued, and the reply is handled in
        // the Retrofit callback.
        setHomeTopBrandAdapter();
        setFilterBodyTypeAdapter();
        setOtherFilter();
        setPriceRangeBar();
        getFilterDataFromServer();
        setSelectedFilterAdapter();

        hideToolBar();

        // Only the theme colour is set here; the label text is written solely by the range bar
        // listener.
        tvMinPrice.setTextColor(Color.parseColor(Helper.getcolorPrimary(this)));
        tvMaxPrice.setTextColor(Color.parseColor(Helper.getcolorPrimary(this)));
    }

    /***************************************************************************************
     * Get Intent data from previous Activity
     *
     ****************************************************************************************/
    private void getIntentData() {
        bundle = getIntent().getExtras();
        if (bundle != null) {
            if (getIntent().hasExtra(Constant.MIN_PRICE)) {
                // hasExtra guards each read, so the 0 default is used only if the key holds a
                // non-long value; otherwise the field keeps its Constant default.
                minprice = bundle.getLong(Constant.MIN_PRICE, 0);
            }
            if (getIntent().hasExtra(Constant.MAX_PRICE)) {
                maxprice = bundle.getLong(Constant.MAX_PRICE, 0);
            }
            if (getIntent().hasExtra(Constant.FILTER_ATTRIBUTE)) {

                // Replaces the empty list, and its order decides the order in which setData
                // handles the sections.
                filterAttribute = getIntent().getStringArrayListExtra(Constant.FILTER_ATTRIBUTE);
            }
        }
    }


    /*************************************************************************************************
     * This method is used for initialize data to filter
     * price Range Bar
     *
     *******************************************************************************************************/
    private void setPriceRangeBar() {
        // The bar spans minprice to maxprice, and a stored Filter.minPrice or maxPrice of -1 means
        // nothing was saved, so that thumb starts at the matching end; e.g. bounds 0 and 50000
        // with Filter.minPrice -1 and Filter.maxPrice 30000 start the thumbs at 0 and 30000.
        priceRangeBar
                .setBarHighlightColor(Color.parseColor(Helper.getcolorPrimary(this)))
                .setMinValue(minprice)
                .setMaxValue(maxprice)
                .setLeftThumbColor(Color.parseColor(Helper.getcolorPrimary(this)))
                .setLeftThumbHighlightColor(Color.parseColor(Helper.getcolorPrimary(this)))
                .setRightThumbColor(Color.parseColor(Helper.getcolorPrimary(this)))
                .setRightThumbHighlightColor(Color.parseColor(Helper.getcolorPrimary(this)))
                .setMinStartValue(Filter.minPrice == -1 ? minprice : Filter.minPrice)
                .setMaxStartValue(Filter.maxPrice == -1 ? maxprice : Filter.maxPrice)
                .setSteps(1)
                .setDataType(2)
                .apply();
        Log.e(TAG, "setPriceRangeBar:Robin " + minprice);
        Log.e(TAG, "setPriceRangeBar:Robin " + maxprice);
        // Fires on each thumb move and writes the currency symbol followed by Helper.setThousand
        // of the value, which is turned into a double through its string form; calling
        // setPriceRangeBar again, as Clear does, replaces this listener.
        priceRangeBar.setOnRangeSeekbarChangeListener((minValue, maxValue) -> {
            tvMinPrice.setText(String.format("%s%s", Constant.currencySymbol,
                    Helper.setThousand(Double.parseDouble(String.valueOf(minValue)))));

            tvMaxPrice.setText(String.format("%s%s", Constant.currencySymbol,
                    Helper.setThousand(Double.parseDouble(String.valueOf(maxValue)))));
        });
    }

    /****************************************************************************************************
     * This method is used for apply theme in this activity
     *
     *****************************************************************************************************/
    private void setThemeApp() {
        setToolBarTitle(getResources().getString(R.string.Filter), false);
        tvClearFilter.setBackgroundColor(Color.parseColor(Helper.getcolorPrimary(this)));
        showDoneButton();
    }

    /****************************************************************************************************
     * This method is used for initialize data to Top Brand  adapter
     *
     *****************************************************************************************************/
    private void setHomeTopBrandAdapter() {
        // The activity is both context and listener, so a brand tap reaches OnClick; three columns
        // with 15 dp spacing.
        filterBrandAdapter = new FilterBrandAdapter(this, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvTopBrands.setLayoutManager(gridLayoutManager);
        rvTopBrands.addItemDecoration(new GridSpacingItemDecoration(3, dpToPx(15), false));
        rvTopBrands.setAdapter(filterBrandAdapter);
        rvTopBrands.setNestedScrollingEnabled(false);
    }

    /****************************************************************************************************
     * This method is used for initialize data to Selected filter adapter
     *
     *****************************************************************************************************/

    private void setSelectedFilterAdapter() {
        // Chips use the same listener, so tapping a chip also goes through OnClick.
        selectedFilterAdapter = new SelectedFilterAdapter(this, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvSelected.setLayoutManager(gridLayoutManager);
        rvSelected.addItemDecoration(new GridSpacingItemDecoration(3, dpToPx(10), false));
        rvSelected.setAdapter(selectedFilterAdapter);
        rvSelected.setNestedScrollingEnabled(false);
    }

    /*******************************************************************************************************************
     * This method is used for initialize data to Body Type adapter
     *
     ****************************************************************************************************************************/

    private void setFilterBodyTypeAdapter() {
        // Four columns of body styles with 10 dp spacing.
        filterBodyTypeAdapter = new FilterBodyTypeAdapter(this, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rvBodyType.setLayoutManager(gridLayoutManager);
        rvBodyType.addItemDecoration(new GridSpacingItemDecoration(4, dpToPx(10), false));
        rvBodyType.setAdapter(filterBodyTypeAdapter);
        rvBodyType.setNestedScrollingEnabled(false);
    }


    /***************************************************************************************************
     * This method is used for load other filter name.
     *
     ****************************************************************************************************/

    private void setOtherFilter() {
        filterOtherTypeAdapter = new FilterOtherTypeAdapter(this, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        rvOther.setLayoutManager(gridLayoutManager);
        rvOther.setAdapter(filterOtherTypeAdapter);
        // Unlike the three grids, the single-column list of other attributes keeps nested
        // scrolling enabled.
        rvOther.setNestedScrollingEnabled(true);
    }


    /***************************************************************************************************
     * This  method is used for click listener to bodyType title.
     *
     *****************************************************************************************************/

    @OnClick(R.id.llBodyTypeTitle)
    public void llBodyTypeClick() {
        // Collapsing the body style grid restores the header colours; expanding highlights them.
        if (rvBodyType.getVisibility() == View.VISIBLE) {
            rvBodyType.setVisibility(View.GONE);
            Helper.ResetColor(llBodyTypeTitle, ivBodyType, tvBodyType, this);
        } else {
            rvBodyType.setVisibility(View.VISIBLE);
            Helper.changeColor(llBodyTypeTitle, ivBodyType, tvBodyType, this);
        }

        // A chosen body style keeps the header highlighted even when collapsed;
        // setFilterDataInAdapter stores an empty string in the adapter when nothing is chosen,
        // which is what this test relies on.
        if (!filterBodyTypeAdapter.getSelectedValue().equals("")) {
            Helper.changeColor(llBodyTypeTitle, ivBodyType, tvBodyType, this);
        }
    }


    /***************************************************************************************************
     * This  method is used for click listener to top brands title.
     *
     *****************************************************************************************************/
    @OnClick(R.id.llTopBrandsTitle)
    public void llTopBrandsTitleClick() {
        if (rvTopBrands.getVisibility() == View.VISIBLE) {
            rvTopBrands.setVisibility(View.GONE);
            Helper.ResetColor(llTopBrandsTitle, ivBrand, tvBrand, this);
        } else {
            rvTopBrands.setVisibility(View.VISIBLE);
            Helper.changeColor(llTopBrandsTitle, ivBrand, tvBrand, this);
        }
        // Same rule as the body style header: a chosen brand keeps the header highlighted after
        // collapsing.
        if (!filterBrandAdapter.getSelectedValue().equals("")) {
            Helper.changeColor(llTopBrandsTitle, ivBrand, tvBrand, this);
        }
    }


    /******************************************************************************************************
     * This  method is used for call after press done on Toolbar.
     *
     *
     *********************************************************************************************************/
    @OnClick(R.id.ivDone)
    public void ivDoneClick() {
        // Publishes the object last set by setData, the server's "selected" echo, rather than the
        // raw clicks.
        Filter.selecetdFilter = selectedFilter;

        Filter.selectedFilterList = selectedFilterAdapter.getSelectedList();
        // The price keys are stripped from the JSON before each request, so the thumb positions
        // passed on here are the only price state handed back.
        Filter.minPrice = (Long) priceRangeBar.getSelectedMinValue();
        Filter.maxPrice = (Long) priceRangeBar.getSelectedMaxValue();
        // No result Intent is set; the caller sees the choice only through the Filter fields
        // written above.
        finish();
    }

    /**********************************************************************************************************
     * This  method is used for click Listener on clear filter TextView.
     *
     *
     *********************************************************************************************************/

    @OnClick(R.id.tvClearFilter)
    public void tvClearFilterClick() {
        // Runs first so that setPriceRangeBar below reads whatever Filter.minPrice and maxPrice
        // clearFilter leaves; the reload then posts an empty object.
        Filter.clearFilter();
        selectedFilter = new JSONObject();
        getFilterDataFromServer();
        setPriceRangeBar();
    }



    /************************************************************************************************************
     * This  method is used for get All filter data from Server
     * Post
     *
     *
     **********************************************************************************************************/
    private void getFilterDataFromServer() {
        if (Helper.isNetworkConnected(this)) {

            // An alias, not a copy: removing the price and ordering keys changes selectedFilter
            // itself, so they are gone from what Done publishes unless the server's reply puts
            // them back.
            JSONObject object = selectedFilter;

            if (object.has("min_price"))
                object.remove("min_price");
            if (object.has("max_price"))
                object.remove("max_price");
            if (object.has("cars_orderby"))
                object.remove("cars_orderby");
            ApiInterface apiInterface = RetrofitClient.createService(ApiInterface.class);
            // The progress dialog is hidden in both callbacks; the offline branch never shows it.
            Helper.showProgressBar(this, getResources().getString(R.string.please_wait));
            RequestBody body = RequestBody.create(object.toString(), MediaType.parse("application/json; charset=utf-8"));

            Call<ResponseBody> call = apiInterface.getFilterList("filters" + Constant.UpdateafterURL, body);
            Log.e(TAG, "Filter  Api: " + call.request().url().toString() + "\nP:- " + object.toString());
            // Asynchronous; several quick clicks each send a request, and each reply runs setData
            // and rebuilds the screen from that reply alone.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Helper.hideProgressBar();
                    try {
                        // Retrofit gives a non-2xx reply a null body, so such a reply skips
                        // setData and only the toast below runs.
                        if (response.body() != null) {
                            // string() consumes the body once; the later null check tests only the
                            // reference, which stays non-null after reading.
                            String responseString = response.body().string();

                            setData(responseString);
                            Log.e("Resposne is =", responseString);
                        }

                    } catch (IOException e) {
                        Log.e("Error =", e.getMessage());
                    }

                    if (response.body() == null) {
                        Toast.makeText(FilterActivity.this, getResources().getString(R.string.server_connection_problem), Toast.LENGTH_SHORT).show();

                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A failed call only logs and hides the dialog; no toast is shown and the
                    // lists keep their previous contents.
                    Log.e("error", t.toString());
                    Helper.hideProgressBar();
                }
            });
        } else {
            // Offline, nothing is sent: an edit from OnClick stays in selectedFilter, but the
            // options and chips are not refreshed.
            Toast.makeText(this, getResources().getString(R.string.check_connection), Toast.LENGTH_LONG).show();
        }
    }


    /******************************************************************************************************************
     * This method is used for set Data of filter with attribute name and type and selected value fetch by this Object.
     *
     * @params response API Response.
     * @Event calling on Load Data.
     ************************************************************************************************************************/
    public void setData(String response) {
        try {
            JSONObject mainJson = new JSONObject(response);
            boolean status = mainJson.getBoolean("status");
            // A false status changes nothing on screen and leaves selectedFilter as it was.
            if (status) {
                JSONObject dataObject = mainJson.getJSONObject("data");
                JSONObject selectedobject = new JSONObject();
                try {
                    // A missing or non-object "selected" leaves the empty object, so the working
                    // selection becomes empty.
                    selectedobject = dataObject.getJSONObject("selected");
                } catch (Exception e) {
                    Log.e("Selected Object Exception=", e.getMessage());
                }

                // From here the server's echo is what the next OnClick edits and what Done
                // publishes.
                selectedFilter = selectedobject;
                // A missing "attrs" throws to the outer catch after selectedFilter has already
                // been replaced, and the lists keep their old data.
                JSONObject attrObject = dataObject.getJSONObject("attrs");
                filterList = new ArrayList<>();
                selectedFilters = new ArrayList<>();
                // E.g. filterAttribute [car_make, car_body_style, k] with selected {car_make: A}
                // and all three in attrs: the brand grid marks A, the body grid has no choice, k
                // joins filterList if it has values, and selectedFilters holds one chip, so
                // llSelected is shown.
                for (int i = 0; i < filterAttribute.size(); i++) {

                    String value = "";
                    if (selectedobject.has(filterAttribute.get(i))) {
                        // getString turns a numeric selected value into text, so every chosen
                        // value reaches the adapters as a string.
                        value = selectedobject.getString(filterAttribute.get(i));
                    }
                    String drawerID = filterAttribute.get(i);
                    if (attrObject.has(drawerID)) {
                        JSONObject drawerobj = attrObject.getJSONObject(filterAttribute.get(i));
                        // Runs for every matched attribute, so both grids start collapsed after
                        // each reload.
                        rvTopBrands.setVisibility(View.GONE);
                        rvBodyType.setVisibility(View.GONE);
                        setFilterDataInAdapter(selectedobject, drawerobj, drawerID, value);
                    }

                }
                filterOtherTypeAdapter.addAll(filterList);
                selectedFilterAdapter.addAll(selectedFilters);
                if (selectedFilters.size() > 0) {
                    llSelected.setVisibility(View.VISIBLE);
                } else {
                    llSelected.setVisibility(View.GONE);
                }

            }
        } catch (JSONException e) {
            Log.e("Json Exception =", e.getMessage());
        }
    }


    /******************************************************************************
     * This method is used for set data of filter in adapter.
     *
     * @param selectedobject Selected filter object to fetch select filter.
     * @param drawerobj      id object with tittle, value and type of filter
     * @param drwerid        id of drawer menu item.
     * @param value          selected value.
     ******************************************************************************/
    public void setFilterDataInAdapter(JSONObject selectedobject, JSONObject drawerobj, String drwerid, String value) {

        // A new Gson maps the attribute object onto Filter; title, values, key and selectedValue
        // are the fields used below.
        GsonBuilder gsonBuilder = new GsonBuilder();

        Gson gson = gsonBuilder.create();
        Filter fltrtop = gson.fromJson(drawerobj.toString(), Filter.class);
        // car_make and car_body_style get their own grids and headers; every other key falls
        // through to the last branch and the rvOther list.
        if (drwerid.equals("car_make")) {
            if (selectedobject.has(drwerid)) {
                // Marks the choice in the grid, shows "title :- value" on the header, highlights
                // it and adds a chip.
                filterBrandAdapter.setSelectedValue(value, drwerid);
                tvBrand.setText(fltrtop.title + " :- " + value);
                Helper.changeColor(llTopBrandsTitle, ivBrand, tvBrand, this);
                selectedFilters.add(new Filter().getSelecetdFilterInstance(drwerid, value, fltrtop.title));
            } else {
                // The empty string marks "no choice", which llTopBrandsTitleClick tests.
                filterBrandAdapter.setSelectedValue("", drwerid);
                tvBrand.setText(fltrtop.title);
                Helper.ResetColor(llTopBrandsTitle, ivBrand, tvBrand, this);
            }

            // A section with no values is hidden entirely, header included.
            if (fltrtop.values.size() == 0) {
                llTopBrands.setVisibility(View.GONE);
            } else {
                llTopBrands.setVisibility(View.VISIBLE);
                filterBrandAdapter.addAll(fltrtop.values);
            }
        } else if (drwerid.equals("car_body_style")) {
            if (selectedobject.has(drwerid)) {
                filterBodyTypeAdapter.setSelectedValue(value, drwerid);
                tvBodyType.setText(fltrtop.title + " :- " + value);
                Helper.changeColor(llBodyTypeTitle, ivBodyType, tvBodyType, this);
                selectedFilters.add(new Filter().getSelecetdFilterInstance(drwerid, value, fltrtop.title));
            } else {
                filterBodyTypeAdapter.setSelectedValue("", drwerid);
                tvBodyType.setText(fltrtop.title);
                Helper.ResetColor(llBodyTypeTitle, ivBodyType, tvBodyType, this);
            }

            if (fltrtop.values.size() == 0) {
                llBodyType.setVisibility(View.GONE);
            } else {
                llBodyType.setVisibility(View.VISIBLE);
                filterBodyTypeAdapter.addAll(fltrtop.values);
            }
        } else {

            // Puts the attribute id and chosen value on the parsed entry that
            // FilterOtherTypeAdapter receives.
            fltrtop.key = drwerid;
            if (selectedobject.has(drwerid)) {
                fltrtop.selectedValue = value;
                selectedFilters.add(new Filter().getSelecetdFilterInstance(drwerid, value, fltrtop.title));
            } else {
                fltrtop.selectedValue = "";
            }
            // Only attributes with at least one value are listed, but a chip for a chosen value
            // was already added above even if the attribute is left out here.
            if (fltrtop.values.size() > 0)
                filterList.add(fltrtop);

        }

    }


    /*********************************************************************************************************************
     * This method is used for handle click event on Adapter Item
     *
     * @params key      type of filter means which type of filter select.
     * @params value    selectedValue according key.
     * @params position 0 removes the key, otherwise the value is set for the key.
     **********************************************************************************************************************/
    @Override
    public void OnClick(String key, String value, int position) {
        // Position 0 removes the key, which does nothing if it is absent; any other position
        // stores the value, overwriting an earlier one for the same key.
        if (position == 0) {
            if (selectedFilter.has(key)) {
                selectedFilter.remove(key);
            }
        } else {
            try {
                selectedFilter.put(key, value);
            } catch (JSONException e) {
                Log.e("Json Exception =", e.getMessage());
            }
        }
        // Every click re-posts the selection, and the reply rebuilds all options and chips and
        // replaces selectedFilter with the server's echo.
        getFilterDataFromServer();

    }


    /***************************************************************************************
     * This method is used for perform Action on Back press.
     *
     *****************************************************************************************/
    @Override
    public void onBackPressed() {
        // Finishes without ivDoneClick, so the shared selection, chips and prices stay as they
        // were; only isFromCarList is reset.
        super.onBackPressed();
        Filter.isFromCarList = false;
    }


}
