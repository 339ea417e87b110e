/*
 * Builds the home screen in one onCreate pass: it records ad consent and starts the StartApp SDK,
 * tags the Mobile Ads requests as child-directed with a G rating, wires the toolbar, drawer and
 * category grid, then starts a banner load and an interstitial preload whose callbacks run later.
 * The banner callbacks only move the grid's margins, and a failed banner load also adds a StartApp
 * banner. Grid taps, drawer items and options items each lead to an intent or a Utils helper. Back
 * closes an open drawer first; otherwise it finishes and shows the preloaded interstitial if one
 * arrived, else hands off to StartApp. The static fields kidsList and adsFlag are shared beyond
 * any single instance.
 */
package com.cyleren.preschool;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;
import com.cyleren.preschool.adapter.CategoryAdapter;
import com.cyleren.preschool.model.Category;
import com.cyleren.preschool.model.RecyclerTouchListener;
import com.cyleren.preschool.model.Utils;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.ArrayList;

/**
 * Home screen: a two-column grid of learning categories, a navigation drawer and an options menu,
 * plus a banner and an interstitial ad. A tapped grid position picks the activity to open, so the
 * order of entries in prepareData and the branches in the click handler have to change
 * together.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Written only by the interstitial load callbacks in onCreate, so it is null until a load
     * succeeds and null again after a failure; onBackPressed reads it to choose between this ad
     * and the StartApp fallback.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Static counter that starts at zero in each new process; MathsActivity adds one on each exit
     * through its back image and tries an interstitial whenever the count is a multiple of ten.
     * Nothing in this class changes or reads it.
     */
    public static int adsFlag = 0;
    /**
     * Static list, so it outlives this activity instance; prepareData clears it before
     * refilling so a re-created activity does not append a second set of thirty entries.
     */
    public static ArrayList<Category> kidsList = new ArrayList<>();
    /**
     * Given kidsList while that list may still be empty; prepareData fills the same list object
     * near the end of onCreate.
     */
    private CategoryAdapter mAdapter;
    private AdView mAdView;
    private AdView mAdView1;
    /**
     * Kept as a field because the banner callbacks, which run after onCreate has returned, change
     * its layout margins.
     */
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Consent is recorded with the current time in milliseconds before StartAppSDK.init starts
        // the SDK on the next statement.
        StartAppSDK.setUserConsent (this,
                "pas",
                System.currentTimeMillis(),
                true);


        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();
        setContentView(R.layout.activity_main);



        // Applied before initialize and before the banner and interstitial requests below, so both
        // requests made in this method carry the child-directed, under-age-of-consent and G-rating
        // tags.
        MobileAds.setRequestConfiguration(
                MobileAds.getRequestConfiguration().toBuilder()
                        .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                        .setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE)
                        .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
                        .build());
        // The completion listener is empty, and the banner and interstitial loads further down do
        // not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The overridden open and close hooks only call super, so the toggle behaves like the
        // stock one.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        drawer.addDrawerListener(toggle);
        // Makes the toolbar's drawer icon match the drawer's current open or closed state.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Taps on drawer items are routed to onNavigationItemSelected in this class.
        navigationView.setNavigationItemSelectedListener(this);


        recyclerView = findViewById(R.id.my_recycler_view);

        mAdapter = new CategoryAdapter(kidsList, MainActivity.this);

        // Declares that adapter changes never alter the grid's own size; the ad callbacks change
        // its size through layout params instead.
        recyclerView.setHasFixedSize(true);

        // use a grid layout manager with 2 columns
        recyclerView.setLayoutManager(new GridLayoutManager(MainActivity.this, 2));


        // specify an adapter
        recyclerView.setAdapter(mAdapter);

        // Whichever banner callback fires decides the grid's margins; the listener is attached
        // right after loadAd.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                // The cast requires the grid's parent in activity_main to be a RelativeLayout; any
                // other parent type would throw ClassCastException here and in the failure
                // callback.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)recyclerView.getLayoutParams();
                float width = MainActivity.this.getResources().getDimension(R.dimen.size237dp);
                // getDimension returns pixels, which setMargins takes: at density 3.0, 237dp is 711px.
                params.setMargins(0,0,0, (int) width);
                recyclerView.setLayoutParams(params);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // On failure a StartApp banner is added first, then the grid gets a top margin of
                // size100dp; setMargins sets all four sides, so any bottom margin from an earlier
                // onAdLoaded is replaced with zero.
                callStartApp();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)recyclerView.getLayoutParams();
                float width = MainActivity.this.getResources().getDimension(R.dimen.size100dp);
                params.setMargins(0,(int) width,0, 0);
                recyclerView.setLayoutParams(params);
            }
        });


        AdRequest adRequest1 = new AdRequest.Builder().build();

        // Preloads the interstitial with the unit id from the string resource interstial, so it
        // can be ready by the time back is pressed; the result reaches mInterstitialAd only
        // through these callbacks.
        InterstitialAd.load(this,getString(R.string.interstial), adRequest1,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });

        // Positions 0 to 29 follow the order of prepareData. Any other position opens
        // RhymesActivity. Several positions open the same activity and differ only in the "type"
        // or "from" extra, whose values are passed exactly as written here.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            // Tests the position against each index in turn; for example a tap on the eleventh
            // tile, position 10, opens WeekDayActivity with from set to month, the same activity
            // as position 9 with a different extra.
            public void onClick(View view, final int position) {
                Intent intent;

                if (position == 0) {
                    intent = new Intent(MainActivity.this, RhymesActivity.class);
                } else if (position == 1) {
                    intent = new Intent(MainActivity.this, DrawingActivity.class);
                }else if (position == 2) {
                    intent = new Intent(MainActivity.this, AlphabetActivity.class);
                    intent.putExtra("type","upper");
                } else if (position == 3) {
                    intent = new Intent(MainActivity.this, AlphabetActivity.class);
                    intent.putExtra("type","lower");
                } else if (position == 4) {
                    intent = new Intent(MainActivity.this, TracingActivity.class);
                } else if (position == 5) {
                    intent = new Intent(MainActivity.this, GuessActivity.class);
                } else if (position == 6) {
                    intent = new Intent(MainActivity.this, NumberActivity.class);
                    intent.putExtra("from","number");
                } else if (position == 7) {
                    intent = new Intent(MainActivity.this, TypingActivity.class);
                } else if (position == 8) {
                    intent = new Intent(MainActivity.this, MathsActivity.class);
                } else if (position == 9) {
                    intent = new Intent(MainActivity.this, WeekDayActivity.class);
                    intent.putExtra("from","week");

                } else if (position == 10) {
                    intent = new Intent(MainActivity.this, WeekDayActivity.class);
                    intent.putExtra("from","month");
                } else if (position == 11) {
                    intent = new Intent(MainActivity.this, BodyPartsActivity.class);
                    intent.putExtra("from","body");
                } else if (position == 12) {
                    intent = new Intent(MainActivity.this, BodyPartsActivity.class);
                    intent.putExtra("from","color");
                } else if (position == 13) {
                    intent = new Intent(MainActivity.this, BodyPartsActivity.class);
                    intent.putExtra("from","shape");
                } else if (position == 14) {
                    intent = new Intent(MainActivity.this, BodyPartsActivity.class);
                    intent.putExtra("from","fruit");
                } else if (position == 15) {
                    intent = new Intent(MainActivity.this, BodyPartsActivity.class);
                    intent.putExtra("from","veg");
                } else if (position == 16) {
                    intent = new Intent(MainActivity.this, BodyPartsActivity.class);
                    intent.putExtra("from","animal");
                } else if (position == 17) {
                    intent = new Intent(MainActivity.this, BodyPartsActivity.class);
                    intent.putExtra("from","flower");
                } else if (position == 18) {
                    intent = new Intent(MainActivity.this, BodyPartsActivity.class);
                    intent.putExtra("from","bird");
                } else if (position == 19) {
                    intent = new Intent(MainActivity.this, BodyPartsActivity.class);
                    intent.putExtra("from","vehical");
                } else if (position == 20) {
                    intent = new Intent(MainActivity.this, BodyPartsActivity.class);
                    intent.putExtra("from","sports");
                } else if (position == 21) {
                    intent = new Intent(MainActivity.this, BodyPartsActivity.class);
                    intent.putExtra("from","place");
                } else if (position == 22) {
                    intent = new Intent(MainActivity.this, BodyPartsActivity.class);
                    intent.putExtra("from","direction");
                } else if (position == 23) {
                    intent = new Intent(MainActivity.this, BodyPartsActivity.class);
                    intent.putExtra("from","furniture");
                } else if (position == 24) {
                    intent = new Intent(MainActivity.this, BodyPartsActivity.class);
                    intent.putExtra("from","seaAnimal");
                } else if (position == 25) {
                    intent = new Intent(MainActivity.this, BodyPartsActivity.class);
                    intent.putExtra("from","insect");
                } else if (position == 26) {
                    intent = new Intent(MainActivity.this, NumberActivity.class);
                    intent.putExtra("from","roman");
                } else if (position == 27) {
                    intent = new Intent(MainActivity.this, BodyPartsActivity.class);
                    intent.putExtra("from","nature");
                } else if (position == 28) {
                    intent = new Intent(MainActivity.this, BodyPartsActivity.class);
                    intent.putExtra("from","babyAnimal");
                } else if (position == 29) {
                    intent = new Intent(MainActivity.this, BodyPartsActivity.class);
                    intent.putExtra("from","computer");
                }else {
                    intent = new Intent(MainActivity.this, RhymesActivity.class);
                }
                // Every branch, including the final else, assigns intent, so it is never null here
                // and each tap starts exactly one activity.
                startActivity(intent);


            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Fills the list the adapter was given, while still inside onCreate and before the grid is
        // first laid out.
        prepareData();


        // Reads this app's own versionName for the label; the catch only prints the stack trace
        // and leaves the label with its layout text.
        try {
            TextView txtVersion = findViewById(R.id.txtVersion);
            PackageInfo pInfo = MainActivity.this.getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            txtVersion.setText("Version - " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call creates a new Banner pinned bottom-centre in the idAds container; it runs from the
     * banner failure callback, so every failure notification adds one more view.
     */
    private void callStartApp() {
        RelativeLayout relativeLayout = findViewById(R.id.idAds);
        Banner startAppBanner = new Banner(this);
        RelativeLayout.LayoutParams bannerParameters = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Add the Banner to the UI
        relativeLayout.addView(startAppBanner, bannerParameters);
    }

    /**
     * The add order is the position order the grid's click handler relies on: Roman Numbers is the
     * 27th add, position 26, which opens NumberActivity with from set to roman. Every Category
     * gets 0 as its first argument.
     */
    private void prepareData() {
        kidsList.clear();
        Category kids = new Category( 0,"Rhymes", R.drawable.rhymes);
        kidsList.add(kids);

        kids = new Category( 0,"Drawing", R.drawable.drawing);
        kidsList.add(kids);

        kids = new Category( 0,"Upper Case", R.drawable.alphabets);
        kidsList.add(kids);

        kids = new Category( 0,"Lower Case", R.drawable.lowercase);
        kidsList.add(kids);

        kids = new Category( 0,"ABC Tracing", R.drawable.abc_tracing);
        kidsList.add(kids);

        kids = new Category( 0,"ABC Guess", R.drawable.guess_image);
        kidsList.add(kids);

        kids = new Category( 0,"Numbers", R.drawable.number);
        kidsList.add(kids);

        kids = new Category( 0,"Typing", R.drawable.typing);
        kidsList.add(kids);

        kids = new Category( 0,"Maths", R.drawable.math);
        kidsList.add(kids);

        kids = new Category( 0,"Days", R.drawable.days);
        kidsList.add(kids);

        kids = new Category( 0,"Months", R.drawable.months);
        kidsList.add(kids);

        kids = new Category( 0,"Body Parts", R.drawable.parts);
        kidsList.add(kids);

        kids = new Category( 0,"Colors", R.drawable.color);
        kidsList.add(kids);

        kids = new Category( 0,"Shapes", R.drawable.spapes);
        kidsList.add(kids);

        kids = new Category( 0,"Fruits", R.drawable.fruit);
        kidsList.add(kids);

        kids = new Category( 0,"Vegetables", R.drawable.veg);
        kidsList.add(kids);

        kids = new Category( 0,"Animals", R.drawable.animal);
        kidsList.add(kids);

        kids = new Category( 0,"Flowers", R.drawable.flower);
        kidsList.add(kids);

        kids = new Category( 0,"Birds", R.drawable.bird);
        kidsList.add(kids);

        kids = new Category( 0,"Vehicals", R.drawable.vehi);
        kidsList.add(kids);

        kids = new Category( 0,"Sports", R.drawable.sports);
        kidsList.add(kids);

        kids = new Category( 0,"Place", R.drawable.school);
        kidsList.add(kids);

        kids = new Category( 0,"Directions", R.drawable.direction);
        kidsList.add(kids);

        kids = new Category( 0,"Furniture", R.drawable.furniture);
        kidsList.add(kids);

        kids = new Category( 0,"Sea Animals", R.drawable.sea);
        kidsList.add(kids);

        kids = new Category( 0,"Insects", R.drawable.insect);
        kidsList.add(kids);

        kids = new Category( 0,"Roman Numbers", R.drawable.roman);
        kidsList.add(kids);

        kids = new Category( 0,"Nature", R.drawable.nature);
        kidsList.add(kids);

        kids = new Category( 0,"Baby Animals", R.drawable.fawn);
        kidsList.add(kids);

        kids = new Category( 0,"Computers", R.drawable.computer);
        kidsList.add(kids);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu_main items appear.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each matched id returns true to consume the click; any other id goes to the superclass.
        int id = item.getItemId();
        // Handle action bar item clicks here.
        if (id == R.id.share) {
            Utils.shareEasySpa(MainActivity.this);
            return true;
        } else if (id == R.id.rate) {
            Utils.rateUs(MainActivity.this);
            return true;
        } else if (id == R.id.more) {
            Utils.moreApp(MainActivity.this);
            return true;
        } else if (id == R.id.feedBack) {
            Utils.shareToGMail(MainActivity.this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Covers the same four Utils helpers as the options menu, plus an About screen and three
        // shortcuts to activities that the grid also opens.
        if (id == R.id.nav_share) {
            Utils.shareEasySpa(MainActivity.this);
        }  else if (id == R.id.nav_Rateus) {
            Utils.rateUs(MainActivity.this);
        }  else if (id == R.id.nav_Feedback) {
            Utils.shareToGMail(MainActivity.this);
        }  else if (id == R.id.nav_More) {
            Utils.moreApp(MainActivity.this);
        }  else if (id == R.id.nav_About) {
            Intent intent = new Intent(MainActivity.this,AboutAppActivity.class);
            startActivity(intent);
        }  else if (id == R.id.nav_rhymes) {
            Intent intent = new Intent(MainActivity.this,RhymesActivity.class);
            startActivity(intent);
        }  else if (id == R.id.nav_drawing) {
            Intent intent = new Intent(MainActivity.this,DrawingActivity.class);
            startActivity(intent);
        }  else if (id == R.id.nav_tracing) {
            Intent intent = new Intent(MainActivity.this,TracingActivity.class);
            startActivity(intent);
        }

        // Reached after every item, matched or not, so the drawer always closes; returning true
        // shows the tapped item as selected in the NavigationView.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    @Override
    public void onBackPressed() {

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // When the drawer is open, a back press only closes it and the activity stays.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // The activity is finished before either ad call runs, and super.onBackPressed still
            // follows; when an interstitial has loaded it is shown, otherwise the exit goes
            // through StartAppAd.onBackPressed.
            finish();

            if (mInterstitialAd != null) {
                mInterstitialAd.show(MainActivity.this);
            } else {
                StartAppAd.onBackPressed(MainActivity.this);
            }

            super.onBackPressed();

        }
    }
}
