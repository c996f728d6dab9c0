/*
 * Shows the add-car web form in a WebView and connects the form's image upload field to the device
 * camera and gallery. onCreate clears Constant.postcount and starts the asynchronous car-limit
 * request that fills it again. It then posts the user id to the form URL taken from
 * Constant.data.addCar. Any navigation away from that exact URL closes the screen. When the page
 * asks for a file, the callback waits in mFilePathCallback until onActivityResult answers it with
 * the camera photo, the picked item, or null.
 */
package com.mibetor.cardealer.Activitys;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mibetor.cardealer.Api.ApiInterface;
import com.mibetor.cardealer.Api.RetrofitClient;
import com.mibetor.cardealer.Models.PostCountResponce;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.AppPreference;
import com.mibetor.cardealer.Utills.BaseActivity;
import com.mibetor.cardealer.Utills.Constant;
import com.mibetor.cardealer.Utills.Helper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddnewCarActivity extends BaseActivity {

    /**
     * Ties the chooser started in onShowFileChooser to its result in onActivityResult; results
     * with any other code go to the else branch there.
     */
    private static final int INPUT_FILE_REQUEST_CODE = 111;

    public static final String TAG = "AddnewCarActivity";

    @BindView(R.id.wv_addcar)
    WebView wv_addcar;
    AppPreference appPreference;
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * The page's pending file-chooser callback. It is non-null only between onShowFileChooser and
     * the matching onActivityResult, and each callback is answered once with onReceiveValue.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * The "file:" URI string of the last temporary photo file, used as the result when the camera
     * returns without intent data.
     */
    private String mCameraPhotoPath;

    Uri[] results = null;
    private final Uri mCapturedImageURI = null;

    /**
     * The form URL; shouldOverrideUrlLoading compares every navigation request against this exact
     * string.
     */
    private String addcarurl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addnew_car);
        ButterKnife.bind(this);
        setThemeApp();

        // Cleared first so a value left from an earlier visit is not read before getcount's
        // response replaces it.
        Constant.postcount = "";
        Log.e(TAG, "onCreate: " + Constant.postcount);

        appPreference = new AppPreference(this);

        JSONObject postparam = new JSONObject();
        try {
            //set passing parameter value in a object
            if (!appPreference.getUserId().isEmpty()) {
                postparam.put("user_id", appPreference.getUserId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The limit request is asynchronous; the form load in loadAddCarForm starts before its
        // answer arrives.
        getcount(postparam);

        // addcarurl is still null here, because loadAddCarForm assigns it on the next line.
        Log.e(TAG, "onCreate: " + addcarurl);
        loadAddCarForm();
        // JavaScript is turned on so the posted form page can run its scripts inside this WebView.
        wv_addcar.getSettings().setJavaScriptEnabled(true);
        wv_addcar.getSettings().setLoadWithOverviewMode(true);
        // Scrollbars drawn over the content edge and kept visible
        wv_addcar.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        wv_addcar.setScrollbarFadingEnabled(false);

        wv_addcar.getSettings().setBuiltInZoomControls(true);

        wv_addcar.getSettings().setPluginState(WebSettings.PluginState.ON);
        wv_addcar.getSettings().setSupportZoom(true);
        // Lets the WebView load file URLs.
        wv_addcar.getSettings().setAllowFileAccess(true);
        wv_addcar.getSettings().setLoadWithOverviewMode(true);
        wv_addcar.getSettings().setUseWideViewPort(true);
        wv_addcar.getSettings().setJavaScriptEnabled(true);
        wv_addcar.getSettings().setBuiltInZoomControls(true);


        // Any navigation whose full URL string differs from addcarurl, even by its query string
        // alone, finishes the activity. Returning super's result, which is false for
        // WebViewClient, still lets the WebView start loading that URL while the screen closes.
        wv_addcar.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.e(TAG, "shouldOverrideUrlLoading: " + request.getUrl().toString());

                if (!request.getUrl().toString().equals(addcarurl)) {
                    finish();
                }

                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        wv_addcar.setWebChromeClient(new WebChromeClient(){

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

                 // The WebView calls this when the page's file input is tapped. It builds one
                 // system chooser that offers the gallery and, if possible, the camera. Returning
                 // true tells the WebView the app now owns filePathCallback and will answer it.
                 @Override
                 public boolean onShowFileChooser(
                        WebView webView, ValueCallback<Uri[]> filePathCallback,
                        FileChooserParams fileChooserParams) {
                    // A request still open from before is answered with null, which the page takes
                    // as cancelled, before the new callback replaces it.
                    if (mFilePathCallback != null) {
                        mFilePathCallback.onReceiveValue(null);
                    }
                    mFilePathCallback = filePathCallback;

                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera is offered only when some app handles ACTION_IMAGE_CAPTURE and
                    // the temporary file could be created; otherwise takePictureIntent is null and
                    // only the gallery remains.
                    if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                        // Create the File where the photo should go
                        File photoFile = null;
                        try {
                            photoFile = createImageFile();
                            takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
                        } catch (IOException ex) {
                            // Error occurred while creating the File
                            Log.e("TAG", "Unable to create Image File", ex);
                        }

                        // Continue only if the File was successfully created
                        if (photoFile != null) {
                            // EXTRA_OUTPUT makes the camera write into this file, so its result
                            // may carry no data; onActivityResult then falls back to this stored
                            // path.
                            mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                    Uri.fromFile(photoFile));

                        } else {
                            takePictureIntent = null;
                        }
                    }

                    Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    contentSelectionIntent.setType("image/*");

                    Intent[] intentArray;
                    if (takePictureIntent != null) {
                        intentArray = new Intent[]{takePictureIntent};
                    } else {
                        intentArray = new Intent[0];
                    }

                    // The gallery GET_CONTENT intent becomes the main choice, and the camera
                    // intent, if any, is added as an extra initial entry in the same chooser.
                    Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                    chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                    chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                    startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);
                    return true;
                }



        });
    }

    /**
     * Fetches the user's post limit from "car-limit" into Constant.postcount. A failure only hides
     * the progress bar and is logged.
     */
    private void getcount(JSONObject paramObject) {

        ApiInterface apiServices = RetrofitClient.createService(ApiInterface.class);

        Helper.showProgressBar(this, "");


        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                paramObject.toString());

        // Posts the JSON body to the "car-limit" endpoint and expects a PostCountResponce.
        Call<PostCountResponce> call = apiServices.getpostcount("car-limit", requestBody);

        Log.e(TAG, "post count: " + call.request().url().toString() + "\nP:- " + paramObject);


        call.enqueue(new Callback<PostCountResponce>() {
            @Override
            public void onResponse(@NonNull Call<PostCountResponce> call, @NonNull Response<PostCountResponce> response) {
                /* stop progress bar */
                Helper.hideProgressBar();

                Log.e(TAG, "onResponse: " + new Gson().toJson(response.body()));
                /* check response body is null or not */
                PostCountResponce responce = response.body();
                // The limit is stored only for a non-null body with status true; the number is
                // kept as its decimal string, so a limit of 5 becomes "5".
                if (responce != null && responce.status) {
                    Constant.postcount = String.valueOf(responce.data.postLimit);
                    Log.e(TAG, "count: " + Constant.postcount);
                    // Sets the toolbar title again once the limit has arrived.
                    setThemeApp();
                }
            }

            @Override
            public void onFailure(@NonNull Call<PostCountResponce> call, @NonNull Throwable throwable) {

                // On failure Constant.postcount stays at the "" set in onCreate.
                Helper.hideProgressBar();
                Log.e(TAG, "fail");

            }
        });
    }

    private File createImageFile() throws IOException {
        // Create an image file name instead url
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());
        // The name is "JPEG_", then the current time in yyyyMMdd_HHmmss format, then "_".
        String imageFileName = "JPEG_" + timeStamp + "_";

        // The file goes in the shared public Pictures directory, not in app-private storage.
        File storageDir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);


        // createTempFile adds random characters between the prefix and ".jpg", so two photos taken
        // in the same second still get different names. Its IOException is caught in
        // onShowFileChooser, which then drops the camera option.
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    private void loadAddCarForm() {

        // Constant.data must already be filled before this screen opens, because it is read here
        // with no null check.
        addcarurl = Constant.data.addCar;
        Log.e("Rowan", "Constant.data.addcar:- " + Constant.data.addCar);

        Log.e("Rowan", "addcarurl:-  " + addcarurl);
        Log.e(TAG, "getData: " + addcarurl);
        Log.e(TAG, "getData: " + appPreference.getUserId());
        JSONObject obj = new JSONObject();
        try {

            obj.put("user_id", appPreference.getUserId());

            Log.e(TAG, "Rowan getIntentData: " + appPreference.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // postUrl sends the JSON text, such as {"user_id":"42"}, as the raw POST body, encoded in
        // the platform's default charset.
        wv_addcar.postUrl(addcarurl, obj.toString().getBytes());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        Log.e(TAG, "onActivityResult: "+intent);
        // Acts only on this activity's own request code, and only while a page callback is still
        // waiting.
        if (requestCode == INPUT_FILE_REQUEST_CODE && mFilePathCallback != null) {
            Uri[] results = null;

            // Check that the response is a good one
            if (resultCode == Activity.RESULT_OK) {
                // A camera that wrote to EXTRA_OUTPUT may return no intent, so the stored photo
                // path becomes the single result.
                if (intent == null) {
                    // If there is not data, then we may have taken a photo
                    if (mCameraPhotoPath != null) {
                        results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                    }
                } else {
                    // Gallery picks come back as the intent's data URI string.
                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }

            // results is null when the user cancelled or nothing came back, which the page reads
            // as no file. The callback is cleared afterwards so the next chooser starts fresh.
            mFilePathCallback.onReceiveValue(results);
            mFilePathCallback = null;
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }


    /**
     * This method sets the toolbar title
     */
    private void setThemeApp() {
        // Here setThemeApp only sets the toolbar title.
        setToolBarTitle(getResources().getString(R.string.addnewcar), false);
    }

}
