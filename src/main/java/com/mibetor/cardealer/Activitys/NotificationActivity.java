/*
 * Lists the push notifications for this device and deletes them on the server, either one at a
 * time when the screen is shown again or all at once from the delete control. onCreate posts the
 * device token and type to fetch the list; each returned item is copied into pushNotifications
 * with isChecked false and handed to the adapter. onRestart deletes the last entry whose isChecked
 * is true, and tvDeleteall deletes every entry. Both go through deleteNotifications, which on
 * success removes that index or clears the list and passes the list back to the adapter. The
 * empty-state text replaces the list whenever nothing remains.
 */
package com.mibetor.cardealer.Activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mibetor.cardealer.Adapters.NotificationListAdapter;
import com.mibetor.cardealer.Api.ApiInterface;
import com.mibetor.cardealer.Api.RetrofitClient;
import com.mibetor.cardealer.Models.PushNotificationResponce;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.BaseActivity;
import com.mibetor.cardealer.Utills.Constant;
import com.mibetor.cardealer.Utills.CustomTextView;
import com.mibetor.cardealer.Utills.Helper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends BaseActivity {

    @BindView(R.id.rv_notifications)
    RecyclerView rvNotifications;

    @BindView(R.id.ll_notification)
    LinearLayout llNotification;

    @BindView(R.id.tv_nonotification)
    CustomTextView tvNonotification;

    @BindView(R.id.tv_delete)
    CustomTextView tvDelete;

    /**
     * Receives the whole pushNotifications list through addAll after each fetch and after each
     * successful delete.
     */
    NotificationListAdapter mAdapter;
    /**
     * The last successful fetch reply; its data is the source for the copies made in
     * getNotificationDetails.
     */
    PushNotificationResponce notificationResponce;
    /**
     * Local copies of the fetched items. Its indexes are what deleteNotifications removes, and
     * isChecked marks the item that onRestart deletes.
     */
    ArrayList<PushNotificationResponce.PushNotification> pushNotifications = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);
        setToolBarTitle(getResources().getString(R.string.NOTIFICATION), false);
        setThemeApp();
        hideToolBar();
        mAdapter = new NotificationListAdapter(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvNotifications.setLayoutManager(mLayoutManager);
        rvNotifications.setAdapter(mAdapter);
        if (Helper.isNetworkConnected(NotificationActivity.this)) {
            try {
                JSONObject paramObject = new JSONObject();
                paramObject.put("device_token", Constant.DEVICE_TOKEN);
                // The device type is sent as the literal string "2", together with the token held
                // in Constant.DEVICE_TOKEN.
                paramObject.put("device_type", "2");
                getNotificationDetails(paramObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            Toast.makeText(NotificationActivity.this, getResources().getString(R.string.check_connection), Toast.LENGTH_LONG).show();
        }
    }

    private void getNotificationDetails(JSONObject paramObject) {
        ApiInterface apiService = RetrofitClient.createService(ApiInterface.class);
        Helper.showProgressBar(this, getResources().getString(R.string.please_wait));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramObject.toString());
        // The endpoint path is the action name followed by Constant.UpdateafterURL; the same
        // Retrofit method is used for deletion with a different action name.
        Call<PushNotificationResponce> call = apiService.userNotificationList("push_notifications" + Constant.UpdateafterURL, body);
        Log.e(TAG, "home  Api: " + call.request().url().toString() + "\nP:- " + paramObject.toString());
        call.enqueue(new Callback<PushNotificationResponce>() {
            @Override
            public void onResponse(Call<PushNotificationResponce> call, Response<PushNotificationResponce> response) {
                Helper.hideProgressBar();
                Log.e(TAG, "onResponse: " + new Gson().toJson(response.body()));
                if (response.body() != null) {
                    // A false status, null data or an empty list all show the no-notification text
                    // instead of the list.
                    if (response.body().status && response.body().data != null && response.body().data.size() > 0) {
                        llNotification.setVisibility(View.VISIBLE);
                        tvDelete.setVisibility(View.VISIBLE);
                        tvNonotification.setVisibility(View.GONE);
                        notificationResponce = response.body();
                        // Items are appended to pushNotifications without clearing it first, so
                        // each fetch adds to the entries already held.
                        for (int i = 0; i < notificationResponce.data.size(); i++) {
                            // Each item is filled field by field from the reply into the object
                            // returned by getPushNotification, with isChecked reset to false.
                            PushNotificationResponce.PushNotification pushNotification = new PushNotificationResponce().getPushNotification();
                            pushNotification.id = notificationResponce.data.get(i).id;
                            pushNotification.userId = notificationResponce.data.get(i).userId;
                            pushNotification.deviceToken = notificationResponce.data.get(i).deviceToken;
                            pushNotification.deviceType = notificationResponce.data.get(i).deviceType;
                            pushNotification.status = notificationResponce.data.get(i).status;
                            pushNotification.pushMetaId = notificationResponce.data.get(i).pushMetaId;
                            pushNotification.msg = notificationResponce.data.get(i).msg;
                            pushNotification.customMsg = notificationResponce.data.get(i).customMsg;
                            pushNotification.notCode = notificationResponce.data.get(i).notCode;
                            pushNotification.postId = notificationResponce.data.get(i).postId;
                            pushNotification.isChecked = false;
                            pushNotifications.add(pushNotification);
                        }
                        mAdapter.addAll(pushNotifications);
                    } else {
                        llNotification.setVisibility(View.GONE);
                        tvDelete.setVisibility(View.GONE);
                        tvNonotification.setVisibility(View.VISIBLE);
                    }
                } else {
                    Helper.showToast(NotificationActivity.this, getResources().getString(R.string.server_connection_problem));
                }
            }

            @Override
            public void onFailure(Call<PushNotificationResponce> call, Throwable t) {
                // A failure only dismisses the progress dialog and leaves the list and empty-text
                // visibility unchanged.
                Log.e("error", t.toString());
                Helper.hideProgressBar();
            }
        });
    }

    @Override
    protected void onRestart() {
        // Runs each time the stopped activity comes back to the foreground, so the checked-item
        // scan below repeats on every return.
        super.onRestart();
        Log.e(TAG, "onRestart: called");
        String metaId = "";
        int isRemoveAt = -1;
        // The scan keeps overwriting, so the last checked item wins: with items 1 and 3 checked,
        // isRemoveAt ends as 3 and metaId as item 3's pushMetaId.
        for (int i = 0; i < pushNotifications.size(); i++) {
            if (pushNotifications.get(i).isChecked == true) {
                metaId = pushNotifications.get(i).pushMetaId;
                isRemoveAt = i;
            }
        }

        // Nothing is sent when no item is checked.
        if (isRemoveAt > -1) {
            try {
                JSONObject paramObject = new JSONObject();
                JSONArray array = new JSONArray();
                array.put(metaId);
                // The body is {"push_meta_id": [metaId]}, an array with one element.
                paramObject.put("push_meta_id", array);
                deleteNotifications(paramObject, isRemoveAt);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * isRemoveAt is the index in pushNotifications to drop after a successful reply, or -1 to
     * clear the whole list.
     */
    private void deleteNotifications(JSONObject paramObject, int isRemoveAt) {
        ApiInterface apiService = RetrofitClient.createService(ApiInterface.class);
        Helper.showProgressBar(this, getResources().getString(R.string.please_wait));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramObject.toString());
        Call<PushNotificationResponce> call = apiService.userNotificationList("delete_notifications" + Constant.UpdateafterURL, body);
        Log.e(TAG, "home  Api: " + call.request().url().toString() + "\nP:- " + paramObject.toString());
        call.enqueue(new Callback<PushNotificationResponce>() {
            @Override
            public void onResponse(Call<PushNotificationResponce> call, Response<PushNotificationResponce> response) {
                Helper.hideProgressBar();
                Log.e(TAG, "onResponse: " + new Gson().toJson(response.body()));
                if (response.body() != null) {
                    // An empty local list is handled like a false status and shows the empty
                    // state.
                    if (response.body().status && pushNotifications.size() > 0) {
                        llNotification.setVisibility(View.VISIBLE);
                        tvDelete.setVisibility(View.VISIBLE);
                        tvNonotification.setVisibility(View.GONE);
                        Log.e(TAG, "onRestart: " + pushNotifications.size());
                        // -1 comes from tvDeleteall, so every entry is removed; any other value is
                        // the index found in onRestart.
                        if (isRemoveAt > -1) {
                            pushNotifications.remove(isRemoveAt);
                        } else {
                            pushNotifications.clear();
                        }
                        // The shortened list is passed back to the adapter so the view matches
                        // pushNotifications.
                        mAdapter.addAll(pushNotifications);
                        // Removing the last remaining item switches the screen to the empty-state
                        // text.
                        if (pushNotifications.isEmpty()) {
                            llNotification.setVisibility(View.GONE);
                            tvDelete.setVisibility(View.GONE);
                            tvNonotification.setVisibility(View.VISIBLE);
                        }
                    } else {
                        llNotification.setVisibility(View.GONE);
                        tvDelete.setVisibility(View.GONE);
                        tvNonotification.setVisibility(View.VISIBLE);
                    }
                } else {
                    Helper.showToast(NotificationActivity.this, getResources().getString(R.string.server_connection_problem));
                }
            }

            @Override
            public void onFailure(Call<PushNotificationResponce> call, Throwable t) {
                Log.e("error", t.toString());
                Helper.hideProgressBar();
            }
        });
    }

    @OnClick(R.id.tv_delete)
    public void tvDeleteall() {
        // Collects every pushMetaId in list order, whether checked or not.
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < pushNotifications.size(); i++) {
            list.add(pushNotifications.get(i).pushMetaId);
        }
        // The ids are joined into one string: ids 4 and 9 give "4,9", so the body is
        // {"push_meta_id": ["4,9"]}, one element rather than one per id.
        String joinedMetaid = TextUtils.join(",", list);
        try {
            JSONObject paramObject = new JSONObject();
            JSONArray array = new JSONArray();
            array.put(joinedMetaid);
            paramObject.put("push_meta_id", array);
            // Passing -1 makes deleteNotifications clear the whole local list on success.
            deleteNotifications(paramObject, -1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setThemeApp() {
        Helper.setStatusbar(this);
    }

}
