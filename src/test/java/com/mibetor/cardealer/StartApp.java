/*
 * Prints the stub server's base URL, starts SplashActivity with a launcher intent, skips other
 * started activities until one for HomeActivity, builds Home from that intent, and polls until
 * Home's visible text stops changing before printing it between markers.
 */
package com.mibetor.cardealer;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mibetor.cardealer.Activitys.HomeActivity;
import com.mibetor.cardealer.Activitys.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README), not a test: runs the stub server, launches the launcher activity under
 * Robolectric against it, waits for the home data and prints what the Home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        System.out.println("Stub server: " + AppTestSupport.server().baseUrl());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Intent next;
        // Each getNextStartedActivity call removes one recorded intent, so the loop walks them in
        // order and stops at Home or when none are left.
        while ((next = shadowOf(splash).getNextStartedActivity()) != null
                && !HomeActivity.class.getName().equals(next.getComponent().getClassName())) {
            System.out.println("(also started: " + next.getComponent().getShortClassName() + ")");
        }
        if (next == null) {
            throw new AssertionError("the launcher did not open Home");
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // One-element arrays let the lambda update these values, because captured locals must be
        // effectively final.
        String[] last = {""};
        long[] stableSince = {System.currentTimeMillis()};
        AppTestSupport.idleUntil(() -> {
            String now = AppTestSupport.visibleTexts(home.getWindow().getDecorView());
            if (!now.equals(last[0])) {
                last[0] = now;
                stableSince[0] = System.currentTimeMillis();
            }
            // Done once the text has stayed the same for more than 1500 ms; 30000 is passed to
            // idleUntil as its limit.
            return System.currentTimeMillis() - stableSince[0] > 1500;
        }, 30000);
        System.out.println("=== Home screen ===");
        System.out.print(last[0]);
        System.out.println("===================");
    }
}
