/*
 * Lists the user's favourite cars in a two-column grid. Each onResume calls getFavoriteList.
 * Without a stored user id it fills the adapter from the local database. With an id and a network
 * connection it hands the request to Favorite, which reports back through onSuccess. onSuccess
 * reads the same local database list, so in this fragment the adapter is filled only from
 * DatabaseHelper.getFavoriteListOffline. On either path an empty list hides the grid and shows the
 * no-favourites text.
 */
package com.mibetor.cardealer.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetor.Helper.DatabaseHelper;
import com.mibetor.cardealer.Adapters.FavoriteAdapter;
import com.mibetor.cardealer.Interface.OnSuccessListener;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.AppPreference;
import com.mibetor.cardealer.Utills.BaseActivity;
import com.mibetor.cardealer.Utills.CustomTextView;
import com.mibetor.cardealer.Utills.Favorite;
import com.mibetor.cardealer.Utills.Helper;

public class FavoriteFragment extends Fragment implements OnSuccessListener {
    /**
     * The inflated view is kept, so binding and adapter setup happen once per fragment instance.
     */
    private View root_view;
    @BindView(R.id.rv_Favourite)
    RecyclerView rvFavourite;
    FavoriteAdapter mAdapter;
    @BindView(R.id.tv_nofav)
    CustomTextView tv_nofav;
    public static final String TAG=FavoriteFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (root_view == null) {
            root_view = inflater.inflate(R.layout.fragment_favorite, null);
            ButterKnife.bind(this, root_view);
            setFavoriteAdapter();
        }
        // Runs on every onCreateView, outside the cached-view check, so the toolbar title is reset
        // each time the view is returned.
        setThemeApp();
        return root_view;
    }

    public void setFavoriteAdapter() {
        // The adapter gets this fragment's onSuccess as its callback, so it can trigger the same
        // reload from the local database.
        mAdapter = new FavoriteAdapter(getActivity(), this::onSuccess);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        // Fixed size and nested scrolling are set more than once; the last calls decide, leaving
        // fixed size on and nested scrolling off.
        rvFavourite.setHasFixedSize(true);
        rvFavourite.setLayoutManager(layoutManager);
        rvFavourite.setNestedScrollingEnabled(false);
        rvFavourite.setHasFixedSize(false);
        rvFavourite.setAdapter(mAdapter);
        rvFavourite.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(rvFavourite, false);
        rvFavourite.setHasFixedSize(true);
        rvFavourite.setItemViewCacheSize(20);
        rvFavourite.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        rvFavourite.setDrawingCacheEnabled(true);
    }

    private void setThemeApp() {
        ((BaseActivity) getActivity()).setToolBarTitle(getResources().getString(R.string.favorite),true);
        ((BaseActivity) getActivity()).showSearch();
        rvFavourite.scrollToPosition(0);
    }

    public void getFavoriteList() {
        AppPreference appPreference = new AppPreference(getActivity());
        String userId = appPreference.getUserId();


        // A null or empty user id counts as logged out: the local database fills the list and the
        // method returns without a network call.
        if (userId == null || userId.equals("")) {
            DatabaseHelper databaseHelper = new DatabaseHelper(getActivity());
            mAdapter.addAll(databaseHelper.getFavoriteListOffline());
            if (mAdapter.getItemCount() == 0) {
                rvFavourite.setVisibility(View.GONE);
                tv_nofav.setVisibility(View.VISIBLE);
            } else {
                rvFavourite.setVisibility(View.VISIBLE);
                tv_nofav.setVisibility(View.GONE);
            }
            return;
        }
        // When logged in but offline, only a toast is shown and the adapter keeps its current
        // contents.
        if (Helper.isNetworkConnected(getActivity())) {
            Favorite favorite = new Favorite(getActivity(), this);
            favorite.getFavoriteList(userId);
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.check_connection), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSuccess(boolean isSuccess, String msg, int pos) {
        DatabaseHelper databaseHelper = new DatabaseHelper(getActivity());
        mAdapter.addAll(databaseHelper.getFavoriteListOffline());

        if (mAdapter.getItemCount()==0)
        {
            rvFavourite.setVisibility(View.GONE);
            tv_nofav.setVisibility(View.VISIBLE);
        }
        else
        {
            rvFavourite.setVisibility(View.VISIBLE);
            tv_nofav.setVisibility(View.GONE);

        }
    }

    @Override
    public void onResume() {
        setThemeApp();
        // The one list request per display (a second in flight could answer after a removal and bring the car back).
        getFavoriteList();
        super.onResume();
    }
}
