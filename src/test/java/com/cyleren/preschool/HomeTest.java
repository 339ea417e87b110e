/*
 * Exercises the home screen and its about screen. Grid cells, drawer items and options items must
 * each start the right screen or intent, and leaving a screen updates the static exit counter
 * MainActivity.adsFlag, which decides when an interstitial is shown. start builds an activity and
 * drains the main looper. target turns a started intent into a short string to compare. tap sends
 * a real down and up to the grid so the adapter's click handling runs. Interstitials are swapped
 * for fakeAd, which only counts show calls in shown.
 */
package com.cyleren.preschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.startapp.sdk.ads.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * These are expected target strings: an action followed by its data. SEND ends in null because
     * the shared intent carries no data URI.
     */
    static final String SEND = "android.intent.action.SEND null";
    static final String RATE = "android.intent.action.VIEW market://details?id=com.cyleren.preschool";
    static final String MORE = "android.intent.action.VIEW market://search?q=pub:Example%20Studio";
    static final String MAIL = "android.intent.action.SENDTO mailto:contact@example-studio.example";

    /**
     * Counts fake interstitial shows. JUnit makes a new instance for each test, so it starts at
     * zero every time.
     */
    private int shown;

    @Before
    public void setUp() {
        // adsFlag is static and outlives each activity, so it is reset here to keep counts from
        // leaking between tests.
        MainActivity.adsFlag = 0;
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Idling runs work the activity posted while it was created, such as adapter layout and ad
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static MainActivity home() {
        return start(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(ApplicationProvider.getApplicationContext(), MainActivity.class));
    }

    /** The screen an intent opens and its extras, or the action and data inside a chooser. */
    static String target(Intent intent) {
        // An explicit intent becomes its short class name plus " key=value" for each extra, for
        // example ".AlphabetActivity type=lower". An implicit intent is unwrapped from a chooser
        // if needed and gives "action data". Extras are appended in the bundle's key order.
        if (intent.getComponent() != null) {
            String screen = intent.getComponent().getShortClassName();
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    screen += " " + key + "=" + extras.get(key);
                }
            }
            return screen;
        }
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        return intent.getAction() + " " + intent.getData();
    }

    static String next(Activity activity) {
        return target(shadowOf(activity).getNextStartedActivity());
    }

    private View cell(MainActivity home, int position) {
        RecyclerView grid = home.findViewById(R.id.my_recycler_view);
        // findViewByPosition returns null for a cell that is not laid out, so the grid scrolls to
        // the cell and idles before looking it up.
        grid.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return grid.getLayoutManager().findViewByPosition(position);
    }

    private String tap(MainActivity home, int position) {
        RecyclerView grid = home.findViewById(R.id.my_recycler_view);
        View item = cell(home, position);
        // The item's left and top are relative to the grid, so this centre is already in the
        // grid's own coordinates, which dispatchTouchEvent expects.
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 10 ms after the down at the same spot, which the grid handles as a tap on
        // that cell.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        return next(home);
    }

    private InterstitialAd fakeAd() {
        // Stands in for the real ad, so the back-press path can be checked without loading
        // anything.
        return new InterstitialAd() {
            @Override
            public void show(Activity activity) {
                shown++;
            }
        };
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void homeShowsTheGridVersionAndFallbackBanner() {
        MainActivity home = home();
        RecyclerView grid = home.findViewById(R.id.my_recycler_view);
        assertEquals(30, grid.getAdapter().getItemCount());
        assertEquals("Colors", ((TextView) cell(home, 12).findViewById(R.id.txtName)).getText().toString());
        assertEquals("Version - 7.0", ((TextView) home.findViewById(R.id.txtVersion)).getText().toString());
        RelativeLayout ads = home.findViewById(R.id.idAds);
        assertTrue(ads.getChildAt(0) instanceof Banner);
        assertEquals(300, ((RelativeLayout.LayoutParams) grid.getLayoutParams()).topMargin);
        // The ad view's stored listener is fetched by reflection and told an ad loaded. Until then
        // the grid sits under the fallback banner; afterwards its bottom margin must read 711.
        ReflectionHelpers.<AdListener>getField(home.findViewById(R.id.adView), "adListener").onAdLoaded();
        assertEquals(711, ((RelativeLayout.LayoutParams) grid.getLayoutParams()).bottomMargin);
    }

    @Test
    public void gridPositionsOpenTheirScreensWithTheirExtras() {
        MainActivity home = home();
        assertEquals(".RhymesActivity", tap(home, 0));
        assertEquals(".AlphabetActivity type=lower", tap(home, 3));
        // Positions 12 and 29 open the same screen and differ only in the from extra.
        assertEquals(".BodyPartsActivity from=color", tap(home, 12));
        assertEquals(".NumberActivity from=roman", tap(home, 26));
        assertEquals(".BodyPartsActivity from=computer", tap(home, 29));
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity home = home();
        NavigationView nav = home.findViewById(R.id.nav_view);
        int[] ids = {R.id.nav_share, R.id.nav_Rateus, R.id.nav_Feedback, R.id.nav_More, R.id.nav_About,
                R.id.nav_rhymes, R.id.nav_drawing, R.id.nav_tracing};
        String[] targets = {SEND, RATE, MAIL, MORE, ".AboutAppActivity", ".RhymesActivity",
                ".DrawingActivity", ".TracingActivity"};
        // ids and targets are paired by index, so both arrays must keep the same length and order.
        for (int i = 0; i < ids.length; i++) {
            nav.getMenu().performIdentifierAction(ids[i], 0);
            assertEquals(targets[i], next(home));
        }
    }

    @Test
    public void menuItemsShareRateMoreAndMail() {
        MainActivity home = home();
        int[] ids = {R.id.share, R.id.rate, R.id.more, R.id.feedBack};
        String[] targets = {SEND, RATE, MORE, MAIL};
        for (int i = 0; i < ids.length; i++) {
            shadowOf(home).clickMenuItem(ids[i]);
            assertEquals(targets[i], next(home));
        }
    }

    @Test
    public void backClosesAnOpenDrawerElseLeavesWithAnAd() {
        MainActivity home = home();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Passing false turns off the animation, so the drawer is already open when back is
        // pressed.
        drawer.openDrawer(GravityCompat.START, false);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        drawer.closeDrawer(GravityCompat.START, false);
        // The real ad field is replaced through reflection with the counting fake before the
        // exiting back press.
        ReflectionHelpers.setField(home, "mInterstitialAd", fakeAd());
        home.onBackPressed();
        assertTrue(home.isFinishing());
        // With the drawer closed, back must both finish the home screen and show the ad exactly
        // once.
        assertEquals(1, shown);
    }

    @Test
    public void aboutShowsContactAndPrivacyAndMailsBothLines() {
        MainActivity home = home();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_About, 0);
        AboutAppActivity about = start(AboutAppActivity.class, shadowOf(home).getNextStartedActivity());
        TextView contact = about.findViewById(R.id.txtContact);
        TextView support = about.findViewById(R.id.txtContactSupport);
        assertTrue(contact.getText().toString().endsWith("contact@example-studio.example"));
        assertTrue(support.getText().toString().contains("support"));
        assertTrue(((TextView) about.findViewById(R.id.txtPrivacy)).getText().toString().startsWith("Privacy Policy:"));
        contact.performClick();
        // The contact line must produce the same mail intent as the drawer's feedback item.
        Intent mail = shadowOf(about).getNextStartedActivity();
        assertEquals(MAIL, target(mail));
        support.performClick();
        // The support line goes through a chooser, so its subject is read from the wrapped intent.
        Intent supportMail = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Support", supportMail.getStringExtra(Intent.EXTRA_SUBJECT));
        shadowOf(about).clickMenuItem(R.id.rate);
        assertEquals(RATE, next(about));
        about.onSupportNavigateUp();
        assertTrue(about.isFinishing());
        // Leaving the about screen by up navigation counts one exit on the shared counter.
        assertEquals(1, MainActivity.adsFlag);
    }

    @Test
    public void everyTenthExitOfTheSharedCounterShowsAnAd() {
        AboutAppActivity about = start(AboutAppActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), AboutAppActivity.class));
        ReflectionHelpers.setField(about, "mInterstitialAd", fakeAd());
        // Starting from 8, the first exit shows no ad and the second shows one. The third shows
        // none again, so only the second exit in this run lands on a tenth.
        MainActivity.adsFlag = 8;
        about.onBackPressed();
        assertEquals(0, shown);
        about.onBackPressed();
        assertEquals(1, shown);
        about.onBackPressed();
        assertEquals(1, shown);
    }
}
