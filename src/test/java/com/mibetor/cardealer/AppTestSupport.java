package com.mibetor.cardealer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mibetor.cardealer.Api.RetrofitClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.DealerSiteServer;

/** Shared by the tests and the start command: the stub server, looper idling and screen reading. */
public final class AppTestSupport {
    private static DealerSiteServer server;

    private AppTestSupport() {
    }

    /** Starts the stub server once per JVM and points the app's one base-URL setting at it. */
    public static synchronized DealerSiteServer server() {
        if (server == null) {
            server = DealerSiteServer.start(0);
        }
        RetrofitClient.BASE_URL = server.baseUrl();
        enableButterKnifeClicks();
        return server;
    }

    /**
     * ButterKnife ignores taps until the main looper runs the re-enable it posted after the last tap; a test that
     * ended right after a tap leaves that flag off for the next test, whose looper no longer holds the post.
     */
    private static void enableButterKnifeClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper until the condition holds (HTTP callbacks arrive from OkHttp threads). */
    public static void idleUntil(BooleanSupplier done, long timeoutMs) {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idleUntil(BooleanSupplier done) {
        idleUntil(done, 15000);
    }

    /** Lets pending HTTP calls finish without a condition to wait for. */
    public static void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits for the app's HTTP calls in flight and runs their callbacks on this test's looper, so that none lands in
     * the next test's looper with a torn-down activity.
     */
    public static void finishCalls() {
        okhttp3.Dispatcher calls = org.robolectric.util.ReflectionHelpers.<okhttp3.OkHttpClient>getStaticField(
                RetrofitClient.class, "client").dispatcher();
        do {
            idleUntil(() -> calls.runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (calls.runningCallsCount() != 0);
    }

    /** Starts the activity that the given one asked for, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The visible texts of a view tree, in order, one per line. */
    public static String visibleTexts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.append(text.toString().trim()).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Lays a list out on a phone-sized area and returns the row view at the position. */
    public static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens Home, waits for its data and taps the More tab. */
    public static com.mibetor.cardealer.Activitys.HomeActivity openMoreTab() {
        com.mibetor.cardealer.Activitys.HomeActivity home =
                Robolectric.buildActivity(com.mibetor.cardealer.Activitys.HomeActivity.class).setup().get();
        idleUntil(() -> visibleTexts(home.getWindow().getDecorView()).contains("Top Brands"));
        home.findViewById(R.id.llMore).performClick();
        settle();
        return home;
    }

    /** The More tab's row labels, in order. */
    public static java.util.List<String> moreRows(Activity home) {
        androidx.recyclerview.widget.RecyclerView list = home.findViewById(R.id.rv_more);
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(list, i).findViewById(R.id.tv_Name)).getText().toString());
        }
        return names;
    }

    /** The More tab's row with the given label. */
    public static View moreRow(Activity home, String label) {
        int position = moreRows(home).indexOf(label);
        if (position < 0) {
            throw new AssertionError("no More row " + label);
        }
        return row(home.findViewById(R.id.rv_more), position);
    }

    /** A plain HTTP POST, as a browser form or another client sends it; returns the reply body. */
    public static String post(String url, String contentType, String body) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", contentType);
            c.getOutputStream().write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * Pulls the screen's refresh once with the site unreachable, once with an error reply and once offline; the
     * spinner must stop each time. The server is in use again afterwards (the device stays offline).
     */
    public static void everyFailedRefreshEnds(Activity activity) {
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_container);
        for (String failing : new String[]{"http://localhost:1/", server().baseUrl() + "none/", null}) {
            if (failing == null) {
                shadowOf(activity.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
            } else {
                RetrofitClient.BASE_URL = failing;
            }
            swipe.setRefreshing(true);
            org.robolectric.util.ReflectionHelpers.<androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener>getField(
                    swipe, "mListener").onRefresh();
            idleUntil(() -> !swipe.isRefreshing());
        }
        server();
    }

    public static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
