/*
 * Loads blog posts from the server into a two-column grid, with pull-to-refresh and a text shown
 * when there are none. onCreateView inflates and binds the layout once, keeping it in view, and
 * starts the first fetch when a network is present; the swipe listener repeats that fetch.
 * getNewsfromServer sends an asynchronous request. Its callback parses the JSON array by hand into
 * BlogResponce objects, installs a fresh adapter and switches between the grid and the no-posts
 * text. The host activity must be a BaseActivity, because setThemeApp casts to it on create, on
 * refresh and on resume.
 */
package com.mibetor.cardealer.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mibetor.cardealer.Adapters.BlogListAdapter;
import com.mibetor.cardealer.Api.ApiInterface;
import com.mibetor.cardealer.Api.RetrofitClient;
import com.mibetor.cardealer.Models.BlogResponce;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.BaseActivity;
import com.mibetor.cardealer.Utills.Constant;
import com.mibetor.cardealer.Utills.CustomTextView;
import com.mibetor.cardealer.Utills.Helper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsFragment extends Fragment {
    @BindView(R.id.rvBlog)
    RecyclerView rvBlog;
    @BindView(R.id.tv_noblog)
    CustomTextView tvNoblog;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    /**
     * Rebuilt on every successful response, together with a new GridLayoutManager.
     */
    private BlogListAdapter blogListAdapter;
    /**
     * Reassigned, not cleared, at the start of each fetch, so a later load never changes the list
     * object an earlier adapter was given.
     */
    private ArrayList<BlogResponce> blogResponceArrayList = new ArrayList<>();
    public static String TAG = "NewsFragment";
    /**
     * Holds the inflated root across onCreateView calls. Once it is set, later calls return it
     * unchanged, so binding, listeners and the first fetch happen only for the first view.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A fragment that comes back with its view already set skips everything below, so showing
        // it again makes no new request.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_news, container, false);
            ButterKnife.bind(this, view);

            // Offline, only a toast appears. The list and the no-posts text keep their layout
            // defaults, because visibility is set only in the response callback.
            if (Helper.isNetworkConnected(getActivity())) {
                getNewsfromServer();
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.check_connection), Toast.LENGTH_LONG).show();
            }

            setThemeApp();
            setBlogListAdapter();

            // Pull-to-refresh is only enabled while the list is scrolled to the top
            rvBlog.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // getChildAt(0) is the first visible row, not item 0, and an empty list counts
                    // as position 0. For example, a first row whose top is at -40 px disables the
                    // swipe, and a top at 0 enables it again.
                    int topRowVerticalPosition =
                            (recyclerView == null
                                    || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                    swipeContainer.setEnabled(topRowVerticalPosition >= 0);
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });

            swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {

                    // Offline, the spinner that the gesture started is stopped here, because no
                    // callback will run to stop it.
                    if (Helper.isNetworkConnected(getActivity())) {
                        getNewsfromServer();
                    } else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.check_connection), Toast.LENGTH_LONG).show();
                        swipeContainer.setRefreshing(false);
                    }

                    setThemeApp();
                    setBlogListAdapter();

                }
            });

            swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);

        }
        return view;
    }

    private void getNewsfromServer() {
        blogResponceArrayList = new ArrayList<>();
        ApiInterface apiInterface = RetrofitClient.createServices(ApiInterface.class);

        // During a swipe refresh the layout's own spinner is already showing, so the Helper
        // progress indicator is used only for loads that a swipe did not start.
        if (!swipeContainer.isRefreshing()) {
            Helper.showProgressBar(getActivity(), getResources().getString(R.string.please_wait));
        }

        Call<JsonElement> blogCall = apiInterface.getBlogPosts("posts" + Constant.UpdateafterURL, "10");

        // The call is asynchronous; the list and the no-posts text are set in the callback.
        blogCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Hidden for every response, whatever its body, as on the failure path below.
                Helper.hideProgressBar();
                Log.e(TAG, "onResponse: " + new Gson().toJson(response.body()));
                // With a null body the list is left as it is; the refresh spinner stops either way.
                if (response.body() != null) {
                    Log.e(TAG, "onResponse: " + response.body());
                    Log.e("FeatureNews", response.body().toString());
                    try {
                        if (response.isSuccessful()) {
                            //create jsonArray

                            JSONArray jsonArray = new JSONArray(response.body().toString());
                            // The JsonElement is turned back into text and parsed again with
                            // org.json. A body that is not a JSON array throws a JSONException and
                            // skips the adapter swap.
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    BlogResponce blogResponce = new BlogResponce();
                                    //create jsonObject
                                    JSONObject jsonResponse = jsonArray.getJSONObject(i);

                                    // A post without id or date keeps those fields unset, while a
                                    // missing title or content falls back to an empty string.
                                    if (jsonResponse.has("id")) {
                                        blogResponce.setId(jsonResponse.getString("id"));
                                    }
                                    if (jsonResponse.has("date")) {
                                        blogResponce.setDate(jsonResponse.getString("date"));
                                    }
                                    if (jsonResponse.has("title")) {
                                        // The rendered title is stored through setSlug and the
                                        // rendered content through setRendered. A title that is
                                        // not an object with a rendered key throws, which ends
                                        // parsing of the whole array.
                                        blogResponce.setSlug(jsonResponse.getJSONObject("title").getString("rendered"));
                                    } else {
                                        blogResponce.setSlug("");
                                    }
                                    if (jsonResponse.has("content")) {
                                        blogResponce.setRendered(jsonResponse.getJSONObject("content").getString("rendered"));
                                    } else {
                                        blogResponce.setRendered("");
                                    }
                                    // isNull is true both for a null value and for a missing key,
                                    // so either case gets the placeholder image. When the object
                                    // exists but its medium entry is null, no source URL is set.
                                    if (!jsonResponse.isNull("featured_image_src")) {

                                        if (jsonResponse.has("featured_image_src")) {
                                            JSONObject featuredImageSrc = jsonResponse.getJSONObject("featured_image_src");
                                            if (!featuredImageSrc.isNull("medium")) {

                                                blogResponce.setSource_url(featuredImageSrc.getString("medium"));
                                            }
                                        }
                                    } else {
                                        blogResponce.setSource_url(Constant.placeHolderImage);
                                    }
                                    blogResponceArrayList.add(blogResponce);
                                }
                            }
                            // Each successful parse installs a new adapter and layout manager
                            // instead of updating the existing ones.
                            blogListAdapter = new BlogListAdapter(getActivity(), blogResponceArrayList);
                            GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
                            rvBlog.setLayoutManager(manager);
                            rvBlog.setAdapter(blogListAdapter);
                            rvBlog.setNestedScrollingEnabled(false);
                        }

                    } catch (JSONException e) {
                        // Entries added before the error stay in the list but the adapter is not
                        // replaced, so the grid keeps its earlier data while the visibility check
                        // below counts the partial list.
                        e.printStackTrace();
                        Log.e(TAG, "JSONException:  " + e.getMessage());
                    }
                    Log.e(TAG, "onResponse: " + blogResponceArrayList.size());
                    for(BlogResponce blogResponce : blogResponceArrayList){
                        Log.e(TAG, "onResponse: getId  " + blogResponce.getId()+"responce.getSlug()   ss"+blogResponce.getSlug());
                    }
                    // The no-posts text shows when this load found no posts.
                    if (blogResponceArrayList.size() == 0) {
                        tvNoblog.setVisibility(View.VISIBLE);
                        rvBlog.setVisibility(View.GONE);
                    } else {
                        tvNoblog.setVisibility(View.GONE);
                        rvBlog.setVisibility(View.VISIBLE);
                    }
                }
                // Runs for any response, including one with a null body, so the pull spinner stops
                // once the server answers.
                swipeContainer.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.e("error", t.toString());
                // On a network or conversion failure the grid and the no-posts text keep their
                // earlier state; only the indicators are stopped.
                Helper.hideProgressBar();
                swipeContainer.setRefreshing(false);
            }
        });
    }

    /**
     * Sets the toolbar title to the news string and shows the search action on the host activity;
     * called on create, on every refresh and on resume.
     */
    private void setThemeApp() {

        ((BaseActivity) getActivity()).setToolBarTitle(getResources().getString(R.string.news), true);
        ((BaseActivity) getActivity()).showSearch();
    }

    @Override
    public void onResume() {
        // Runs before super.onResume, so the toolbar shows the news title each time the fragment
        // returns, including when onCreateView reused the cached view.
        setThemeApp();
        super.onResume();
    }

    private void setBlogListAdapter() {
    }
}
