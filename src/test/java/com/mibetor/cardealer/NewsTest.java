/*
 * Checks the News tab of HomeActivity against stub servers. The first test opens the tab, checks
 * the first post's row, reloads through the swipe layout's listener, then opens a post page and
 * its share chooser. It clears the static Constant.BlogDetailPageLink before starting Home, so the
 * wait on it cannot pass on a value left by an earlier test. The second test points
 * RetrofitClient.BASE_URL at a one-route server that answers with an empty JSON array, checks the
 * no-posts text, and then hands Home to AppTestSupport.everyFailedRefreshEnds.
 */
package com.mibetor.cardealer;

import static com.mibetor.cardealer.AppTestSupport.idleUntil;
import static com.mibetor.cardealer.AppTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mibetor.cardealer.Activitys.BlogDescriptionActivity;
import com.mibetor.cardealer.Activitys.HomeActivity;
import com.mibetor.cardealer.Api.RetrofitClient;
import com.mibetor.cardealer.Utills.Constant;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /** News tab lists the site's posts, pull to refresh reloads, a tap opens the post page, share sends its link. */
    @After
    public void finishCalls() {
        AppTestSupport.finishCalls();
    }

    @Test
    public void newsTabListsPostsAndOpensOneToShare() {
        String base = AppTestSupport.server().baseUrl();
        Constant.BlogDetailPageLink = "";
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleUntil(() -> !Constant.BlogDetailPageLink.isEmpty());
        AppTestSupport.settle();
        // Saved so the test can check, after a post is opened, that the post page did not change
        // this static link.
        String contactLink = Constant.ContactUs;

        home.findViewById(R.id.llNews).performClick();
        // The tab's views may not exist right after the click, so the wait checks for the view and
        // its adapter before they are used.
        idleUntil(() -> home.findViewById(R.id.rvBlog) != null && ((RecyclerView) home.findViewById(R.id.rvBlog)).getAdapter() != null);
        RecyclerView list = home.findViewById(R.id.rvBlog);
        assertTrue(list.getAdapter().getItemCount() > 1);
        // The row shows the title and the date, each followed by a newline in visibleTexts' joined
        // output.
        assertEquals("How to choose your first SUV\n2024-05-20\n", AppTestSupport.visibleTexts(row(list, 0)));

        SwipeRefreshLayout swipe = home.findViewById(R.id.swipe_container);
        RecyclerView.Adapter<?> before = list.getAdapter();
        swipe.setRefreshing(true);
        // The listener is read from the layout's private mListener field and fired directly,
        // acting as the pull gesture; setRefreshing(true) just before it gives the wait a flag to
        // clear.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        idleUntil(() -> !swipe.isRefreshing());
        // A reload installs a new adapter instead of updating the old one, and the number of posts
        // stays the same.
        assertNotSame(before, list.getAdapter());
        assertEquals(before.getItemCount(), list.getAdapter().getItemCount());

        row(list, 0).performClick();
        // The tap only records an intent, so the post activity is built from that intent to run
        // its setup.
        Intent open = shadowOf(home).getNextStartedActivity();
        BlogDescriptionActivity post = Robolectric.buildActivity(BlogDescriptionActivity.class, open).setup().get();
        // The post page is the server base plus blog?pgs_mobile_id= and the id of the first post,
        // 1.
        String link = base + "blog?pgs_mobile_id=1";
        assertEquals(link, shadowOf((WebView) post.findViewById(R.id.wvBlogDetail)).getLastLoadedUrl());
        assertEquals("reading a post leaves the Contact Us link", contactLink, Constant.ContactUs);
        assertEquals(View.VISIBLE, post.flShare.getVisibility());
        post.flShare.performClick();
        Intent chooser = shadowOf(post).getNextStartedActivity();
        // The send intent is wrapped in a chooser, so it is read from the chooser's EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(link, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("How to choose your first SUV", share.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /** A site with no posts shows the no-posts text; a refresh that fails, is refused or finds no connection stops its spinner. */
    @Test
    public void noPostsShowTheMessageAndEveryRefreshEnds() throws Exception {
        String base = AppTestSupport.server().baseUrl();
        HttpServer empty = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        empty.createContext("/", ex -> {
            // The length 2 matches the two bytes of "[]", an empty post list.
            ex.sendResponseHeaders(200, 2);
            ex.getResponseBody().write("[]".getBytes());
            ex.close();
        });
        empty.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppTestSupport.settle();
        // Changed only after Home has settled, so only the News tab's request reaches the empty
        // server.
        RetrofitClient.BASE_URL = "http://localhost:" + empty.getAddress().getPort() + "/";
        home.findViewById(R.id.llNews).performClick();
        idleUntil(() -> ((RecyclerView) home.findViewById(R.id.rvBlog)).getAdapter() != null);
        // Stopped once the adapter is set, because the answer has been read by then.
        empty.stop(0);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_noblog).getVisibility());

        // Runs the failing-refresh checks on this Home after the empty server has stopped.
        AppTestSupport.everyFailedRefreshEnds(home);
    }
}
