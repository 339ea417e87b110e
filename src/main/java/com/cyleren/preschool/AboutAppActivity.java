/*
 * Shows an about screen with a contact line and a privacy text rendered from HTML, two tap targets
 * that pass the activity to Utils mail helpers, a banner ad, and an interstitial loaded in the
 * background. The interstitial field starts null and is set only by the load callback, and
 * onBackPressed reads it later, so a back press before loading finishes uses the StartApp fallback
 * instead. Both the toolbar Up arrow and the system back key go through onBackPressed, which
 * advances the counter MainActivity.adsFlag shared with other screens and attempts an ad only when
 * that counter lands on a multiple of 10.
 */
package com.cyleren.preschool;

import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.cyleren.preschool.model.Utils;
import com.startapp.sdk.adsbase.StartAppAd;

public class AboutAppActivity extends AppCompatActivity {
    TextView txtContact, txtContactSupport, txtPrivacy;
    private AdView mAdView;
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //actionBar with Back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The Up arrow enabled just above is routed through onSupportNavigateUp into
        // onBackPressed, so it also advances the shared ad counter.
        setContentView(R.layout.activity_about_app);

        txtContact = findViewById(R.id.txtContact);
        txtContactSupport = findViewById(R.id.txtContactSupport);
        txtPrivacy = findViewById(R.id.txtPrivacy);

        // Html.fromHtml treats the embedded \n as ordinary whitespace, so this text shows on one
        // flowing line; the font tag only colors the address.
        txtContact.setText(Html.fromHtml("If you have any questions or suggestions about our app , do not any hesitate to contact us - \n" +
                "<font color='#345190'>contact@example-studio.example</font>"));

        // Each of the two contact lines passes this activity as the context to a different Utils
        // mail helper; the address and subject are decided inside those helpers.
        txtContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.shareToGMail(AboutAppActivity.this);
            }
        });

        txtContactSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.GMailToSupport(AboutAppActivity.this);
            }
        });

        // Line breaks in the privacy text come only from the <br/> tags, because the \n sequences
        // collapse to spaces when parsed as HTML.
        txtPrivacy.setText(Html.fromHtml("<strong>Privacy Policy:</strong> <br/>Example Studio built the \"ABC Nursery Rhymes - Tracing and Drawing for kids\" app as a Free app. This SERVICE is provided by Example Studio at no cost and is intended for use as is.\n" +
                "\n" +
                "This page is used to inform visitors regarding my policies with the collection, use, and disclosure of Personal Information if anyone decided to use my Service.\n" +
                "\n" +
                "If you choose to use my Service, then you agree to the collection and use of information in relation to this policy. The Information that I collect is used for providing and improving the Service. I will not use or share your information with anyone except as described in this Privacy Policy.\n" +
                "\n" +
                "The terms used in this Privacy Policy have the same meanings as in our Terms and Conditions, which is accessible at \"ABC Nursery Rhymes - Tracing & Drawing for kids\" unless otherwise defined in this Privacy Policy. <br/><br/><strong>Children’s Privacy:</strong> <br/>These Services address specially children under the age of 13. Child directed Apps won’t contain have SDKs pertaining to social media services.That is, the Apps will not feature SDKs or data collection from social media Apps. Thease apps do not integrate any of the social media such as Twitter, Facebook or other online services in our Kids APPs. If there is link to Facebook Like Page,then link would be behind Parental Controls. If you are a parent or guardian and you are aware that your child has provided us with personal information, please contact us so that I will be able to do necessary actions."));

        //ads code
        mAdView = findViewById(R.id.adView);
        // The banner request is sent without a listener here, so the result of the load is not
        // observed by this screen.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        AdRequest adRequestInt = new AdRequest.Builder().build();

        // The load is asynchronous and uses the ad unit id from the interstial string resource;
        // the callback later either stores the ad or clears the field.
        InterstitialAd.load(this, getString(R.string.interstial), adRequestInt,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Null until the load callback stores an ad, and reset to null on failure; onBackPressed
     * checks it before calling show.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    public boolean onSupportNavigateUp() {
        // Folding Up into onBackPressed lets both exits share the counter and ad logic; returning
        // true marks the navigation handled.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each of the four known menu ids calls one Utils helper and returns true; any other id
        // falls through to the superclass.
        int id = item.getItemId();

        if (id == R.id.share) {
            Utils.shareEasySpa(this);
            return true;
        } else if (id == R.id.rate) {
            Utils.rateUs(this);
            return true;
        } else if (id == R.id.more) {
            Utils.moreApp(this);
            return true;
        } else if (id == R.id.feedBack) {
            Utils.shareToGMail(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // Worked example: if adsFlag is 19 it becomes 20, 20 % 10 is 0, and an ad is attempted;
        // values 21 through 29 show nothing. Because the counter is static in MainActivity, back
        // presses on other screens advance it too.
        MainActivity.adsFlag++;
        // finish only schedules the close, so the activity is still usable as the context for show
        // or the StartApp call below.
        finish();

        if (MainActivity.adsFlag % 10 == 0) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(this);
            } else {
                StartAppAd.onBackPressed(this);
            }
        }
    }
}
