/*
 * Loads the details of each car in the stored compare list and lays them out in two columns.
 * onCreate reads the list from preferences and sends one "details" request per car. Each
 * successful answer stores its car in cars at that car's slot, redraws that column, and then
 * rebuilds the whole attribute table from whichever cars have arrived so far. The requests can
 * finish in any order, so the table is rebuilt on every answer rather than once at the end.
 */
package com.mibetor.cardealer.Activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mibetor.cardealer.Api.ApiInterface;
import com.mibetor.cardealer.Api.RetrofitClient;
import com.mibetor.cardealer.Models.AddtoCompareCustom;
import com.mibetor.cardealer.Models.CarDetailResponce;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.AppPreference;
import com.mibetor.cardealer.Utills.BaseActivity;
import com.mibetor.cardealer.Utills.Constant;
import com.mibetor.cardealer.Utills.Helper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the two cars of the compare list side by side (slot 1 = index 0, slot 2 = index 1), each
 * loaded from "details": image, name, price, then one row per attribute.
 */
public class CompreCarActivity extends BaseActivity {

    /**
     * Indexed by slot, 0 or 1. An entry stays null until its request succeeds, and showAttributes
     * skips null entries.
     */
    private final CarDetailResponce.Data.CarData[] cars = new CarDetailResponce.Data.CarData[2];
    /**
     * Element 0 is the first column's view and element 1 the second's, matching the slot index
     * used by cars.
     */
    private ImageView[] ivCar;
    private TextView[] tvName, tvPrice;
    private LinearLayout llAttributes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compre_car);
        setToolBarTitle(getResources().getString(R.string.comparecar), false);
        hideToolBar();
        // The pair is shown now, so the Compare tab stops reopening this screen on resume.
        Constant.isCompare = false;
        ivCar = new ImageView[]{findViewById(R.id.iv_car1), findViewById(R.id.iv_car2)};
        tvName = new TextView[]{findViewById(R.id.tv_name1), findViewById(R.id.tv_name2)};
        tvPrice = new TextView[]{findViewById(R.id.tv_price1), findViewById(R.id.tv_price2)};
        llAttributes = findViewById(R.id.ll_attributes);

        // The stored JSON must parse to a list. Each element's index must be 0 or 1, the bounds of
        // cars and of the view arrays.
        List<AddtoCompareCustom> compareList = new Gson().fromJson(new AppPreference(this).getAddtoCompare(),
                new TypeToken<List<AddtoCompareCustom>>() {
                }.getType());
        // With no network nothing is requested, so both columns and the attribute table stay
        // empty.
        if (!Helper.isNetworkConnected(this)) {
            Helper.showToast(this, getResources().getString(R.string.check_connection));
            return;
        }
        // One progress bar covers all requests, and the first answer to arrive, success or
        // failure, calls hideProgressBar.
        Helper.showProgressBar(this, getResources().getString(R.string.please_wait));
        for (AddtoCompareCustom car : compareList) {
            getCarDetails(car.getIndex(), car.getCar_Id());
        }
    }

    /**
     * slot is final so the anonymous callback can write into cars[slot] when the answer arrives.
     */
    private void getCarDetails(final int slot, String carId) {
        JSONObject object = new JSONObject();
        try {
            object.put("car_id", carId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is {"car_id":"<id>"}, and Constant.UpdateafterURL appends the language query,
        // if one was set, to the endpoint name.
        RequestBody body = RequestBody.create(object.toString(), MediaType.parse("application/json; charset=utf-8"));
        RetrofitClient.createService(ApiInterface.class).getCarDetails("details" + Constant.UpdateafterURL, body)
                .enqueue(new Callback<CarDetailResponce>() {
                    @Override
                    public void onResponse(Call<CarDetailResponce> call, Response<CarDetailResponce> response) {
                        Helper.hideProgressBar();
                        CarDetailResponce detail = response.body();
                        // With no parsed body, for example on an HTTP error, the server-problem
                        // toast shows and the column stays empty.
                        if (detail == null) {
                            Helper.showToast(CompreCarActivity.this, getResources().getString(R.string.server_connection_problem));
                        } else if (detail.getStatus()) {
                            cars[slot] = detail.getData().getCarData();
                            showCar(slot);
                            // The table is rebuilt after each car, so the second answer merges its
                            // attributes into the rows the first answer created.
                            showAttributes();
                        } else {
                            Helper.showToast(CompreCarActivity.this, detail.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<CarDetailResponce> call, Throwable t) {
                        // A failed request only hides the progress bar; its column stays blank and
                        // no message shows.
                        Helper.hideProgressBar();
                    }
                });
    }

    private void showCar(int slot) {
        CarDetailResponce.Data.CarData car = cars[slot];
        List<String> images = car.getImages();
        // The first image is the cover; a car with a null or empty image list gets the
        // placeholder.
        Helper.setGlide(this, images != null && !images.isEmpty() ? images.get(0) : Constant.placeHolderImage, ivCar[slot]);
        tvName[slot].setText(car.getTitle());
        // Without a price object the price text is left as the layout sets it.
        if (car.getPrice() != null) {
            Helper.deprecateText(this, Constant.currencySymbol, car.getPrice().getRegularPrice(), car.getPrice().getSalePrice(), car.getPrice().getTaxLabel(), tvPrice[slot]);
        }
    }

    /**
     * One row per attribute key of either car, in the order they come; "-" where a car lacks it.
     */
    private void showAttributes() {
        // Rows are keyed by attribute key. LinkedHashMap keeps first-seen order, so the first
        // car's attributes come in its own order, followed by keys only the second car has. Each
        // row is [title, slot-0 value, slot-1 value].
        Map<String, String[]> rows = new LinkedHashMap<>();
        for (int slot = 0; slot < 2; slot++) {
            if (cars[slot] == null || cars[slot].getAttributes() == null) {
                continue;
            }
            for (CarDetailResponce.Data.CarData.Attribute attribute : cars[slot].getAttributes()) {
                String[] row = rows.get(attribute.getKey());
                if (row == null) {
                    // Both values start as "-", so a key that only one car has shows "-" for the
                    // other. Example: car 0 has fuel=Petrol and car 1 has only doors=4, giving
                    // rows [Fuel, Petrol, -] and [Doors, -, 4]. The title comes from whichever car
                    // listed the key first.
                    row = new String[]{attribute.getTitle(), "-", "-"};
                    rows.put(attribute.getKey(), row);
                }
                row[slot + 1] = attribute.getValue();
            }
        }
        // This method runs once per answer, so the old rows are removed first; otherwise the first
        // car's rows would appear twice.
        llAttributes.removeAllViews();
        for (String[] row : rows.values()) {
            View view = getLayoutInflater().inflate(R.layout.row_compare_attribute, llAttributes, false);
            ((TextView) view.findViewById(R.id.tv_attribute)).setText(row[0]);
            ((TextView) view.findViewById(R.id.tv_value1)).setText(row[1]);
            ((TextView) view.findViewById(R.id.tv_value2)).setText(row[2]);
            llAttributes.addView(view);
        }
    }
}
