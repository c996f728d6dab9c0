package com.mibetor.cardealer.Api;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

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
    private static final Map<String, Retrofit> retrofits = new HashMap<>();

    public static <S> S createService(Class<S> serviceClass) {
        return getRetrofit(BASE_URL + "api/").create(serviceClass);
    }

    public static <S> S createServices(Class<S> serviceClass) {
        return getRetrofit(BASE_URL + "wp/v2/").create(serviceClass);
    }

    private static synchronized Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
