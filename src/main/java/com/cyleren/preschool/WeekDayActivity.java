/*
 * Shows either the seven days of the week or the twelve months in a ViewPager, chosen by the
 * "from" intent extra: "week" selects days and any other value selects months. Each page change
 * stores the index in position, hides the left or right arrow at the ends, and plays the item's
 * sound through Utils.playOnce. The arrow images move the pager by stepping that same position.
 * The banner is reloaded on pages whose index is a multiple of 6, and an interstitial may show on
 * every tenth back press, counted across activities.
 */
package com.cyleren.preschool;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.cyleren.preschool.adapter.WeekAdapter;
import com.cyleren.preschool.model.Utils;
import com.cyleren.preschool.model.Week;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;

public class WeekDayActivity extends AppCompatActivity {

    /**
     * Filled once by prepareData or prepareDataMonth before the adapter is built; the page count
     * and the last-page check depend on it.
     */
    ArrayList<Week> alWeek = new ArrayList<>();
    ViewPager viewPager;
    /**
     * Mirrors the pager's current page. The arrows step it before calling setCurrentItem, and
     * onPageSelected then overwrites it with the page actually selected.
     */
    private int position = 0;
    private InterstitialAd mInterstitialAd;
    ImageView imgLeft, imgRight;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_week_day);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The extra decides the data set and the title together; "week" gives 7 pages and anything
        // else gives 12.
        if (getIntent().getStringExtra("from").equals("week")) {
            prepareData();
            getSupportActionBar().setTitle("Day of Week");
        } else {
            prepareDataMonth();
            getSupportActionBar().setTitle("Month");
        }
        WeekAdapter weekAdapter = new WeekAdapter(WeekDayActivity.this, alWeek);
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(weekAdapter);
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int pos) {
                // The parameter is named pos because the listener's own onPageScrolled parameter
                // is also called position; this assignment updates the field.
                position = pos;
                if (position == 0) {
                    imgLeft.setVisibility(View.GONE);
                } else {
                    imgLeft.setVisibility(View.VISIBLE);
                }
                // The last index is 6 for days and 11 for months, where the right arrow is hidden.
                if (position == alWeek.size() - 1) {

                    imgRight.setVisibility(View.GONE);
                } else {
                    imgRight.setVisibility(View.VISIBLE);
                }
                Utils.playOnce(getApplicationContext(), alWeek.get(position).getSound());
                // The banner reloads on indices 0 and 6, which are Sunday and Saturday for days
                // and January and July for months.
                if (pos % 6 == 0) {
                    AdView mAdView = findViewById(R.id.adView);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mAdView.loadAd(adRequest);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // setCurrentItem(0) does not fire onPageSelected for the starting page, so its sound is
        // played here directly.
        Utils.playOnce(getApplicationContext(), alWeek.get(0).getSound());

        // The arrows are looked up after the listener is added; the listener reads them only when
        // a page is later selected.
        imgLeft = findViewById(R.id.imgLeft);
        imgRight = findViewById(R.id.imgRight);
        // Starts hidden because the pager opens on index 0.
        imgLeft.setVisibility(View.GONE);
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving left always leaves a page to the right, so the right arrow is shown.
                imgRight.setVisibility(View.VISIBLE);
                // Pre-decrement passes the new index; onPageSelected then hides the left arrow if
                // it is 0.
                viewPager.setCurrentItem(--position);
            }
        });

        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgLeft.setVisibility(View.VISIBLE);
                // Pre-increment passes the new index; onPageSelected then hides the right arrow on
                // the last page.
                viewPager.setCurrentItem(++position);
            }
        });





        // Loaded asynchronously; mInterstitialAd stays null unless loading succeeds.
        AdRequest adRequestt = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstial), adRequestt,
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });

        // The first banner load; later reloads come from onPageSelected.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    /**
     * Clears the list, then adds the 12 months in calendar order, each with an image, a raw sound
     * and a colour string.
     */
    private void prepareDataMonth() {

        alWeek.clear();
        Week week = new Week("January", R.drawable.sports, R.raw.january, "#fe0000");
        alWeek.add(week);

        week = new Week("February", R.drawable.qforqueen, R.raw.feb, "#029702");
        alWeek.add(week);

        week = new Week("March", R.drawable.tfortrain, R.raw.march, "#ff00fe");
        alWeek.add(week);

        week = new Week("April", R.drawable.eforele, R.raw.april, "#7430ff");
        alWeek.add(week);

        week = new Week("May", R.drawable.sforsun, R.raw.may, "#DC9900");
        alWeek.add(week);

        week = new Week("June", R.drawable.yforyak, R.raw.june, "#3800fd");
        alWeek.add(week);

        week = new Week("July", R.drawable.jforjoker, R.raw.july, "#0E6E01");
        alWeek.add(week);

        week = new Week("August", R.drawable.aforapple, R.raw.august, "#ff00fe");
        alWeek.add(week);

        week = new Week("September", R.drawable.sforsun, R.raw.sep, "#E0220E");
        alWeek.add(week);

        week = new Week("October", R.drawable.oforowl, R.raw.oct, "#0166fe");
        alWeek.add(week);

        week = new Week("November", R.drawable.nfornest, R.raw.nov, "#b300d5");
        alWeek.add(week);

        week = new Week("December", R.drawable.dfordog, R.raw.dec, "#da8302");
        alWeek.add(week);


    }

    /**
     * Clears the list, then adds the 7 days starting from Sunday, so index 0 is Sunday and index 6
     * is Saturday.
     */
    private void prepareData() {

        alWeek.clear();
        Week week = new Week("Sunday", R.drawable.dfordog, R.raw.sunday, "#fe0000");
        alWeek.add(week);

        week = new Week("Monday", R.drawable.fforfox, R.raw.mon, "#029702");
        alWeek.add(week);

        week = new Week("Tuesday", R.drawable.jforjoker, R.raw.tue, "#ff00fe");
        alWeek.add(week);

        week = new Week("Wednesday", R.drawable.mforouse, R.raw.wed, "#7430ff");
        alWeek.add(week);

        week = new Week("Thursday", R.drawable.oforowl, R.raw.thir, "#DC9900");
        alWeek.add(week);

        week = new Week("Friday", R.drawable.yforyak, R.raw.fri, "#3800fd");
        alWeek.add(week);

        week = new Week("Saturday", R.drawable.kforkangaroo, R.raw.sat, "#0E6E01");
        alWeek.add(week);

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        if (id == R.id.share) {
            Utils.shareEasySpa(WeekDayActivity.this);
            return true;
        }
        if (id == R.id.rate) {
            Utils.rateUs(WeekDayActivity.this);
            return true;
        }
        if (id == R.id.more) {
            Utils.moreApp(WeekDayActivity.this);
            return true;
        }
        if (id == R.id.feedBack) {
            Utils.shareToGMail(WeekDayActivity.this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Increments the same static counter as the other screens; an ad is attempted only on
        // multiples of 10.
        MainActivity.adsFlag++;
        finish();
        if (MainActivity.adsFlag % 10 == 0) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(WeekDayActivity.this);
            } else {
                StartAppAd.onBackPressed(WeekDayActivity.this);
            }
        }
    }
}
