/*
 * Base activity with toolbar and layout helpers shared by subclasses. setToolBarTitle and
 * setToolBarSearch look up toolbar views by id in the subclass's content view, paint the toolbar
 * in the stored primary colour and wire the left icon to search, back or finish. hideToolBar and
 * showToolBar reuse views that setToolBarTitle saved in fields, so setContentView and then
 * setToolBarTitle must run first. setBottomBar attaches a BottomBar, while hideKeyboard and dpToPx
 * are standalone utilities.
 */
package com.mibetor.cardealer.Utills;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.mibetor.cardealer.Activitys.NotificationActivity;
import com.mibetor.cardealer.Activitys.SearchActivity;
import com.mibetor.cardealer.Fragments.HomeFragment;
import com.mibetor.cardealer.R;

public class BaseActivity extends AppCompatActivity
{

	CustomTextView tvToolbarTitle;
	CustomEditTextView tvSearch;

	public final String TAG= BaseActivity.class.getSimpleName();
	Toolbar toolbar;
	public ImageView ivBack,ivDone;
	public FrameLayout flNotification;
	public  FrameLayout flShare;
	public FrameLayout flpostcount;
	TextView tvpostAvailable,tvpostcount;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

	}


	/**
	 * The layout must contain toolbar, ivBack, flNotification, flShare, tvToolbarTitle and
	 * tvSearch. Otherwise findViewById returns null and a later call on that view throws.
	 */
	public void setToolBarTitle(String title, final boolean isSearch)
	{
		toolbar = findViewById(R.id.toolbar);

		toolbar.setVisibility(View.VISIBLE);
		ivBack=findViewById(R.id.ivBack);
		flNotification=findViewById(R.id.flNotification);
		flShare=findViewById(R.id.flShare);

		// The string from Helper.getcolorPrimary must be something Color.parseColor accepts, such
		// as "#RRGGBB"; otherwise the call throws IllegalArgumentException.
		toolbar.setBackgroundColor(Color.parseColor(Helper.getcolorPrimary(BaseActivity.this)));
		tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
		// Hides the search field so that the title and the search field never show together;
		// setToolBarSearch does the reverse.
		findViewById(R.id.tvSearch).setVisibility(View.GONE);
		tvToolbarTitle.setVisibility(View.VISIBLE);
		tvToolbarTitle.setText(title);

		Helper.setStatusbar(this);

		// isSearch turns the left icon into a search button that opens SearchActivity; otherwise
		// the icon acts as back and calls onBackPressed.
		if(isSearch)
		{
			ivBack.setImageResource(R.drawable.ic_search_white);
			ivBack.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent i=new Intent(BaseActivity.this,SearchActivity.class);
					startActivity(i);
				}
			});
		}else
		{
			ivBack.setImageResource(R.drawable.ic_back_white);
			ivBack.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onBackPressed();
				}
			});
		}

		// Only a title that equals the addnewcar string resource, ignoring case, hides the
		// notification icon and may show the post count badge. Callers must therefore pass exactly
		// that resource text.
		if (title.equalsIgnoreCase(getResources().getString(R.string.addnewcar))){
			Log.e(TAG, "Constant.postcount: "+ Constant.postcount );
			flNotification.setVisibility(View.GONE);
			flpostcount=findViewById(R.id.flpostcount);
			tvpostAvailable=findViewById(R.id.tvpostAvailable);
			tvpostcount=findViewById(R.id.tvpostcount);
			// An empty Constant.postcount hides the badge. A value such as "3" shows it as " 3",
			// with the leading space added by the format string.
			if (Constant.postcount.equalsIgnoreCase("")){
				flpostcount.setVisibility(View.GONE);
			}else {
				flpostcount.setVisibility(View.VISIBLE);
				tvpostcount.setText(String.format(" %s", Constant.postcount));
			}
		}
		// The click listener is attached even when the notification icon was hidden above; it only
		// fires once the icon is visible again.
		flNotification.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i=new Intent(BaseActivity.this, NotificationActivity.class);
				startActivity(i);
			}
		});
	}

	/**
	 * The left icon keeps its image but now calls finish(), which closes this activity directly
	 * instead of going through onBackPressed.
	 */
	public void setToolBarSearch() {

		toolbar = findViewById(R.id.toolbar);
		ivBack=findViewById(R.id.ivBack);
		toolbar.setBackgroundColor(Color.parseColor(Helper.getcolorPrimary(BaseActivity.this)));
		tvSearch=findViewById(R.id.tvSearch);
		findViewById(R.id.tvToolbarTitle).setVisibility(View.GONE);
		tvSearch.setVisibility(View.VISIBLE);

		Helper.setStatusbar(this);

		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	/**
	 * Hides only the notification icon, not the toolbar. flNotification must already be set by
	 * setToolBarTitle or showDoneButton.
	 */
	public void hideToolBar(){

		flNotification.setVisibility(View.GONE);
	}

	/**
	 * Needs flShare, which only setToolBarTitle assigns.
	 */
	public void showToolBar(){
		flNotification.setVisibility(View.GONE);
		flShare.setVisibility(View.VISIBLE);
	}
public void setRTL()
{
	// The current layout must have a CoordinatorLayout with id crMain. The direction comes from
	// Constant.IS_RTL at the moment of the call, so calling it again is needed after that value
	// changes.
	CoordinatorLayout crMain=findViewById(R.id.crMain);
	if (Constant.IS_RTL)
	{
		crMain.setLayoutDirection(CoordinatorLayout.LAYOUT_DIRECTION_RTL);
	}else
		{
		crMain.setLayoutDirection(CoordinatorLayout.LAYOUT_DIRECTION_LTR);
	}
}

	/**
	 * Only the icon changes; whatever click listener ivBack already has stays in place.
	 */
	public void showSearch() {
		ivBack=findViewById(R.id.ivBack);
		ivBack.setImageResource(R.drawable.ic_search_white);
	}

	/**
	 * Looks up flNotification itself, so this works even when setToolBarTitle has not run.
	 */
	public void showDoneButton()
    {
        ivDone=findViewById(R.id.ivDone);
	    flNotification=findViewById(R.id.flNotification);
		flNotification.setVisibility(View.GONE);
        ivDone.setVisibility(View.VISIBLE);
    }

    /**
     * Binds the bar and immediately shows HomeFragment in llFragment. BottomBar.addFragment casts
     * the activity to HomeActivity, so the activity passed must be one.
     */
    public void setBottomBar(Activity activity, View view, String activityName)
    {
        BottomBar bottomBar = new BottomBar();
        bottomBar.bindView(activity, view, activityName);
        bottomBar.addFragment(R.id.llFragment, new HomeFragment(), "Home", "Home");
    }

    /**
     * Binds and colours the bar without adding any fragment, so the container keeps whatever it
     * already shows.
     */
    public void setBottomBarThemeColor(Activity activity, View view, String activityName)
    {
        BottomBar bottomBar = new BottomBar();
        bottomBar.bindView(activity, view, activityName);
    }


	public static void hideKeyboard(Activity activity)
	{
		// Hiding needs a window token; the placeholder View created below exists only to supply
		// one when nothing has focus.
		InputMethodManager inputMethodManager = (InputMethodManager)  activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		/*Find the currently focused view, so we can grab the correct window token from it.*/
		View view = activity.getCurrentFocus();
		/*If no view currently has focus, create a new one, just so we can grab a window token from it*/
		if (view == null) {
			view = new View(activity);
		}
		inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

    public int dpToPx(int dp)
    {
        // Converts with the screen density and rounds to the nearest int; for example, 16 dp at
        // density 2.0 gives 32 px, and 10 dp at density 1.5 gives 15 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

}
