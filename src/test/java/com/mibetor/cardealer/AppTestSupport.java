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
        return server;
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

    public static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
