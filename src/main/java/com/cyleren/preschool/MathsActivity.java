/*
 * Shows a fixed deck of counting, number-finding and arithmetic cards in a full-screen ViewPager:
 * onCreate removes the title and status bar before inflating the layout, fills alMath through
 * prepareData and hands the list to MathsAdapter. A page listener copies the selected page into
 * position. The back image finishes the screen and bumps the shared counter MainActivity.adsFlag,
 * which decides whether an ad is tried. The interstitial is only requested at the end of onCreate,
 * so mInterstitialAd stays null until its load callback fires.
 */
package com.cyleren.preschool;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.cyleren.preschool.adapter.MathsAdapter;
import com.cyleren.preschool.model.Math;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;

public class MathsActivity extends AppCompatActivity {

    /**
     * The pager of this screen, set in onCreate.
     */
    public ViewPager viewPager;
    /**
     * Filled only by prepareData just before the adapter is built from it, so the order of adds is
     * the page order.
     */
    ArrayList<Math> alMath = new ArrayList<>();
    /**
     * Starts at 0, so the pager opens on the first card; afterwards the page listener keeps it
     * equal to the selected page.
     */
    private int position = 0;
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this and the fullscreen flag
        // come before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_maths);

        prepareData();
        MathsAdapter mathsAdapter = new MathsAdapter(MathsActivity.this,alMath);
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(mathsAdapter);

        viewPager.setCurrentItem(position);
        // Only onPageSelected does any work; its parameter is named positions, so the assignment
        // reaches the field rather than a parameter of the same name.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int positions) {
                position = positions;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        ImageView imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with adsFlag at 9, this press makes it 10 and 10 % 10 is 0, so an ad is
                // tried, while presses that make it 11 to 19 try none. Being static, the count
                // also includes increments from any other screen that adds to it.
                MainActivity.adsFlag = MainActivity.adsFlag + 1;
                finish();
                // show an interstitial on every tenth exit
                if ( MainActivity.adsFlag % 10 == 0){


                    // With no interstitial loaded, StartAppAd.onBackPressed is called instead;
                    // finish has already been called above.
                    if (mInterstitialAd != null ) {
                        mInterstitialAd.show(MathsActivity.this);
                    }else{
                        StartAppAd.onBackPressed(MathsActivity.this);
                    }

                }

            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // Requested after the listeners are attached, so on a back press before the callback
        // arrives mInterstitialAd is still null, and a tenth press then goes to the StartApp
        // fallback.
        InterstitialAd.load(this,getString(R.string.interstial), adRequest,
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

    }



    /**
     * Clears first so the list holds exactly these cards even if called again. Each card is a
     * prompt, three option strings, a digit string and a colour in #RRGGBB form; in every entry
     * here the digit gives, counting from 1, the option that answers the prompt, for example Touch
     * 2 with options 6, 9 and 2 carries 3.
     */
    private void prepareData() {

        alMath.clear();
        Math math = new Math("Touch 2","6","9","2","3", "#fe0000");
        alMath.add(math);

        math = new Math("Touch 9","9","4","20","1", "#029702");
        alMath.add(math);

        math = new Math("79, __, 81 ","77","80","78","2", "#ff00fe");
        alMath.add(math);

        math = new Math("Touch 5","63","5","60","2", "#7430ff");
        alMath.add(math);

        math = new Math("Touch 1","50","1","33","2", "#DC9900");
        alMath.add(math);

        math = new Math("7 + 3 = ? ","13","12","10","3", "#fe0000");
        alMath.add(math);

        math = new Math("8 X 2 = ? ","4","16","10","2", "#3800fd");
        alMath.add(math);

        math = new Math("Touch 7","30","18","7","3", "#fe0000");
        alMath.add(math);

        math = new Math("Touch 45","68","45","21","2", "#000000");
        alMath.add(math);

        math = new Math("4 \u00f7 2 = ?","2","4","3","1", "#fe0000");
        alMath.add(math);

        math = new Math("2 X 2 = ?","8","5","4","3", "#0E6E01");
        alMath.add(math);

        math = new Math("Touch 79","64","39","79","3", "#fe0000");
        alMath.add(math);

        math = new Math("Touch 24","0","44","24","3", "#ff00fe");
        alMath.add(math);

        math = new Math("2 + 3 = ? ","5","10","9","1", "#fe0000");
        alMath.add(math);

        math = new Math("Touch 30","30","09","26","1", "#E0220E");
        alMath.add(math);

        math = new Math("10 + 2 = ?","4","7","12","3", "#fe0000");
        alMath.add(math);

        math = new Math("1, 2, 3, __, 5 ","7","0","4","3", "#0166fe");
        alMath.add(math);

        math = new Math("Touch 42","33","42","89","2", "#fe0000");
        alMath.add(math);

        math = new Math("Touch 90","90","100","20","1", "#b300d5");
        alMath.add(math);

        math = new Math("7 - 4 = ?","3","5","7","1", "#fe0000");
        alMath.add(math);

        math = new Math("Touch 100","100","7","4","1", "#da8302");
        alMath.add(math);

        math = new Math("44, 45, ?, 47 ","46","78","48","1", "#fe0000");
        alMath.add(math);

        math = new Math("Touch 22","22","5","20","1", "#D81B60");
        alMath.add(math);

        math = new Math("Touch 7","81","7","74","2", "#fe0000");
        alMath.add(math);

        math = new Math("5 - 1 = ?","3","4","5","2", "#007500");
        alMath.add(math);

        math = new Math("Touch 62","16","19","62","3", "#fe0000");
        alMath.add(math);

        math = new Math("Touch 90","90","43","80","1", "#3900ff");
        alMath.add(math);

        math = new Math("?, 13, 14, 15 ","12","11","9","1", "#fe0000");
        alMath.add(math);

        math = new Math("Touch 55","12","55","95","2", "#fe2f9c");
        alMath.add(math);

        math = new Math("Touch 46","70","56","46","3", "#fe0000");
        alMath.add(math);

        math = new Math("6 \u00f7 2 = ?","6","3","6","2", "#7a2048");
        alMath.add(math);

        math = new Math("Touch 94","94","0","21","1", "#fe0000");
        alMath.add(math);

        math = new Math("Touch 23","40","50","23","3", "#008000");
        alMath.add(math);

        math = new Math("1 + 4 = ?","5","8","6","1", "#fe0000");
        alMath.add(math);

        math = new Math("Touch 88","63","88","29","2", "#00ce01");
        alMath.add(math);

        math = new Math("2 X 2 = ?","6","5","4","3", "#fe0000");
        alMath.add(math);

        math = new Math("Touch 10","71","90","10","3", "#a96601");
        alMath.add(math);

        math = new Math("Touch 0","0","1","32","1", "#fe0000");
        alMath.add(math);

        math = new Math("12 - 8 = ?","4","12","3","1", "#016565");
        alMath.add(math);

        math = new Math("2 + 5 + 1 = ? ","15","8","20","2", "#fe0000");
        alMath.add(math);

        math = new Math("4 + 2 - 3 = ? ","3","5","9","1", "#b03069");
        alMath.add(math);

        math = new Math("4 X 2 -2 = ? ","4","5","6","3", "#fe0000");
        alMath.add(math);

        math = new Math("9 \u00f7 3 - 2 = ? ","1","12","3","1", "#0165ff");
        alMath.add(math);

        math = new Math("35, 36, 37, __ ","32","40","38","3", "#002f00");
        alMath.add(math);

    }


}
