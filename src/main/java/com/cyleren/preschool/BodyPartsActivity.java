/*
 * Shows one picture category as swipeable pages, each with a picture and its name, and reads the
 * name aloud with text-to-speech. onCreate looks up the name and picture arrays from the from
 * extra and builds an inline PagerAdapter over them. It keeps the current index in position, which
 * the page listener, the arrow buttons and the speech callback all share. Leaving goes through
 * onBackPressed, which counts exits in the shared MainActivity.adsFlag and may show an
 * interstitial.
 */
package com.cyleren.preschool;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.Locale;

/**
 * Pages through the things of one picture category, chosen by the "from" extra (e.g. "body",
 * "color"): the values bp_&lt;from&gt; hold the title and the names, bp_&lt;from&gt;_pics the
 * pictures. Each page's name is spoken when it shows.
 */
public class BodyPartsActivity extends AppCompatActivity {
    TextToSpeech textToSpeech;
    ViewPager viewPager;
    ImageView imgLeft, imgRight, imgBack;
    String[] names;
    int[] pictures;
    /**
     * Index of the page on screen. It is changed only in onPageSelected and read by the arrows and
     * by the first spoken name.
     */
    private int position = 0;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_parts);

        // from must name an existing category: getIdentifier returns 0 for an unknown name, and
        // the array lookup then throws. E.g. from "body" reads the arrays bp_body and bp_body_pics
        // and the string bp_body.
        String key = "bp_" + getIntent().getStringExtra("from");
        names = getResources().getStringArray(getResources().getIdentifier(key, "array", getPackageName()));
        TypedArray pics = getResources().obtainTypedArray(getResources().getIdentifier(key + "_pics", "array", getPackageName()));
        pictures = new int[names.length];
        // Pictures are read index for index with the names, so both arrays must be in the same
        // order.
        for (int i = 0; i < names.length; i++) {
            pictures[i] = pics.getResourceId(i, 0);
        }
        // Releases the TypedArray once its ids are copied into pictures; it must not be read after
        // this.
        pics.recycle();
        setTitle(getResources().getIdentifier(key, "string", getPackageName()));

        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The first page never gets onPageSelected, so its name is spoken here once the
                // engine is ready. position is read at that moment, so if the user has already
                // swiped, the current page is spoken.
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                    textToSpeech.speak(names[position], TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return names.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int pos) {
                View page = LayoutInflater.from(BodyPartsActivity.this).inflate(R.layout.body_part_page, container, false);
                ((ImageView) page.findViewById(R.id.imgItem)).setImageResource(pictures[pos]);
                ((TextView) page.findViewById(R.id.txtName)).setText(names[pos]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int pos, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                position = pos;
                // The arrows hide at the ends: with five names, page 0 hides the left arrow and
                // page 4 the right one.
                imgLeft.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                imgRight.setVisibility(position == names.length - 1 ? View.GONE : View.VISIBLE);
                // QUEUE_FLUSH cuts off the previous name, so fast swipes don't pile up speech.
                textToSpeech.speak(names[position], TextToSpeech.QUEUE_FLUSH, null);
            }
        });

        imgLeft = findViewById(R.id.imgLeft);
        imgRight = findViewById(R.id.imgRight);
        imgBack = findViewById(R.id.imgBack);
        imgLeft.setVisibility(View.GONE);
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(position - 1);
            }
        });
        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(position + 1);
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());

        InterstitialAd.load(this, getString(R.string.interstial), new AdRequest.Builder().build(),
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
    }

    @Override
    public void onBackPressed() {
        // adsFlag is a static counter shared with other screens. At 9, this exit makes it 10 and
        // an ad is shown; from 11 to 19 none is. If no interstitial has loaded, StartAppAd's
        // back-press handler runs instead.
        MainActivity.adsFlag++;
        finish();
        if (MainActivity.adsFlag % 10 == 0) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(this);
            } else {
                StartAppAd.onBackPressed(this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        textToSpeech.shutdown();
        super.onDestroy();
    }
}
