/*
 * Shows a list of car images full screen as swipeable pages, starting at a chosen one. onCreate
 * reads the Images list and start position from the launching intent, then hands the list to an
 * inner pager adapter that builds one zoomable PhotoView per page and loads its image path through
 * Helper.setGlide. The Done text closes the screen. The adapter reads the images field directly,
 * so the intent must be read before the adapter is set.
 */
package com.mibetor.cardealer.Activitys;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.mibetor.cardealer.Models.Images;
import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.CustomTextView;
import com.mibetor.cardealer.Utills.Helper;

import java.util.ArrayList;

public class CarImagesPagerActivity extends AppCompatActivity {
    private static final String TAG = "CarImagesPagerActivity";

    ArrayList<Images> images = new ArrayList<>();
    /**
     * Page to open first; stays 0 unless the intent carries imagesList.
     */
    int Position=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_images_pager);
        getIntentData();
        ViewPager viewPager = findViewById(R.id.view_pager);
        CustomTextView tvDone=findViewById(R.id.tv_Done);

        viewPager.setAdapter(new CarImagesPagerActivity.SamplePagerAdapter());
        // With five images and position 3 the pager opens on the fourth image.
        viewPager.setCurrentItem(Position);

        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View v) {
                    finish();
                }
        });
    }

    /**
     * The position extra is read only when imagesList is present; without it the list is empty and
     * the pager shows no pages.
     */
    private void getIntentData() {
        if (getIntent().hasExtra("imagesList")){
            images=getIntent().getParcelableArrayListExtra("imagesList");
            Position=getIntent().getIntExtra("position",0);
        }else {
            images=new ArrayList<>();
        }
    }

    class SamplePagerAdapter extends PagerAdapter {



        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so checking identity is
            // enough to match a view to its page.
            return view == object;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // A fresh PhotoView is created for each page the pager asks for.
            PhotoView photoView = new PhotoView(container.getContext());
            Helper.setGlide(CarImagesPagerActivity.this,images.get(position).getImagePath(),photoView);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the view returned by instantiateItem, so it can be cast and removed
            // directly.
            container.removeView((View) object);
        }
    }
}
