/*
 * Shows a filtered list of entries passed in by the launching screen. getIntentData parses the
 * Reason extra, a JSON array, into HomeResponce.Brand_ objects with Gson and keeps only those
 * whose title equals the Position extra. The Title extra becomes the toolbar title, and
 * setReasonToButAdapter hands the surviving entries to a ReasonToBuyAdapter in a vertical
 * RecyclerView. Without the Reason extra the list stays empty.
 */
package com.mibetor.cardealer.Activitys;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mibetor.cardealer.Adapters.ReasonToBuyAdapter;
import com.mibetor.cardealer.Models.HomeResponce;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.BaseActivity;
import com.mibetor.cardealer.Utills.Constant;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ReasonToBuyActivity extends BaseActivity {
    private static final String TAG = ReasonToBuyActivity.class.getSimpleName();

    @BindView(R.id.rv_reasons)
    RecyclerView rvReasons;

    /**
     * Raw JSON text of the Reason extra, needed only until it is parsed into reasonsList.
     */
    String Reasons;

    ReasonToBuyAdapter reasonToBuyAdapter;

    /**
     * Starts empty and is replaced in getIntentData, either by the filtered Gson result or by a
     * fresh empty list.
     */
    List<HomeResponce.Brand_> reasonsList = new ArrayList<>();

    String htmlBlocksTitles = "";
    /**
     * Position extra: entries whose title differs from this string are dropped.
     */
    String value = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reason_to_buy);
        ButterKnife.bind(this);

        // Must run before setThemeApp and setReasonToButAdapter, which read htmlBlocksTitles and
        // reasonsList; called later, they would see "" and the empty list.
        getIntentData();
        setThemeApp();
        setReasonToButAdapter();
        hideToolBar();
    }

    private void setThemeApp() {
        setToolBarTitle(htmlBlocksTitles,false);
    }

    private void setReasonToButAdapter() {

        // Turns off nested scrolling, so the list does not coordinate its scroll with a
        // nested-scrolling parent.
        rvReasons.setNestedScrollingEnabled(false);
        reasonToBuyAdapter = new ReasonToBuyAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvReasons.setLayoutManager(linearLayoutManager);
        rvReasons.setAdapter(reasonToBuyAdapter);
        reasonToBuyAdapter.addAll(reasonsList);

    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent.hasExtra(Constant.Reason)) {
            Reasons = intent.getExtras().getString(Constant.Reason);
            htmlBlocksTitles = intent.getExtras().getString(Constant.Title);
            value = intent.getExtras().getString(Constant.Position);

            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // Brand_ objects rather than plain maps.
            Type type = new TypeToken<List<HomeResponce.Brand_>>() {
            }.getType();
            reasonsList = gson.fromJson(Reasons, type);

            // Keep only the entries whose title matches the selected position
            Iterator<HomeResponce.Brand_> reasonIterator = reasonsList.iterator();
            // Removal goes through the iterator, because removing from the list inside a for-each
            // loop would throw ConcurrentModificationException. For example, with titles A, B, A
            // and Position A, two entries remain.
            while (reasonIterator.hasNext()) {
                HomeResponce.Brand_ reason = reasonIterator.next();
                if (!value.equals(reason.title)) {
                    reasonIterator.remove();
                }
            }
        } else {
            reasonsList = new ArrayList<>();
        }


    }
}
