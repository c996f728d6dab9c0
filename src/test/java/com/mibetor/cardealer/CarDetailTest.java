/*
 * Robolectric tests that drive the car detail screen through its UI. The screen is reached three
 * ways: by tapping a card on Home, by building it directly with a car id extra, or by a view
 * intent given to the splash screen. The helpers chain together: find walks the view tree for an
 * exact text, tap climbs from that text to a clickable ancestor, and click performs the tap and
 * drains the main looper. loaded then waits for the model title before a test goes on. The other
 * test classes reuse openFromHome, tap and click.
 */
package com.mibetor.cardealer;

import static com.mibetor.cardealer.AppTestSupport.idleUntil;
import static com.mibetor.cardealer.AppTestSupport.startNext;
import static com.mibetor.cardealer.AppTestSupport.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.mibetor.cardealer.Activitys.CarDetailActivity;
import com.mibetor.cardealer.Activitys.CarImagesPagerActivity;
import com.mibetor.cardealer.Activitys.HomeActivity;
import com.mibetor.cardealer.Activitys.SplashActivity;
import com.mibetor.cardealer.Api.RetrofitClient;
import com.mibetor.cardealer.Utills.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Car detail, sharing it and opening a shared link. */
@RunWith(RobolectricTestRunner.class)
public class CarDetailTest {

    /**
     * Runs before every test so each one begins with AppTestSupport.server() in place;
     * EnquiryFormsTest keeps the same call's result to read submissions.
     */
    @Before
    public void startServer() {
        AppTestSupport.server();
    }

    /** Home (Used list when asked) -> tap the card with this title -> its detail, once loaded. */
    static CarDetailActivity openFromHome(boolean used, String title) {
        // "Popular Cars" only appears once Home has bound its content, so waiting for it keeps the
        // Used tab switch from racing the first load.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleUntil(() -> texts(home).contains("Popular Cars"));
        // With used true, tapping llUserCar switches the list before the title is looked for, so
        // the title must belong to a used car.
        if (used) click(home.findViewById(R.id.llUserCar));
        idleUntil(() -> texts(home).contains(title));
        tap(home.getWindow().getDecorView(), title);
        // startNext takes the activity Home started from the tap, and loaded waits until that
        // detail has bound this title.
        return loaded(startNext(home, CarDetailActivity.class), title);
    }

    /**
     * Waits until tv_Model shows exactly the given title, which only happens once the detail has
     * bound. It then settles any remaining work. It serves details opened from Home, from a
     * related car and from the splash screen alike.
     */
    static CarDetailActivity loaded(CarDetailActivity detail, String title) {
        idleUntil(() -> title.equals(((TextView) detail.findViewById(R.id.tv_Model)).getText().toString()));
        AppTestSupport.settle();
        return detail;
    }

    /**
     * Joins the visible texts of the whole window, used both as a wait condition and as the
     * failure message of assertions.
     */
    static String texts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** Taps the clickable view that holds the visible text. */
    static void tap(View root, String text) {
        // The search starts from root, so callers can narrow it, as the related-cars tap does with
        // rv_Related.
        View v = find(root, text);
        // An explicit failure naming the text, rather than a NullPointerException from the climb
        // below.
        if (v == null) throw new AssertionError("no view shows " + text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // The target is the first ancestor (or the view itself) with a click listener, since a
        // text inside a card is usually not clickable on its own.
        click(v);
    }

    /** A tap, then the main looper runs what it posted (ButterKnife takes no second tap before that). */
    static void click(View v) {
        v.performClick();
        // Idling the main looper runs what the click posted, so the next assertion sees its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first match in child order. A view that is not VISIBLE
     * is skipped with its whole subtree, so text inside a collapsed section is never found.
     * Matching is exact equality on the text's string form.
     */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    public void finishCalls() {
        AppTestSupport.finishCalls();
    }

    @Test
    public void detailShowsImagesStatusSectionsStampsRelatedCarsAndMap() {
        // A used car whose detail carries two images, six sections, a map and two review stamps.
        CarDetailActivity detail = openFromHome(true, "2022 Toyota Camry SE");
        // Price and offer price appear together in one text, with taxes noted.
        assertTrue(texts(detail), texts(detail).contains("$26,500  $25,000 Plus Taxes"));
        // The status label stays hidden for this car, in contrast with the sold related car
        // checked at the end.
        assertEquals(View.GONE, detail.findViewById(R.id.label_txt).getVisibility());

        // A thumbnail tap moves the pager; the big image opens the full-screen viewer at that index.
        RecyclerView thumbs = detail.findViewById(R.id.rv_images);
        assertEquals(2, thumbs.getAdapter().getItemCount());
        // Taps the second thumbnail, index 1. The pager and Constant.selectedImage both follow it
        // to 1.
        click(thumbs.findViewHolderForAdapterPosition(1).itemView);
        ViewPager pager = detail.findViewById(R.id.images_Pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, Constant.selectedImage);
        // Tapping the large image on the second page opens the full-screen viewer.
        click(pager.getChildAt(1).findViewById(R.id.iv_images));
        CarImagesPagerActivity full = startNext(detail, CarImagesPagerActivity.class);
        ViewPager fullPager = full.findViewById(R.id.view_pager);
        // The viewer starts on the same index, 1, and holds both images, each page a zoomable
        // PhotoView.
        assertEquals(1, fullPager.getCurrentItem());
        assertEquals(2, fullPager.getAdapter().getCount());
        assertTrue(fullPager.getChildAt(0) instanceof PhotoView);

        // Collapsible sections, in order; a header tap opens its section and a second tap closes it.
        LinearLayout menus = detail.findViewById(R.id.ll_Menus);
        List<String> headers = new ArrayList<>();
        for (int i = 0; i < menus.getChildCount(); i++)
            headers.add(visibleTexts(menus.getChildAt(i).findViewById(R.id.ll_main_bg)).trim());
        assertEquals(Arrays.asList("Description", "Vehicle Overview", "Features & Options", "Technical Specifications",
                "General Information", "Vehicle Location"), headers);
        // The description view is taken once, before the clicks, so both visibility checks look at
        // the same view.
        View description = menus.getChildAt(0).findViewById(R.id.rv_Description);
        click(menus.getChildAt(0).findViewById(R.id.ll_main_bg));
        assertEquals(View.VISIBLE, description.getVisibility());
        assertTrue(visibleTexts(description), visibleTexts(description).contains("Camry"));
        click(menus.getChildAt(0).findViewById(R.id.ll_main_bg));
        assertEquals(View.GONE, description.getVisibility());
        click(menus.getChildAt(2).findViewById(R.id.ll_main_bg));
        // Opening the third section, Features & Options, makes its feature text part of the
        // window's visible text.
        assertTrue(texts(detail).contains("Backup camera"));

        // The map section shows a marker at the car's place, titled with its address.
        MapView map = menus.getChildAt(5).findViewById(R.id.map);
        // Opens the last section, Vehicle Location, which holds the MapView.
        click(menus.getChildAt(5).findViewById(R.id.ll_main_bg));
        assertEquals(View.VISIBLE, map.getVisibility());
        List<Marker> markers = new ArrayList<>();
        // Markers are only reachable through the async map callback. They are collected into a
        // list, and settle gives the callback time to run before counting.
        map.getMapAsync(m -> markers.addAll(m.getMarkers()));
        AppTestSupport.settle();
        assertEquals(1, markers.size());
        // The coordinates must match to within 1e-9 degrees.
        assertEquals(37.8050, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(-122.4160, markers.get(0).getPosition().longitude, 1e-9);
        assertEquals("455 Bay St, San Francisco, CA", markers.get(0).getTitle());

        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_review_stamps)).getAdapter().getItemCount());

        // A related car opens its own detail; this one is sold, so its status label shows.
        tap(detail.findViewById(R.id.rv_Related), "2017 Toyota Corolla LE");
        // The related car opens a second detail screen, started by the first.
        CarDetailActivity related = loaded(startNext(detail, CarDetailActivity.class), "2017 Toyota Corolla LE");
        assertEquals(View.VISIBLE, related.findViewById(R.id.label_txt).getVisibility());
    }

    @Test
    public void shareOpensAChooserWithTheShortLinkAndTheCarId() {
        CarDetailActivity detail = openFromHome(false, "2023 Ford Mustang GT");
        // The share button takes a moment: the chooser is started only after the share link
        // exists.
        click(detail.findViewById(R.id.ll_ShareNow));
        Intent[] chooser = {null};
        // The one-slot array lets the lambda keep the intent it pulls. getNextStartedActivity
        // removes it from the queue, so it is read only inside the wait.
        idleUntil(() -> (chooser[0] = shadowOf(detail).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        String text = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text must be a link whose path is a lowercase letter-and-digit key and whose
        // fragment is this car's id, 108.
        assertTrue(text, text.matches("https://share-links\\.example/[0-9a-z]+#108"));
    }

    /** Details that never came (the site unreachable): share and compare say so instead of crashing. */
    @Test
    public void shareAndCompareWithoutDetailsAskToConnect() {
        // Points the API client at an address that refuses connections, so the detail request
        // fails.
        RetrofitClient.BASE_URL = "http://localhost:1/";
        // Built straight from an intent with only the car id, without passing through Home.
        CarDetailActivity detail = Robolectric.buildActivity(CarDetailActivity.class, new Intent().putExtra(Constant.carId, "108")).setup().get();
        AppTestSupport.settle();
        for (int id : new int[]{R.id.ll_ShareNow, R.id.tv_Add_Compare}) {
            // Clearing toasts first means each check sees the toast from this click, not the
            // previous one.
            ShadowToast.reset();
            click(detail.findViewById(id));
            assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        }
        android.app.Dialog progress = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // A progress dialog, if one was shown at all, must have been dismissed after the failure.
        assertTrue(progress == null || !progress.isShowing());
    }

    @Test
    public void unknownCarShowsTheServerMessage() {
        // Id 999 is not a car the server knows, so the detail request gets an error whose message
        // is shown as a toast.
        Robolectric.buildActivity(CarDetailActivity.class, new Intent().putExtra(Constant.carId, "999")).setup();
        idleUntil(() -> "Car not found".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opened on a fresh start: the site's configuration (currency, enquiry tiles) that Home would load is there too. */
    @Test
    public void sharedLinkOpensThatCarAndBackLandsOnHome() {
        // Static settings outlive a test in this JVM, so they are cleared to look like a new
        // process where Home never ran.
        Constant.currencySymbol = ""; // a new process: Home has loaded nothing
        Constant.request_info = Constant.make_an_offer = Constant.financial_form = false;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://share-links.example/k3x9#108"))).setup().get();
        // The splash screen starts its next screen only after its own work, so the test waits for
        // a started intent.
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        CarDetailActivity detail = loaded(startNext(splash, CarDetailActivity.class), "2023 Ford Mustang GT");
        // The currency symbol is back even though Home never loaded the configuration.
        assertTrue(texts(detail), texts(detail).contains("$45,000 Plus Taxes"));
        // All three enquiry tiles show, so their flags were loaded again too.
        assertEquals("Request More Info\nMake an Offer\nFinancial Form\n", visibleTexts(detail.findViewById(R.id.rv_tabs)));
        // The detail's intent carries the id taken from the link's fragment, plus the fromdeeplink
        // flag.
        assertEquals("108", detail.getIntent().getStringExtra(Constant.carId));
        assertTrue(detail.getIntent().getBooleanExtra(Constant.fromdeeplink, false));
        // Back from a detail opened by a link finishes it and starts Home, instead of leaving the
        // app.
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
