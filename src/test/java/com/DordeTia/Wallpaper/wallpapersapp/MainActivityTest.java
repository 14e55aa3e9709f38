/*
 * Drives MainActivity under Robolectric through its launch, menu and dialog paths, and checks what
 * each leaves behind: toasts, started intents, finishing state and view contents. Every test
 * starts through launch(), which can first clear the active network. Tests then call idle() on the
 * main looper, because posted tasks and dialog callbacks wait on the paused looper until then. The
 * image test serves generated PNGs from a local HTTP server, so each cell's decoded width shows
 * which URL reached it.
 */
package com.DordeTia.Wallpaper.wallpapersapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.unity3d.services.banners.BannerView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test builds its own activity and reads toasts, dialogs and started intents back from
 * Robolectric's shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the launcher activity the way a phone's launcher does. */
    private MainActivity launch(boolean online) {
        // A null active network makes the connectivity manager report no connection, which the
        // activity is expected to notice while it is being set up.
        if (!online) {
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                    .setActiveNetworkInfo(null);
        }
        // Uses the manifest's launch intent, so getIntent() later carries the launcher's action
        // and category, which the reload test compares.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs work posted during setup, such as the toast, before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void select(MainActivity activity, int id) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Goes through the toolbar's own menu rather than calling the activity's handler, so the
        // item must really be wired into the toolbar.
        toolbar.getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeScreenShowsToolbarGridAndBanner() {
        MainActivity activity = launch(true);
        // The title is read both through the support action bar and from the toolbar, which holds
        // only if the toolbar is the one serving as the action bar.
        assertEquals("Wallpapers", activity.getSupportActionBar().getTitle().toString());
        assertEquals("Wallpapers", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        // Masking both options and getting 0 means neither the up arrow nor the home icon is
        // shown.
        assertEquals(0, activity.getSupportActionBar().getDisplayOptions()
                & (androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP | androidx.appcompat.app.ActionBar.DISPLAY_SHOW_HOME));
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals("Loading..", ShadowToast.getTextOfLatestToast());

        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertSame(activity.adapter, grid.getAdapter());
        assertEquals(97, activity.adapter.getItemCount());
        // The adapter tags its ImageView, so finding the URL on itemView shows the cell layout's
        // root is that ImageView; the image test casts itemView on the same basis.
        assertEquals("https://i.pinimg.com/564x/71/24/92/712492e8225191a64eeb3de8628175e0.jpg",
                grid.findViewHolderForAdapterPosition(0).itemView.getTag());

        LinearLayout banners = activity.findViewById(R.id.banner_container);
        View banner = banners.getChildAt(0);
        assertTrue(banner instanceof BannerView);
        float density = activity.getResources().getDisplayMetrics().density;
        // Banner size is 320×50 dp converted to pixels and rounded; at a density of 2.0 it would
        // be 640×100.
        assertEquals(Math.round(320 * density), banner.getWidth());
        assertEquals(Math.round(50 * density), banner.getHeight());
    }

    @Test
    public void offlineHomeScreenStillBuildsGrid() {
        MainActivity activity = launch(false);
        // An offline launch shows a different toast but, as the next line checks, still fills the
        // grid with all 97 items.
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
        assertEquals(97, ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void menuHasReloadPrivacyAndExit() {
        Menu menu = ((Toolbar) launch(true).findViewById(R.id.toolbar)).getMenu();
        assertEquals(3, menu.size());
        assertEquals("Reload", menu.findItem(R.id.action_reload).getTitle().toString());
        assertEquals("Privacy Policy", menu.findItem(R.id.action_privacy).getTitle().toString());
        assertEquals("Exit", menu.findItem(R.id.action_exit).getTitle().toString());
    }

    @Test
    public void reloadRestartsWithSameIntentAndWarnsWhenOffline() {
        MainActivity activity = launch(false);
        select(activity, R.id.action_reload);
        assertTrue(activity.isFinishing());
        // filterEquals compares action, data, type, component and categories but not extras, so
        // the restart must reuse an intent that matches the launch one.
        assertTrue(activity.getIntent().filterEquals(shadowOf(activity).getNextStartedActivity()));
        assertEquals("Internet Not Connected!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyPolicyOpensAndBackReturnsHome() {
        MainActivity activity = launch(true);
        select(activity, R.id.action_privacy);
        assertTrue(activity.isFinishing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), intent.getComponent().getClassName());

        // Builds the policy screen from the very intent MainActivity started, rather than from a
        // fresh one.
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, intent).setup().get();
        String text = ((TextView) policy.findViewById(R.id.policy)).getText().toString();
        assertTrue(text.startsWith("Privacy Policy"));
        // Back on the policy screen must start MainActivity again, since MainActivity finished
        // itself when it opened this screen.
        policy.onBackPressed();
        assertTrue(policy.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(policy).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitAsksFirstAndYesEndsTheProcess() {
        MainActivity activity = launch(true);
        select(activity, R.id.action_exit);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to Exit?", shadowOf(dialog).getMessage().toString());
        // The negative button only dismisses; MainActivity must not start finishing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // Back on the home screen opens the same exit dialog, giving a fresh instance whose yes
        // button the rest of the test presses.
        activity.onBackPressed();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // This manager allows every permission check but turns System.exit into a
        // SecurityException thrown back out of performClick; without it the exit would stop the
        // JVM running the tests.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            fail("yes did not exit");
        } catch (SecurityException e) {
            // The message carries the status passed to System.exit, here 1.
            assertEquals("exit 1", e.getMessage());
        } finally {
            // Removing the manager in finally lets the JVM exit normally even if an assertion
            // above fails.
            System.setSecurityManager(null);
        }
        // Both steps are recorded by shadows, and both ran before the exit call that threw.
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void eachCellShowsItsOwnImageAndAFailedOneStaysEmpty() throws Exception {
        // Port 0 asks for any free port; the real one is read back when building the URLs.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring(1);
            // Only all-digit paths get an image; "missing" gets a 404 with length -1, meaning no
            // body, so its fetch fails inside the adapter's thread.
            if (!name.matches("\\d+")) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // The PNG's width equals the number in the path and its height is 4, so a cell showing
            // width 11 got the image for "/11".
            ImageIO.write(new BufferedImage(Integer.parseInt(name), 4, BufferedImage.TYPE_INT_RGB), "png", png);
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            List<Custom_Items> items = new ArrayList<>();
            items.add(new Custom_Items(base + "11"));
            items.add(new Custom_Items(base + "missing"));
            items.add(new Custom_Items(base + "13"));
            MainActivity activity = launch(true);
            RecyclerView grid = activity.findViewById(R.id.recyclerview);
            // Replaces the 97-item adapter with three local URLs: two good ones around a failing
            // one.
            grid.setAdapter(new CustomAdapter(items, activity));
            shadowOf(Looper.getMainLooper()).idle();
            ImageView first = (ImageView) grid.findViewHolderForAdapterPosition(0).itemView;
            ImageView third = (ImageView) grid.findViewHolderForAdapterPosition(2).itemView;
            // Polls for up to 100 × 50 ms = 5 s until both good cells have a drawable, idling so
            // the posted setImageBitmap calls run.
            for (int i = 0; i < 100 && (first.getDrawable() == null || third.getDrawable() == null); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Widths 11 and 13 show each cell got its own image, not a neighbour's.
            assertEquals(11, first.getDrawable().getIntrinsicWidth());
            assertEquals(13, third.getDrawable().getIntrinsicWidth());
            // An extra wait lets any late result for the middle cell post; it must still be empty,
            // because binding cleared it and the failed fetch posts nothing.
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(((ImageView) grid.findViewHolderForAdapterPosition(1).itemView).getDrawable());
        } finally {
            // A delay of 0 stops the server at once, even when an assertion failed.
            server.stop(0);
        }
    }
}
