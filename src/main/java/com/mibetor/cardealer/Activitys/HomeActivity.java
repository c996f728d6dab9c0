package com.mibetor.cardealer.Activitys;

import android.os.Bundle;
import android.view.View;

import com.mibetor.cardealer.R;
import com.mibetor.cardealer.Utills.BaseActivity;

/**
 * Main screen: the shared toolbar, the fragment container and the five-tab bottom bar. It opens on
 * the Home tab.
 */
public class HomeActivity extends BaseActivity {

    public View llBottomBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        llBottomBar = findViewById(R.id.llBottomBar);
        setBottomBar(this, llBottomBar, "home");
    }
}
