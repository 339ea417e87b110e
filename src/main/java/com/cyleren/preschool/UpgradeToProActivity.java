/*
 * Shows a screen whose tappable panel opens the store listing of a paid package, and starts a
 * banner ad and an interstitial ad load when it is created. onCreate registers this activity as
 * the panel's click listener, so taps reach onClick. onClick tries the market: scheme first and
 * falls back to a web store URL. Both back and the up arrow go through onBackPressed, which
 * increments the static MainActivity.adsFlag before finishing. The options menu hides the clear
 * item and hands share, rate, more and feedback to Utils helpers.
 */
package com.cyleren.preschool;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.cyleren.preschool.model.Utils;

public class UpgradeToProActivity extends AppCompatActivity implements View.OnClickListener  {

    public static final int placeholderCode = 0;
    public LinearLayout proLayout;
    public AdView adView;

    @Override
    public void onClick(View v) {
        // The listener is registered only on llPro in onCreate; the id check keeps other views out
        // if they are ever given this listener.
        if(v.getId() == R.id.llPro) {
            Uri uri = Uri.parse("market://details?id=" + "com.cyleren.preschoolbengalipro");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the store screen off this app's back stack, and NEW_DOCUMENT with
            // MULTIPLE_TASK launches it as a separate document task.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                // Reached when no installed activity handles the market: scheme; the same package
                // id is then opened as an http store page. This call is outside the try, so it
                // throws if nothing handles web URLs either.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + "com.cyleren.preschoolbengalipro")));

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState
    ) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_upgrade_to_pro);

        // The completion callback is empty, and the ad requests below are issued without waiting
        // for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        proLayout = findViewById(R.id.llPro);
        proLayout.setOnClickListener(this);

        adView = findViewById(R.id.adView);

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
        // The listener is attached after loadAd has been called, and both of its callbacks are
        // empty.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
            }


        });

        AdRequest.Builder interestialBuilder = new AdRequest.Builder();
        AdRequest interestialAdRequest = interestialBuilder.build();

        // The ad unit id comes from a string resource, and both load callbacks are empty.
        InterstitialAd.load(this,getString(R.string.interstial), interestialAdRequest,
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the up arrow through onBackPressed, so it gets the same counter increment and
        // finish.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // This static counter is shared with MainActivity, and each exit from this screen adds one
        // to it.
        MainActivity.adsFlag++;
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem clearMenuItem = menu.findItem(R.id.imgClear);
        // menu_main is shared with other screens; this one hides its clear item.
        clearMenuItem.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.share) {
            Utils.shareEasySpa(this);
            return true;
        }

        if (id == R.id.rate) {
            Utils.rateUs(this);
            return true;
        }

        if (id == R.id.more) {
            Utils.moreApp(this);
            return true;
        }

        if (id == R.id.feedBack) {
            Utils.shareToGMail(this);
            return true;
        }

        // Ids not matched above, such as the home item, fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
