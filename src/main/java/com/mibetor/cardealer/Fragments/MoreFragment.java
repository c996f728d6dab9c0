/*
 * Builds the More menu into the rows list shared with MoreAdapter and sends the logout and
 * notification requests. onCreateView must create the adapter before loadFragmentData runs,
 * because that method reads the login state from AppPreference, refills rows and notifies the
 * adapter. LogoutUSer and sendUserNotification each build a JSON body and pass the Retrofit call
 * to send. send enqueues the call and shows the server message or a connection error as a toast.
 */
package com.mibetor.cardealer.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetor.Helper.DatabaseHelper;
import com.mibetor.cardealer.Adapters.MoreAdapter;
import com.mibetor.cardealer.Api.ApiInterface;
import com.mibetor.cardealer.Api.RetrofitClient;
import com.mibetor.cardealer.Models.DefaultResponse;
import com.mibetor.cardealer.Models.Images;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.AppPreference;
import com.mibetor.cardealer.Utills.BaseActivity;
import com.mibetor.cardealer.Utills.Constant;
import com.mibetor.cardealer.Utills.Helper;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The More tab: a menu whose rows depend on the login state. MoreAdapter runs each row's action.
 */
public class MoreFragment extends Fragment {

    /**
     * Filled in place and never reassigned, so the list object given to MoreAdapter in
     * onCreateView stays the one that loadFragmentData refills.
     */
    private final ArrayList<Images> rows = new ArrayList<>();
    /**
     * Null until onCreateView runs; loadFragmentData would throw NullPointerException if it ran
     * before the view was created.
     */
    private MoreAdapter moreAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_more, container, false);
        RecyclerView rvMore = rootView.findViewById(R.id.rv_more);
        rvMore.setLayoutManager(new LinearLayoutManager(getActivity()));
        moreAdapter = new MoreAdapter(getActivity(), rows, this);
        rvMore.setAdapter(moreAdapter);
        return rootView;
    }

    @Override
    public void onResume() {
        // Both casts below need the host to be a BaseActivity, or they throw ClassCastException.
        super.onResume();
        ((BaseActivity) getActivity()).setToolBarTitle(getResources().getString(R.string.more), true);
        ((BaseActivity) getActivity()).showSearch();
        // Rebuilt on every return, e.g. after signing in.
        loadFragmentData();
    }

    /**
     * Row order example: logged out with languages gives 10 rows (login, about, contact, finance,
     * terms, privacy, notification, languages, rate, share). Logged in gives 12, with my cars and
     * add car after finance and logout last. An empty language list drops one row in either case.
     */
    public void loadFragmentData() {
        boolean isLogin = new AppPreference(getActivity()).isUserLogin();
        // Cleared first because onResume calls this on every return; without it the rows would
        // pile up.
        rows.clear();
        if (!isLogin) {
            addRow(R.string.LOGIN_REGISTRATION, R.drawable.ic_more_login);
        }
        addRow(R.string.ABOUT_US, R.drawable.ic_more_about);
        addRow(R.string.CONTACT_US, R.drawable.ic_more_contact);
        addRow(R.string.FINANCE_CALCULATOR, R.drawable.ic_more_finance);
        if (isLogin) {
            addRow(R.string.mycars, R.drawable.ic_more_mycars);
            addRow(R.string.addnewcar, R.drawable.ic_more_addcar);
        }
        addRow(R.string.terms_conditions, R.drawable.ic_more_terms);
        addRow(R.string.privacy_policy, R.drawable.ic_more_privacy);
        addRow(R.string.NOTIFICATION_ON_OFF, R.drawable.ic_more_notification);
        if (!Constant.languageArrayList.isEmpty()) {
            addRow(R.string.languages, R.drawable.ic_more_language);
        }
        addRow(R.string.RATE_THE_APP, R.drawable.ic_more_rate);
        addRow(R.string.SHARE_APP, R.drawable.ic_more_share);
        if (isLogin) {
            // The logout row reuses the login icon and is the only row given an extraparm, here
            // its own label.
            addRow(R.string.LOGOUT, R.drawable.ic_more_login).setExtraparm(getResources().getString(R.string.LOGOUT));
        }
        moreAdapter.notifyDataSetChanged();
    }

    /**
     * Resolves the label text at once, so the fragment must be attached; it returns the row so a
     * caller can set more on it.
     */
    private Images addRow(int name, int icon) {
        Images row = new Images();
        row.setName(getResources().getString(name));
        row.setImages(icon);
        rows.add(row);
        return row;
    }

    /**
     * Tells the server this device leaves the account, then ends the session at once; MoreAdapter
     * rebuilds the rows right after this call.
     */
    public void LogoutUSer() {
        AppPreference mAppPreference = new AppPreference(getActivity());
        JSONObject object = new JSONObject();
        try {
            // The user id is read before ClearSharedpreference below wipes it, so the request body
            // must be built first.
            object.put("user_id", mAppPreference.getUserId());
            object.put("device_token", Constant.DEVICE_TOKEN);
            object.put("device_type", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // enqueue returns at once, so the local session below ends without waiting for the
        // server's answer.
        send(RetrofitClient.createService(ApiInterface.class).logoutUser("logout" + Constant.UpdateafterURL, body(object)));
        // Only the user's data goes: the language settings stay, and the guest's favourites start empty.
        String defaultLanguage = mAppPreference.getDefaultLanguage(), urlFormat = mAppPreference.getWpmlLanguageUrlFormat(),
                language = mAppPreference.getWpmlDefaultLanguage();
        mAppPreference.ClearSharedpreference();
        mAppPreference.setDefaultLanguage(defaultLanguage);
        mAppPreference.setWpmlLanguageUrlFormat(urlFormat);
        mAppPreference.setWpmlDefaultLanguage(language);
        new DatabaseHelper(getActivity()).clearWhishlist();
    }

    /**
     * Sends the notification switch (1 on, 0 off) for this device and user.
     */
    public void sendUserNotification(String userId, int status) {
        JSONObject object = new JSONObject();
        try {
            // A null id becomes an empty string so the key still appears, since JSONObject.put
            // with a null value removes the key.
            object.put("user_id", userId == null ? "" : userId);
            object.put("device_token", Constant.DEVICE_TOKEN);
            object.put("device_type", "2");
            object.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        send(RetrofitClient.createService(ApiInterface.class).notificationStatus("notification_status" + Constant.UpdateafterURL, body(object)));
    }

    private RequestBody body(JSONObject object) {
        return RequestBody.create(object.toString(), MediaType.parse("application/json; charset=utf-8"));
    }

    private void send(Call<DefaultResponse> call) {
        call.enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                // The reply can arrive after the fragment is detached, when getActivity is null. A
                // null body, which Retrofit gives for error statuses, shows nothing.
                if (isAdded() && response.body() != null) {
                    Helper.showToast(getActivity(), response.body().message);
                }
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                if (isAdded()) {
                    Helper.showToast(getActivity(), getResources().getString(R.string.server_connection_problem));
                }
            }
        });
    }
}
