package com.mibetor.cardealer.Api;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. BASE_URL is the dealer site (trailing "/"); the app's endpoints
 * live under "api/", the blog posts under the WordPress-style "wp/v2/". Callbacks run on the main
 * looper.
 */
public class RetrofitClient {

    public static String BASE_URL = "http://localhost:8080/";

    private static final OkHttpClient client = new OkHttpClient();

    public static <S> S createService(Class<S> serviceClass) {
        return create(BASE_URL + "api/", serviceClass);
    }

    public static <S> S createServices(Class<S> serviceClass) {
        return create(BASE_URL + "wp/v2/", serviceClass);
    }

    private static <S> S create(String baseUrl, Class<S> serviceClass) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build()
                .create(serviceClass);
    }
}
