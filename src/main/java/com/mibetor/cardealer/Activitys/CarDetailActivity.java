/*
 * Shows one car's details from a server reply, with a swipeable image pager, a thumbnail strip,
 * price, fuel economy, collapsible sections, related cars and action tiles. onCreate reads the car
 * id from the launching intent and posts it as JSON; the Retrofit callback fills every view from
 * the reply and appends sections to llMenus in a fixed order. The reply is kept in
 * carDetailResponce, which the favorite, compare and share actions read later through
 * loadedCarData and carPrice. The compare list lives in AppPreference as JSON and is read again on
 * each tap. Pressing back returns to HomeActivity when the screen was opened from a deep link or
 * the splash screen.
 */
package com.mibetor.cardealer.Activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mibetor.cardealer.Adapters.DescriptionAdapter;
import com.mibetor.cardealer.Adapters.FeaturesAndOptionAdapter;
import com.mibetor.cardealer.Adapters.ImagesAdapter;
import com.mibetor.cardealer.Adapters.MyCustomPagerAdapter;
import com.mibetor.cardealer.Adapters.RelatedVehicleAdapter;
import com.mibetor.cardealer.Adapters.ReviewStampsAdapter;
import com.mibetor.cardealer.Adapters.TabsAdapter;
import com.mibetor.cardealer.Api.ApiInterface;
import com.mibetor.cardealer.Api.RetrofitClient;
import com.mibetor.cardealer.Interface.OnClickListener;
import com.mibetor.cardealer.Interface.OnSuccessListener;
import com.mibetor.cardealer.Models.AddtoCompareCustom;
import com.mibetor.cardealer.Models.CarDetailResponce;
import com.mibetor.cardealer.Models.HomeResponce;
import com.mibetor.cardealer.Models.Images;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.AppPreference;
import com.mibetor.cardealer.Utills.BaseActivity;
import com.mibetor.cardealer.Utills.Constant;
import com.mibetor.cardealer.Utills.Favorite;
import com.mibetor.cardealer.Utills.Helper;
import com.mibetor.cardealer.Utills.LabelView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the map callback for the location section, and passes itself to Favorite as
 * the OnSuccessListener; the OnClickListener and OnSuccessListener bodies below do nothing.
 */
public class CarDetailActivity extends BaseActivity implements OnMapReadyCallback, OnClickListener, OnSuccessListener {
    private static final String TAG = CarDetailActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_images)
    RecyclerView rvImages;
    @BindView(R.id.tv_Add_Compare)
    TextView tvAddCompare;
    /**
     * The large image pager and the rvImages thumbnail strip show the same images list;
     * onPageSelected and setImageSelected keep the two in step.
     */
    @BindView(R.id.images_Pager)
    ViewPager imagesPager;
    @BindView(R.id.rv_review_stamps)
    RecyclerView rvReviewStamps;
    @BindView(R.id.tv_Model)
    TextView tvModel;
    @BindView(R.id.tv_Regular)
    TextView tvRegular;
    /**
     * Container for the collapsible sections built at run time; each builder appends its view, so
     * sections appear in the order the response handler calls them.
     */
    @BindView(R.id.ll_Menus)
    LinearLayout llMenus;
    @BindView(R.id.ll_ShareNow)
    LinearLayout llShareNow;
    @BindView(R.id.tv_Share)
    TextView tvShare;
    @BindView(R.id.iv_Share)
    ImageView ivShare;
    @BindView(R.id.rv_Related)
    RecyclerView rvRelated;
    @BindView(R.id.tv_Related)
    TextView tvRelated;
    @BindView(R.id.ivAddFavorite)
    ImageView ivAddFavorite;
    /**
     * Fuel economy panel, shown only when both highway and city values are present; setThemeApp
     * also paints its background.
     */
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_highway)
    TextView tvHighway;
    @BindView(R.id.tv_City)
    TextView tvCity;
    @BindView(R.id.tv_Contact_Seller)
    TextView tvContactSeller;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.rv_tabs)
    RecyclerView rvTabs;
    /**
     * Status badge, made visible with the status text for any non-empty status other than
     * "unsold".
     */
    @BindView(R.id.label_txt)
    LabelView LabelView;
    private MyCustomPagerAdapter myCustomPagerAdapter;
    private ImagesAdapter imagesAdapter;
    private ReviewStampsAdapter reviewStampsAdapter;
    private RelatedVehicleAdapter relatedVehicleAdapter;
    private AppPreference mAppPreference;
    /**
     * The saved instance state is kept because the MapView is only created after the network reply
     * arrives, long after onCreate has returned.
     */
    private Bundle bundle;
    /**
     * Set only when the reply has a location, so onMapReady and the location toggle work on a map
     * that exists.
     */
    private MapView mapView;
    private GoogleMap googleMap;

    /**
     * Starting coordinates; vehicleLocation replaces both before it asks for the map, and
     * onMapReady reads whatever values are here at that moment.
     */
    private double latitude = 21.195187;
    private double longitude = 72.7952683;
    private String locationName = "";
    /**
     * Stays null until a reply with a true status arrives; loadedCarData and carPrice guard every
     * later read of it.
     */
    private CarDetailResponce carDetailResponce;
    private String priceLable = "";
    private String carID = "";
    private String cityMileage = "";
    private String highwayMileage = "";
    /**
     * Car id taken from the intent extras; it is sent in the request and also keys the favorite
     * snapshot, the compare entry, the share link and the action tiles.
     */
    private String carId = "";
    /**
     * Both flags decide in Backpressed whether HomeActivity is started before this screen closes.
     */
    private boolean isDeepLinking = false;
    private boolean fromSplash = false;

    /**
     * The pager adapter and the thumbnail adapter are built on this same list instance, so the
     * in-place replacement in onPageSelected is seen by both.
     */
    private ArrayList<Images> images = new ArrayList<>();
    private ArrayList<CarDetailResponce.Data.CarData.ReviewStamp> reviewStamps = new ArrayList<>();
    private ArrayList<CarDetailResponce.Data.RelatedCar> relatedCars = new ArrayList<>();
    private ArrayList<CarDetailResponce.Data.CarData.Attribute> attributes = new ArrayList<>();
    /**
     * Reloaded from AppPreference on each compare tap, so it always reflects what is stored when
     * the tap happens.
     */
    private ArrayList<AddtoCompareCustom> addtoCompareCustoms = new ArrayList<>();

    /**
     * Base of the deep link built in ivShareClick; the car id is appended after "#".
     */
    private String CarURL = "";

    /**
     * Saves a snapshot of this car (id, first image, prices, title) as JSON through Favorite. The
     * position is passed through unchanged; this screen uses -1. carId must parse as an int, so an
     * empty or non-numeric id throws NumberFormatException. Missing car data or price leaves those
     * fields as the text "null", as a missing single value does.
     */
    private void setFavoriteData(ImageView ivAddFavorite, int position) {
        // this::onSuccess routes Favorite's result to the empty onSuccess below, so the screen
        // itself does nothing with it.
        Favorite dbHelper = new Favorite(this, this::onSuccess);
        // New HomeResponce objects are used only to get inner Car and Price__ instances that match
        // the shape Favorite stores.
        HomeResponce.Car car = new HomeResponce().getcCar();
        car.carId = Integer.parseInt(carId);
        if (images != null && images.size() > 0)
            car.image = images.get(0).getImagePath();
        else
            car.image = "";

        HomeResponce.Price__ price = new HomeResponce().getPrice();
        CarDetailResponce.Data.CarData carData = loadedCarData();
        CarDetailResponce.Data.Price carPrice = carPrice();
        // Concatenating with "" turns each price field into a String; a null field becomes the
        // text "null".
        price.regularPrice = carPrice.getRegularPrice() + "";
        price.salePrice = carPrice.getSalePrice() + "";
        price.taxLabel = carPrice.getTaxLabel() + "";
        car.price = price;
        car.title = "" + (carData == null ? null : carData.getTitle());

        // The snapshot is serialized with Gson and stored under the car id as a string; Favorite
        // also gets the icon view.
        dbHelper.setFavoriteData(position, ivAddFavorite, carId + "", new Gson().toJson(car));
    }

    /** The loaded car's data, or null before the details have come or when the reply had none. */
    private CarDetailResponce.Data.CarData loadedCarData() {
        return carDetailResponce == null || carDetailResponce.getData() == null ? null : carDetailResponce.getData().getCarData();
    }

    /** The loaded car's price, or an empty one when the car has none. */
    private CarDetailResponce.Data.Price carPrice() {
        CarDetailResponce.Data.CarData carData = loadedCarData();
        return carData == null || carData.getPrice() == null ? new CarDetailResponce.Data.Price() : carData.getPrice();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, since binding looks the views up in it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_detail);
        ButterKnife.bind(this);
        // Constant.selectedImage is static and may still hold the index from an earlier car, so it
        // goes back to the first image.
        Constant.selectedImage = 0;
        // Must be stored before the request starts so vehicleLocation can pass it to
        // MapView.onCreate when the reply comes.
        bundle = savedInstanceState;
        // Starts the request; Retrofit delivers the callback later on the main thread, after
        // onCreate has finished, so mAppPreference and the theme are ready by then.
        getIntentData();
        mAppPreference = new AppPreference(this);
        setThemeApp();
        hideToolBar();
        // The pager only gets pages after the reply sets both adapters together, so imagesAdapter
        // is non-null whenever this listener fires.
        imagesPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Replaces the entry at the new page with a fresh Images that has the same path, is
            // marked selected and has an empty name, then records the index and refreshes the
            // thumbnails. Only the entry at that position is replaced.
            public void onPageSelected(int position) {
                Images image = new Images();
                image.setIsselected(true);
                image.setImagePath(images.get(position).getImagePath());
                image.setName("");
                images.set(position, image);
                Constant.selectedImage = position;
                imagesAdapter.notifyDataSetChanged();
                Log.e(TAG, "onPageSelected: " + position);
            }
        });
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // With no car id extra, the id is the empty string and both flags are false, but a request
        // is still sent.
        if (intent.hasExtra(Constant.carId)) {
            carId = intent.getExtras().getString(Constant.carId);
            Log.e(TAG, "get carId: " + carId);
            fromSplash = intent.getBooleanExtra("fromSplash", false);
            if (intent.hasExtra(Constant.fromdeeplink)) {
                // The true default only applies when the extra exists but holds no boolean; when
                // the extra is missing, the else branch sets false.
                isDeepLinking = intent.getBooleanExtra(Constant.fromdeeplink, true);
            } else {
                isDeepLinking = false;
            }
        } else {
            carId = "";
            isDeepLinking = false;
        }
        // With no network only a toast is shown and carDetailResponce stays null, so the compare
        // and share buttons later answer with the connection message.
        if (Helper.isNetworkConnected(this)) {
            try {
                JSONObject pdata = new JSONObject();
                pdata.put("car_id", carId);
                getCarDetails(pdata);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.check_connection), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Posts the JSON body to the "details" endpoint and fills the screen from the reply; the
     * progress bar shown here is hidden in both onResponse and onFailure.
     */
    private void getCarDetails(JSONObject parstring) {
        ApiInterface mApiService = RetrofitClient.createService(ApiInterface.class);
        Helper.showProgressBar(this, getResources().getString(R.string.please_wait));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parstring.toString());
        Call<CarDetailResponce> mCall = mApiService.getCarDetails("details" + Constant.UpdateafterURL, body);
        Log.e(TAG, "CarDetailActivity  Api: " + mCall.request().url().toString() + "\nP:- " + parstring.toString());
        mCall.enqueue(new Callback<CarDetailResponce>() {
            @Override
            public void onResponse(Call<CarDetailResponce> call, final Response<CarDetailResponce> response) {
                Helper.hideProgressBar();
                // A null body, for example from a non-2xx reply, shows the generic server problem
                // toast and leaves the screen empty.
                if (response.body() != null) {
                    Log.e(TAG, "onResponse: " + new Gson().toJson(response.body()));
                    // A false status shows the server's own message and keeps carDetailResponce
                    // null.
                    if (response.body().getStatus()) {
                        // Stored before the null checks below, so favorite, compare and share can
                        // read it even if parts of the data are missing.
                        carDetailResponce = response.body();
                        if (carDetailResponce.getData() != null) {
                            if (carDetailResponce.getData().getCarLink() != null) {
                                CarURL = carDetailResponce.getData().getCarLink();
                            } else {
                                CarURL = "";
                            }
                            if (carDetailResponce.getData().getCarData() != null) {
                                // The server's image paths replace the list. With none, the
                                // placeholder image is added to the existing list only when one is
                                // configured, so the list can stay empty.
                                if (carDetailResponce.getData().getCarData().getImages() != null && carDetailResponce.getData().getCarData().getImages().size() >= 1) {
                                    images = new ArrayList<>();
                                    for (int i = 0; i < carDetailResponce.getData().getCarData().getImages().size(); i++) {
                                        Images image = new Images();
                                        image.setImagePath(carDetailResponce.getData().getCarData().getImages().get(i));
                                        images.add(image);
                                    }
                                } else {
                                    if (Constant.placeHolderImage != null && Constant.placeHolderImage.length() > 0) {
                                        Images image = new Images();
                                        image.setImagePath(Constant.placeHolderImage);
                                        images.add(image);
                                    }
                                }
                                // Both adapters get the same list object; nested scrolling is
                                // turned off so the horizontal strips scroll inside the page's
                                // outer scroll.
                                myCustomPagerAdapter = new MyCustomPagerAdapter(CarDetailActivity.this, images);
                                imagesPager.setAdapter(myCustomPagerAdapter);
                                rvImages.setNestedScrollingEnabled(false);
                                imagesAdapter = new ImagesAdapter(CarDetailActivity.this, images);
                                LinearLayoutManager ImagesLayoutManager = new LinearLayoutManager(CarDetailActivity.this, LinearLayoutManager.HORIZONTAL, false);
                                rvImages.setLayoutManager(ImagesLayoutManager);
                                rvImages.setAdapter(imagesAdapter);
                                // A null or empty status leaves the badge as the layout has it.
                                // "Sold" shows the badge with that text, while "UNSOLD" in any
                                // case hides it.
                                if (carDetailResponce.getData().getCarData().getCarStatus() != null && carDetailResponce.getData().getCarData().getCarStatus().length() > 0) {
                                    if (!carDetailResponce.getData().getCarData().getCarStatus().equalsIgnoreCase("unsold")) {
                                        LabelView.setVisibility(View.VISIBLE);
                                        LabelView.setNum(carDetailResponce.getData().getCarData().getCarStatus());
                                    } else {
                                        LabelView.setVisibility(View.GONE);

                                    }
                                }
                                if (carDetailResponce.getData().getCarData().getReviewStamps() != null) {
                                    reviewStamps = new ArrayList<>();
                                    reviewStamps.addAll(carDetailResponce.getData().getCarData().getReviewStamps());
                                    rvReviewStamps.setNestedScrollingEnabled(false);
                                    reviewStampsAdapter = new ReviewStampsAdapter(CarDetailActivity.this, reviewStamps);
                                    LinearLayoutManager reviewStampsLayoutManager = new LinearLayoutManager(CarDetailActivity.this, LinearLayoutManager.HORIZONTAL, false);
                                    rvReviewStamps.setLayoutManager(reviewStampsLayoutManager);
                                    rvReviewStamps.setAdapter(reviewStampsAdapter);
                                }
                                if (carDetailResponce.getData().getCarData().getTitle() != null && carDetailResponce.getData().getCarData().getTitle().length() > 0) {
                                    tvModel.setText(carDetailResponce.getData().getCarData().getTitle());
                                } else {
                                    tvModel.setText("");
                                }
                                // When the price object is null, tvRegular keeps its layout text.
                                // Otherwise Helper.deprecateText formats regular, sale and tax
                                // label with the currency symbol whenever either price is
                                // non-empty.
                                if (carDetailResponce.getData().getCarData().getPrice() != null) {
                                    if (carDetailResponce.getData().getCarData().getPrice().getTaxLabel() != null && carDetailResponce.getData().getCarData().getPrice().getTaxLabel().length() > 0) {
                                        priceLable = carDetailResponce.getData().getCarData().getPrice().getTaxLabel();
                                    } else {
                                        priceLable = "";
                                    }

                                    if ((carDetailResponce.getData().getCarData().getPrice().getSalePrice() != null && carDetailResponce.getData().getCarData().getPrice().getSalePrice().length() > 0) || (carDetailResponce.getData().getCarData().getPrice().getRegularPrice() != null && carDetailResponce.getData().getCarData().getPrice().getRegularPrice().length() > 0)) {
                                        Helper.deprecateText(CarDetailActivity.this, Constant.currencySymbol, carDetailResponce.getData().getCarData().getPrice().getRegularPrice(), carDetailResponce.getData().getCarData().getPrice().getSalePrice(), carDetailResponce.getData().getCarData().getPrice().getTaxLabel(), tvRegular);
                                    } else {
                                        tvRegular.setText("");
                                    }
                                }
                                // The Description section is appended first, so it sits above
                                // every tab section added below.
                                if (carDetailResponce.getData().getCarData().getAttributes() != null) {
                                    attributes = new ArrayList<>();
                                    attributes.addAll(carDetailResponce.getData().getCarData().getAttributes());
                                    addDescription(attributes);
                                }
                                if (carDetailResponce.getData().getCarData().getCarId() != null && carDetailResponce.getData().getCarData().getCarId().length() > 0) {
                                    carID = carDetailResponce.getData().getCarData().getCarId();
                                } else {
                                    carID = "";
                                }
                            }
                            // The panel shows only when both values are non-empty; highway "30"
                            // with an empty city hides it. If the fuel economy object is missing,
                            // the panel's visibility is left unchanged.
                            if (carDetailResponce.getData().getFuelEconomy() != null) {
                                if (carDetailResponce.getData().getFuelEconomy().getHighway() != null && carDetailResponce.getData().getFuelEconomy().getHighway().length() > 0) {
                                    highwayMileage = carDetailResponce.getData().getFuelEconomy().getHighway();
                                } else {
                                    highwayMileage = "";
                                }
                                if (carDetailResponce.getData().getFuelEconomy().getCity() != null && carDetailResponce.getData().getFuelEconomy().getCity().length() > 0) {
                                    cityMileage = carDetailResponce.getData().getFuelEconomy().getCity();
                                } else {
                                    cityMileage = "";
                                }
                                if (highwayMileage.length() > 0 && cityMileage.length() > 0) {
                                    llContent.setVisibility(View.VISIBLE);
                                    tvCity.setText(cityMileage);
                                    tvHighway.setText(highwayMileage);
                                } else {
                                    llContent.setVisibility(View.GONE);
                                }
                            }
                            // Sections are appended in this order: overview, features, technical
                            // specifications, general information, location. Each is skipped when
                            // its content is null or empty.
                            if (carDetailResponce.getData().getTabs() != null) {
                                if (carDetailResponce.getData().getTabs().getVehicleOverview() != null && carDetailResponce.getData().getTabs().getVehicleOverview().length() > 0) {
                                    AddVehicleOverview(carDetailResponce.getData().getTabs().getVehicleOverview());
                                }
                                if (carDetailResponce.getData().getTabs().getCarFeaturesOptions() != null && carDetailResponce.getData().getTabs().getCarFeaturesOptions().size() > 0) {
                                    featuresAndOptions(carDetailResponce.getData().getTabs().getCarFeaturesOptions());
                                }
                                if (carDetailResponce.getData().getTabs().getTechnicalSpecifications() != null && carDetailResponce.getData().getTabs().getTechnicalSpecifications().length() > 0) {
                                    technicalSpecifications(carDetailResponce.getData().getTabs().getTechnicalSpecifications());
                                }
                                if (carDetailResponce.getData().getTabs().getGeneralInformation() != null && carDetailResponce.getData().getTabs().getGeneralInformation().length() > 0) {
                                    generalInformation(carDetailResponce.getData().getTabs().getGeneralInformation());
                                }
                                // The location section needs non-empty latitude and longitude
                                // strings; the address may be null and is then used as a null
                                // marker title.
                                if (carDetailResponce.getData().getTabs().getLocation() != null && carDetailResponce.getData().getTabs().getLocation().getLat() != null && carDetailResponce.getData().getTabs().getLocation().getLng() != null && carDetailResponce.getData().getTabs().getLocation().getLat().length() > 0 && carDetailResponce.getData().getTabs().getLocation().getLng().length() > 0) {
                                    vehicleLocation(carDetailResponce.getData().getTabs().getLocation().getLat(), carDetailResponce.getData().getTabs().getLocation().getLng(), carDetailResponce.getData().getTabs().getLocation().getAddress());
                                }
                            }
                            // The related strip gets an adapter only when the list has at least
                            // one car; an empty list leaves the RecyclerView without one.
                            if (carDetailResponce.getData().getRelatedCars() != null) {
                                relatedCars = new ArrayList<>();
                                relatedCars.addAll(carDetailResponce.getData().getRelatedCars());
                                if (relatedCars.size() > 0) {
                                    rvRelated.setNestedScrollingEnabled(false);
                                    relatedVehicleAdapter = new RelatedVehicleAdapter(CarDetailActivity.this, relatedCars);
                                    LinearLayoutManager relatedLayoutManager = new LinearLayoutManager(CarDetailActivity.this, LinearLayoutManager.HORIZONTAL, false);
                                    rvRelated.setLayoutManager(relatedLayoutManager);
                                    rvRelated.setAdapter(relatedVehicleAdapter);
                                }
                            }
                            // The action tiles are built only when the reply carried data.
                            addTabsView();
                        }
                        // Runs on every true-status reply, even when the data is null; the car
                        // data and price are then missing from the snapshot, and carId must still
                        // be numeric.
                        setFavoriteData(ivAddFavorite, -1);
                    } else {
                        Toast.makeText(CarDetailActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(CarDetailActivity.this, getResources().getString(R.string.server_connection_problem), Toast.LENGTH_SHORT).show();
                }
            }

            // A transport failure is only logged; no toast is shown and the screen stays empty
            // with carDetailResponce null.
            @Override
            public void onFailure(Call<CarDetailResponce> call, Throwable t) {
                Log.e("error", t.toString());
                Helper.hideProgressBar();
            }
        });
    }

    /**
     * Builds one tile per enabled Constant flag, each an Images entry holding a label and a
     * drawable, in a fixed order: request info, offer, email, finance form, test drive.
     */
    private void addTabsView() {
        ArrayList<Images> viewsList = new ArrayList<>();
        if (Constant.request_info) {
            Images imagesInfo = new Images();
            imagesInfo.setName(getResources().getString(R.string.REQUEST_INFO));
            imagesInfo.setImages(R.drawable.ic_request_info);
            viewsList.add(imagesInfo);
        }
        if (Constant.make_an_offer) {
            Images makeOffer = new Images();
            makeOffer.setName(getResources().getString(R.string.MAKE_AN_OFFER));
            makeOffer.setImages(R.drawable.ic_tag);
            viewsList.add(makeOffer);
        }
        if (Constant.email_to_friend) {
            Images eMailFriend = new Images();
            eMailFriend.setName(getResources().getString(R.string.EMAIL_TO_FRIEND));
            eMailFriend.setImages(R.drawable.ic_email);
            viewsList.add(eMailFriend);
        }

        if (Constant.financial_form) {
            Images financialForm = new Images();
            financialForm.setName(getResources().getString(R.string.FINANCIAL_FORM));
            financialForm.setImages(R.drawable.ic_financial_form);
            viewsList.add(financialForm);
        }
        if (Constant.schedule_test_drive) {
            Images testDrive = new Images();
            testDrive.setName(getResources().getString(R.string.SCHEDULE_A_TEST_DRIVE));
            testDrive.setImages(R.drawable.ic_schedule_test_drive);
            viewsList.add(testDrive);
        }

        // TabsAdapter gets the car id so each tile's action knows which car it concerns.
        final TabsAdapter tabsAdapter = new TabsAdapter(this, viewsList, carId);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // two columns; an odd last item spans the full row
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // With 5 tiles, indexes 0 to 3 fill two rows of two and index 4 gets span 2; with
                // 4 tiles every index gets span 1. With no tiles the method is never called.
                if ((viewsList.size() % 2 == 1) && (viewsList.size() - 1 == i)) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        rvTabs.setLayoutManager(gridLayoutManager);
        rvTabs.setAdapter(tabsAdapter);
    }

    /**
     * Moving the pager fires onPageSelected, which marks that thumbnail selected and updates
     * Constant.selectedImage, so selecting from outside keeps both views in step.
     */
    public void setImageSelected(int position) {
        imagesPager.setCurrentItem(position);
    }

    private void setThemeApp() {
        setToolBarTitle(getResources().getString(R.string.cardetails), false);
        // Each call parses the theme color string with Color.parseColor, which throws
        // IllegalArgumentException when the string is not a valid color.
        llContent.setBackgroundColor(Color.parseColor(Helper.getcolorPrimary(this)));
        tvContactSeller.setBackgroundColor(Color.parseColor(Helper.getcolorPrimary(this)));
        tvContactSeller.setBackgroundColor(Color.parseColor(Helper.getcolorPrimary(this)));
        tvRegular.setTextColor(Color.parseColor(Helper.getcolorPrimary(this)));
        // SRC_ATOP paints the theme color only over the icon's opaque pixels, tinting it while
        // keeping its shape.
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(Color.parseColor(Helper.getcolorPrimary(this)), PorterDuff.Mode.SRC_ATOP);
        ivIcon.setColorFilter(colorFilter);
        LabelView.setBackGroundColor(Color.parseColor(Helper.getcolorPrimary(this)));
    }

    private void addDescription(ArrayList<CarDetailResponce.Data.CarData.Attribute> attributes) {
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's layout_* attributes are not applied and the
        // view takes llMenus's default params when added.
        View v1 = inflater.inflate(R.layout.dynamic_description, null);
        TextView tvDescription = v1.findViewById(R.id.tv_Description);
        ImageView show = v1.findViewById(R.id.iv_img);
        RecyclerView rvDescription = v1.findViewById(R.id.rv_Description);
        LinearLayout llMainBg = v1.findViewById(R.id.ll_main_bg);
        tvDescription.setText(getResources().getString(R.string.Description));

        // Fixed size and no nested scrolling let the list sit inside the page scroll and not
        // scroll on its own.
        rvDescription.setHasFixedSize(true);
        rvDescription.setNestedScrollingEnabled(false);
        DescriptionAdapter descriptionAdapter = new DescriptionAdapter(CarDetailActivity.this, attributes);
        LinearLayoutManager descriptionLayoutManager = new LinearLayoutManager(CarDetailActivity.this, LinearLayoutManager.VERTICAL, false);
        rvDescription.setLayoutManager(descriptionLayoutManager);
        rvDescription.setAdapter(descriptionAdapter);

        // Tapping the header calls Helper.expandCollapse on the list, then picks colors from its
        // visibility at that moment: visible means ResetColor, otherwise the list is made visible
        // and changeColor is applied.
        llMainBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.expandCollapse(rvDescription);
                if (rvDescription.getVisibility() == View.VISIBLE) {
                    Helper.ResetColor(llMainBg, show, tvDescription, CarDetailActivity.this);
                } else {
                    rvDescription.setVisibility(View.VISIBLE);
                    Helper.changeColor(llMainBg, show, tvDescription, CarDetailActivity.this);
                }
            }
        });
        llMenus.addView(v1);
    }

    /**
     * Shows the server's HTML overview in a WebView inside a collapsible section built from
     * dynamic_vehicle_overview.
     */
    private void AddVehicleOverview(String overview) {
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v1 = inflater.inflate(R.layout.dynamic_vehicle_overview, null);
        TextView tvVehicalOverview = v1.findViewById(R.id.tv_VehicalOverview);
        ImageView show = v1.findViewById(R.id.iv_img);
        WebView wvVehicalOverview = v1.findViewById(R.id.wv_Vehical_Overview);
        LinearLayout llMainBg = v1.findViewById(R.id.ll_main_bg);
        tvVehicalOverview.setText(getResources().getString(R.string.VehicalOverview));
        // Text zoom is a percentage, so 200 doubles the text size. Together with an initial scale
        // of 1, wide viewport, overview mode and single column layout, the HTML fits the view's
        // width with enlarged text.
        wvVehicalOverview.getSettings().setTextZoom(200);
        wvVehicalOverview.setInitialScale(1);
        WebSettings webSettings = wvVehicalOverview.getSettings();
        // JavaScript is on, so scripts inside the server HTML will run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Any load error is shown to the user as a toast with the WebView's error description.
        wvVehicalOverview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(CarDetailActivity.this, description, Toast.LENGTH_SHORT).show();
            }
        });
        // The HTML string is loaded directly with no base URL, so it is rendered as given in the
        // reply.
        wvVehicalOverview.loadData(overview, "text/html", "UTF-8");

        // Same toggle as the Description section: after expandCollapse, the WebView's visibility
        // picks ResetColor, or it is forced visible and given changeColor.
        llMainBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.expandCollapse(wvVehicalOverview);
                if (wvVehicalOverview.getVisibility() == View.VISIBLE) {
                    Helper.ResetColor(llMainBg, show, tvVehicalOverview, CarDetailActivity.this);
                } else {
                    wvVehicalOverview.setVisibility(View.VISIBLE);
                    Helper.changeColor(llMainBg, show, tvVehicalOverview, CarDetailActivity.this);
                }
            }
        });
        llMenus.addView(v1);
    }

    private void featuresAndOptions(List<String> carFeaturesOptions) {
        // The list is copied into an ArrayList because FeaturesAndOptionAdapter takes one.
        ArrayList<String> carFeaturesOption = new ArrayList<>();
        carFeaturesOption.addAll(carFeaturesOptions);

        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Reuses the Description layout and only swaps the title, so features appear as a plain
        // vertical list of strings.
        View v1 = inflater.inflate(R.layout.dynamic_description, null);
        TextView tvDescription = v1.findViewById(R.id.tv_Description);
        ImageView show = v1.findViewById(R.id.iv_img);
        RecyclerView rvDescription = v1.findViewById(R.id.rv_Description);
        LinearLayout llMainBg = v1.findViewById(R.id.ll_main_bg);
        tvDescription.setText(getResources().getString(R.string.FeaturesOption));

        rvDescription.setHasFixedSize(true);
        rvDescription.setNestedScrollingEnabled(false);
        FeaturesAndOptionAdapter descriptionAdapter = new FeaturesAndOptionAdapter(CarDetailActivity.this, carFeaturesOption);
        LinearLayoutManager descriptionLayoutManager = new LinearLayoutManager(CarDetailActivity.this, LinearLayoutManager.VERTICAL, false);
        rvDescription.setLayoutManager(descriptionLayoutManager);
        rvDescription.setAdapter(descriptionAdapter);

        llMainBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After expandCollapse, a visible list resets the header colors; otherwise
                // changeColor is applied and visibility is left as expandCollapse set it.
                Helper.expandCollapse(rvDescription);
                if (rvDescription.getVisibility() == View.VISIBLE) {
                    Helper.ResetColor(llMainBg, show, tvDescription, CarDetailActivity.this);
                } else {
                    Helper.changeColor(llMainBg, show, tvDescription, CarDetailActivity.this);
                }
            }
        });
        llMenus.addView(v1);
    }

    /**
     * Same WebView section as the overview, titled for technical specifications and loaded with
     * that HTML.
     */
    private void technicalSpecifications(String Specifications) {
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v1 = inflater.inflate(R.layout.dynamic_vehicle_overview, null);
        TextView tvVehicalOverview = v1.findViewById(R.id.tv_VehicalOverview);
        ImageView show = v1.findViewById(R.id.iv_img);
        WebView wvVehicalOverview = v1.findViewById(R.id.wv_Vehical_Overview);
        LinearLayout llMainBg = v1.findViewById(R.id.ll_main_bg);
        tvVehicalOverview.setText(getResources().getString(R.string.TechnicalSpecifications));
        wvVehicalOverview.getSettings().setTextZoom(200);
        wvVehicalOverview.setInitialScale(1);
        WebSettings webSettings = wvVehicalOverview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wvVehicalOverview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(CarDetailActivity.this, description, Toast.LENGTH_SHORT).show();
            }
        });
        wvVehicalOverview.loadData(Specifications, "text/html", "UTF-8");
        llMainBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.expandCollapse(wvVehicalOverview);
                // A visible WebView after expandCollapse resets the header colors; otherwise
                // changeColor is applied without setting visibility.
                if (wvVehicalOverview.getVisibility() == View.VISIBLE) {

                    Helper.ResetColor(llMainBg, show, tvVehicalOverview, CarDetailActivity.this);
                } else {
                    Helper.changeColor(llMainBg, show, tvVehicalOverview, CarDetailActivity.this);
                }
            }
        });
        llMenus.addView(v1);
    }

    /**
     * Same WebView section again, titled for general information.
     */
    private void generalInformation(String generalInformation) {
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v1 = inflater.inflate(R.layout.dynamic_vehicle_overview, null);
        TextView tvVehicalOverview = v1.findViewById(R.id.tv_VehicalOverview);
        LinearLayout llMainBg = v1.findViewById(R.id.ll_main_bg);
        ImageView show = v1.findViewById(R.id.iv_img);
        WebView wvVehicalOverview = v1.findViewById(R.id.wv_Vehical_Overview);
        tvVehicalOverview.setText(getResources().getString(R.string.Generalinformation));
        wvVehicalOverview.getSettings().setTextZoom(200);
        wvVehicalOverview.setInitialScale(1);
        WebSettings webSettings = wvVehicalOverview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wvVehicalOverview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(CarDetailActivity.this, description, Toast.LENGTH_SHORT).show();
            }
        });
        wvVehicalOverview.loadData(generalInformation, "text/html", "UTF-8");
        llMainBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.expandCollapse(wvVehicalOverview);
                if (wvVehicalOverview.getVisibility() == View.VISIBLE) {
                    Helper.ResetColor(llMainBg, show, tvVehicalOverview, CarDetailActivity.this);
                } else {
                    Helper.changeColor(llMainBg, show, tvVehicalOverview, CarDetailActivity.this);
                }
            }
        });
        llMenus.addView(v1);
    }

    /**
     * Builds the map section: stores the coordinates and address, then starts the map, whose
     * marker is placed later in onMapReady.
     */
    private void vehicleLocation(String lat, String lng, String address) {
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v1 = inflater.inflate(R.layout.dynamic_vehicle_location, null);
        LinearLayout llMainBg = v1.findViewById(R.id.ll_main_bg);
        TextView tvVehicalLocation = v1.findViewById(R.id.tv_Vehical_Location);
        ImageView show = v1.findViewById(R.id.iv_img);
        tvVehicalLocation.setText(getResources().getString(R.string.VehicalLocation));
        // lat and lng must parse as doubles; a non-numeric string throws NumberFormatException
        // inside the response callback.
        latitude = Double.valueOf(lat);
        longitude = Double.valueOf(lng);
        locationName = address;
        mapView = v1.findViewById(R.id.map);
        // MapView needs lifecycle calls forwarded by hand: onCreate with the saved state, then
        // onResume because the activity is already resumed, and only then getMapAsync, which calls
        // onMapReady on this activity.
        mapView.onCreate(bundle);
        mapView.onResume();
        mapView.getMapAsync(this);
        // This toggle sets the map's visibility directly instead of using Helper.expandCollapse,
        // then updates the header colors to match.
        llMainBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mapView.getVisibility() == View.VISIBLE) {
                    mapView.setVisibility(View.GONE);
                    Helper.ResetColor(llMainBg, show, tvVehicalLocation, CarDetailActivity.this);
                } else {
                    mapView.setVisibility(View.VISIBLE);
                    Helper.changeColor(llMainBg, show, tvVehicalLocation, CarDetailActivity.this);
                }
            }
        });
        llMenus.addView(v1);
    }

    @OnClick(R.id.ll_finance)
    public void llFinanceCalculater() {
        // Opens the finance calculator; nothing about this car is passed to it.
        startActivity(new Intent(CarDetailActivity.this, FinanceActivity.class));
    }

    @OnClick(R.id.tv_Add_Compare)
    public void AddtoCompare() {
        // Before the details have loaded there is no car to compare, so only the connection
        // message is shown.
        if (loadedCarData() == null) {
            Helper.showToast(this, getResources().getString(R.string.check_connection));
            return;
        }
        // Reloads the stored compare list on every tap so changes made on other screens are seen.
        // Gson returns null for null or empty JSON, and AddToCompareCar starts a new list then.
        addtoCompareCustoms = new Gson().fromJson(mAppPreference.getAddtoCompare(), new TypeToken<ArrayList<AddtoCompareCustom>>() {
        }.getType());
        AddToCompareCar();
    }

    @Override
    public void onMapReady(GoogleMap mMap) {
        // Runs once the map is ready; the saved coordinates and address come from vehicleLocation,
        // which ran before getMapAsync.
        googleMap = mMap;
        if (mapView != null) {
            LatLng carLocation = new LatLng(latitude, longitude);
            googleMap.addMarker(new MarkerOptions().position(carLocation).title(locationName));
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(carLocation));
            // moveCamera centers at once, then the animation zooms in to level 12 on the same
            // point.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 12.0f));
        }
    }

    /**
     * Keeps at most two cars. A full list of two is emptied before adding, so the car starts a new
     * pair; an empty list is replaced with a fresh one. A car whose id matches an entry (ignoring
     * case) is not added again. With no stored list (null) a fresh one is started.
     */
    private void AddToCompareCar() {
        AddtoCompareCustom addtoCompareCustom = new AddtoCompareCustom();
        // Both branches start a fresh list, so from here on addtoCompareCustoms is never null.
        if (addtoCompareCustoms != null && addtoCompareCustoms.size() == 2) {
            addtoCompareCustoms = new ArrayList<>();
        } else if (addtoCompareCustoms == null || addtoCompareCustoms.size() == 0) {
            addtoCompareCustoms = new ArrayList<>();
        }
        if (addtoCompareCustoms != null) {
            boolean alreadyAdded = false;
            for (int i = 0; i < addtoCompareCustoms.size(); i++) {
                if (carId.equalsIgnoreCase(addtoCompareCustoms.get(i).getCar_Id())) {
                    alreadyAdded = true;
                    break;
                }
            }
            // The new car takes index 1 when the first stored entry has index 0, otherwise index
            // 0. For example, with stored [A at 0], B gets index 1.
            boolean secondSlot = (addtoCompareCustoms != null && addtoCompareCustoms.size() > 0) && (addtoCompareCustoms.get(0).getIndex() == 0);

            if (!alreadyAdded) {
                addtoCompareCustom.setCar_Id(carId);
                if (images.size() > 0) {
                    addtoCompareCustom.setCar_Image(images.get(0).getImagePath());
                } else {
                    addtoCompareCustom.setCar_Image(Constant.placeHolderImage);
                }
                // The name is read from tvModel, so it is whatever title the reply put there, or
                // empty.
                addtoCompareCustom.setCar_Name(tvModel.getText().toString());
                // Needs loaded car data; a car with no price data is stored without prices.
                CarDetailResponce.Data.Price carPrice = carPrice();
                addtoCompareCustom.setRegularPrice(carPrice.getRegularPrice());
                addtoCompareCustom.setSalePrice(carPrice.getSalePrice());
                addtoCompareCustom.setTaxLabel(carPrice.getTaxLabel());
                addtoCompareCustom.setIndex(secondSlot ? 1 : 0);
                addtoCompareCustoms.add(addtoCompareCustom);
                String json = new Gson().toJson(addtoCompareCustoms);
                // The whole list is written back as JSON, replacing the stored value.
                mAppPreference.setAddtoCompare(json);
                Helper.showToast(CarDetailActivity.this, "Car added Successfully");
            } else {
                Helper.showToast(CarDetailActivity.this, "Car already in compare list");
            }
        }

        // The list only reaches two right after a second car is added, since a full list was
        // emptied above. With stored [A at 0], tapping B stores [A, B] and opens the comparison;
        // tapping C next clears the list and stores [C at 0].
        if (addtoCompareCustoms != null && addtoCompareCustoms.size() == 2) {
            startActivity(new Intent(CarDetailActivity.this, CompreCarActivity.class));
        }
    }

    /**
     * Builds a long dynamic link for the car, shortens it, then opens a share chooser. Before the
     * details have loaded it only asks to connect.
     */
    @OnClick(R.id.iv_Share)
    public void ivShareClick() {
        if (loadedCarData() == null) {
            Helper.showToast(this, getResources().getString(R.string.check_connection));
            return;
        }

        // Hidden again in onComplete or in the catch block, whichever ends the attempt.
        Helper.showProgressBar(this, getResources().getString(R.string.please_wait));

        String description = "";
        if (carDetailResponce.getData().getCarData().getTitle() != null && carDetailResponce.getData().getCarData().getTitle().length() > 0) {
            // Titles of 300 characters or more are cut to their first 300 for the preview
            // description; a 450-character title becomes 300.
            if (carDetailResponce.getData().getCarData().getTitle().length() >= 300) {
                description = carDetailResponce.getData().getCarData().getTitle().substring(0, 300);
            } else {
                description = carDetailResponce.getData().getCarData().getTitle();
            }
        }


        try {
            // The long link wraps CarURL plus "#" and the car id, with app store parameters and a
            // social preview. The preview uses the first image, so an empty image list throws
            // IndexOutOfBoundsException here and the catch below handles it.
            DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance()
                    .createDynamicLink()
                    .setLink(Uri.parse(CarURL + "#" + carId))
                    .setDomainUriPrefix("https://share-links.example")
                    .setAndroidParameters(
                            new DynamicLink.AndroidParameters.Builder()
                                    .setMinimumVersion(Constant.PlaystoreMinimumVersion)
                                    .build())
                    .setIosParameters(
                            new DynamicLink.IosParameters.Builder("")
                                    .setAppStoreId(Constant.AppleAppStoreId)
                                    .setMinimumVersion(Constant.AppleAppVersion)
                                    .build())
                    .setSocialMetaTagParameters(
                            new DynamicLink.SocialMetaTagParameters.Builder()
                                    .setTitle(carDetailResponce.getData().getCarData().getTitle())
                                    .setDescription(description)
                                    .setImageUrl(Uri.parse(images.get(0).getImagePath()))
                                    .build())
                    .buildDynamicLink();

            // The long link's URI becomes the link of a second builder, which asks the service for
            // a short link asynchronously.
            Uri dynamicdeeplink = dynamicLink.getUri();

            FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(dynamicdeeplink)
                    .setDomainUriPrefix("https://share-links.example")
                    .buildShortDynamicLink()
                    .addOnCompleteListener(this, new OnCompleteListener<ShortDynamicLink>() {
                        @Override
                        public void onComplete(Task<ShortDynamicLink> task) {
                            Helper.hideProgressBar();
                            // A failed shortening hides the progress bar and shows the server
                            // problem toast without sharing anything.
                            if (!task.isSuccessful()) {
                                Helper.showToast(CarDetailActivity.this, getResources().getString(R.string.server_connection_problem));
                                return;
                            }
                            Uri shortLink = task.getResult().getShortLink();
                            task.getResult().getPreviewLink();

                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            Log.e(TAG, "categoryList Id: " + shortLink + "#" + carId);
                            // The shared text is the short link followed by "#" and the car id,
                            // sent as plain text through a system chooser.
                            intent.putExtra(Intent.EXTRA_TEXT, shortLink.toString() + "#" + carId);
                            startActivity(Intent.createChooser(intent, "Share link using"));
                            Log.e(TAG, "shortLink: " + shortLink);
                        }
                    });

            Log.e("Dynemic link is ", dynamicLink.getUri().toString());
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e);
            Helper.hideProgressBar();
        }

    }

    @Override
    public void onBackPressed() {
        // The default back action finishes this activity first; Backpressed then decides whether
        // HomeActivity is started as well.
        super.onBackPressed();
        Backpressed();
    }

    @Override
    public void OnClick(String key, String value, int postion) {

    }

    @Override
    public void onSuccess(boolean status, String message, int position) {

    }

    public void Backpressed() {
        // When opened from a deep link or the splash screen, HomeActivity is started before
        // finishing; in every other case the activity just finishes.
        if (isDeepLinking || fromSplash) {
            startActivity(new Intent(CarDetailActivity.this, HomeActivity.class));
            finish();
        } else {
            finish();
        }
    }

}
