/*
 * Shows the 26 letters A to Z in a four-column grid and opens a detail screen for the tapped
 * letter. The letter list and the case type are static fields, so the adapter built here and the
 * detail activity read the same list that prepareData fills, and a tap passes only the grid
 * position as a string extra. Alongside the grid it starts a text-to-speech engine set to UK
 * English and released in onDestroy. It also loads a banner that either shifts the grid up or is
 * replaced by a StartApp banner, and an interstitial shown on some back presses per the counter in
 * MainActivity.adsFlag.
 */
package com.cyleren.preschool;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.cyleren.preschool.adapter.AlphabetAdapter;
import com.cyleren.preschool.model.Alphabet;
import com.cyleren.preschool.model.RecyclerTouchListener;
import com.cyleren.preschool.model.Utils;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;
import java.util.Locale;

public class AlphabetActivity extends AppCompatActivity {

    /**
     * Static and shared: AlphabetDetailsActivity indexes this same list with the position from the
     * intent, so the order built in prepareData, A at 0 through Z at 25, is also the detail
     * screen's page order.
     */
    public static ArrayList<Alphabet> alphabetList = new ArrayList<>();
    ImageView imgView;
    /**
     * Set from the intent on each create and handed to the adapter; being static, it keeps the
     * last screen's value until the next create.
     */
    public static String type = "";
    private RecyclerView recyclerView;
    private AlphabetAdapter mAdapter;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_alphabet);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        imgView = findViewById(R.id.imgView);
        // Only the exact string "upper" gives the Upper Case title; any other value gives Lower
        // Case.
        type = getIntent().getStringExtra("type");
        if (type.equals("upper")) {
            getSupportActionBar().setTitle("Upper Case");
        } else {
            getSupportActionBar().setTitle("Lower Case");
        }
        recyclerView = findViewById(R.id.my_recycler_view);

        // The adapter holds this same list instance, so refilling the list in prepareData and
        // notifying the adapter is enough to update the grid.
        mAdapter = new AlphabetAdapter(alphabetList, AlphabetActivity.this, type);

        // Tells the RecyclerView that its own size does not depend on the adapter contents, so
        // data changes need not relayout the view itself.
        recyclerView.setHasFixedSize(true);

        // grid layout vertical RecyclerView
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 4);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        // The tapped adapter position is sent as a string, which AlphabetDetailsActivity turns
        // back into an int with Integer.parseInt; long presses do nothing.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(AlphabetActivity.this, AlphabetDetailsActivity.class);
                intent.putExtra("pos", "" + position);
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Must run after mAdapter is assigned, because prepareData ends by notifying it.
        prepareData();

        // The engine starts asynchronously, and the UK locale is applied only once onInit reports
        // a status other than ERROR.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                }
            }
        });

        //ads code
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Attaching the listener right after loadAd still catches the result, since the load
        // completes later, after onCreate has returned.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
                // getDimension returns pixels and dividing by density turns them back into a dp
                // count, which setMargins then applies as pixels; for a dimension of D dp on a
                // density-2 screen, getDimension gives 2D, the division gives D, and the bottom
                // margin is D pixels.
                params.setMargins(0, 0, 0, (int) (getResources().getDimension(R.dimen.size237dp) / getResources().getDisplayMetrics().density));
                recyclerView.setLayoutParams(params);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // On banner failure a StartApp Banner is added to the idAds container, centered
                // and aligned to the bottom; any exception while doing so is printed and swallowed
                // so the screen keeps running.
                try {
                    RelativeLayout rlAdsView = findViewById(R.id.idAds);
                    Banner banner = new Banner(AlphabetActivity.this);
                    RelativeLayout.LayoutParams bannerParameters =
                            new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    rlAdsView.addView(banner, bannerParameters);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        AdRequest adRequestInt = new AdRequest.Builder().build();

        // Same asynchronous load as the banner's neighbor: the field stays null until this
        // callback stores an ad, and is cleared again on failure.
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

    private void prepareData() {
        // Cleared first because the list is static and outlives this activity; without it each new
        // create would append another 26 entries.
        alphabetList.clear();
        // Each entry gets 0 as its first value, then the uppercase letter, a raw sound resource, a
        // hex color string and two drawables, which the adapters and the detail screen read.
        Alphabet alphabet = new Alphabet(0, "A", R.raw.a_for_apple, "#fe0000", R.drawable.a, R.drawable.aforapple);
        alphabetList.add(alphabet);

        alphabet = new Alphabet(0, "B", R.raw.b_for_ball, "#029702", R.drawable.b, R.drawable.bforball);
        alphabetList.add(alphabet);

        alphabet = new Alphabet(0, "C", R.raw.c_for_car, "#ff00fe", R.drawable.c, R.drawable.cforcar);
        alphabetList.add(alphabet);

        alphabet = new Alphabet(0, "D", R.raw.d_for_dog, "#7430ff", R.drawable.d, R.drawable.dfordog);
        alphabetList.add(alphabet);

        alphabet = new Alphabet(0, "E", R.raw.e_for_elephant, "#DC9900", R.drawable.e, R.drawable.eforele);
        alphabetList.add(alphabet);

        alphabet = new Alphabet(0, "F", R.raw.f_for_fox, "#3800fd", R.drawable.f, R.drawable.fforfox);
        alphabetList.add(alphabet);

        alphabet = new Alphabet(0, "G", R.raw.g_for_goat, "#000000", R.drawable.g, R.drawable.gforgoat);
        alphabetList.add(alphabet);

        alphabet = new Alphabet(0, "H", R.raw.h_for_hat, "#0E6E01", R.drawable.h, R.drawable.hforhat);
        alphabetList.add(alphabet);

        alphabet = new Alphabet(0, "I", R.raw.i_for_igloo, "#ff00fe", R.drawable.i, R.drawable.iforigloo);
        alphabetList.add(alphabet);

        alphabet = new Alphabet(0, "J", R.raw.j_for_joker, "#E0220E", R.drawable.j, R.drawable.jforjoker);
        alphabetList.add(alphabet);

        alphabet = new Alphabet(0, "K", R.raw.k_for_kangaroo, "#0166fe", R.drawable.k, R.drawable.kforkangaroo);
        alphabetList.add(alphabet);

        alphabet = new Alphabet(0, "L", R.raw.l_for_lion, "#b300d5", R.drawable.l, R.drawable.lforlion);
        alphabetList.add(alphabet);

        alphabet = new Alphabet(0, "M", R.raw.m_for_mouse, "#da8302", R.drawable.m, R.drawable.mforouse);
        alphabetList.add(alphabet);

        alphabet = new Alphabet(0, "N", R.raw.n_for_nest, "#D81B60", R.drawable.n, R.drawable.nfornest);
        alphabetList.add(alphabet);

        alphabet = new Alphabet(0, "O", R.raw.o_for_owl, "#007500", R.drawable.o, R.drawable.oforowl);
        alphabetList.add(alphabet);

        alphabet = new Alphabet(0, "P", R.raw.p_for_pig, "#3900ff", R.drawable.p, R.drawable.pforpig);
        alphabetList.add(alphabet);

        alphabet = new Alphabet(0, "Q", R.raw.q_for_queen, "#fe2f9c", R.drawable.q, R.drawable.qforqueen);
        alphabetList.add(alphabet);

        alphabet = new Alphabet(0, "R", R.raw.r_for_rabbit, "#7a2048", R.drawable.r, R.drawable.rforrabbit);
        alphabetList.add(alphabet);

        alphabet = new Alphabet(0, "S", R.raw.s_for_sun, "#008000", R.drawable.s, R.drawable.sforsun);
        alphabetList.add(alphabet);

        alphabet = new Alphabet(0, "T", R.raw.t_for_train, "#00ce01", R.drawable.t, R.drawable.tfortrain);
        alphabetList.add(alphabet);

        alphabet = new Alphabet(0, "U", R.raw.u_for_umbrella, "#a96601", R.drawable.u, R.drawable.uforumbrella);
        alphabetList.add(alphabet);

        alphabet = new Alphabet(0, "V", R.raw.v_for_violin, "#016565", R.drawable.v, R.drawable.vforviolin);
        alphabetList.add(alphabet);

        alphabet = new Alphabet(0, "W", R.raw.w_for_whale, "#b03069", R.drawable.w, R.drawable.wforwhale);
        alphabetList.add(alphabet);

        alphabet = new Alphabet(0, "X", R.raw.x_for_xlyophone, "#0165ff", R.drawable.x, R.drawable.xforxylo);
        alphabetList.add(alphabet);

        alphabet = new Alphabet(0, "Y", R.raw.y_for_yak, "#002f00", R.drawable.y, R.drawable.yforyak);
        alphabetList.add(alphabet);

        alphabet = new Alphabet(0, "Z", R.raw.z_for_zebra, "#f90101", R.drawable.z, R.drawable.zforzebra);
        alphabetList.add(alphabet);


        // One notify after all 26 additions redraws the grid once.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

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

    private InterstitialAd mInterstitialAd;

    @Override
    public void onBackPressed() {
        // This screen uses a period of 15 instead of 10: if adsFlag goes from 44 to 45, 45 % 15 is
        // 0 and an ad is attempted, with StartApp as the fallback when no interstitial has loaded.
        MainActivity.adsFlag++;
        finish();

        if (MainActivity.adsFlag % 15 == 0) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(this);
            } else {
                StartAppAd.onBackPressed(this);
            }
        }
    }

    /**
     * Assigned in onCreate and shut down in onDestroy, which releases the engine.
     */
    TextToSpeech textToSpeech;

    @Override
    protected void onDestroy() {
        // Relies on onCreate having assigned the field, which holds once onCreate has completed.
        textToSpeech.shutdown();
        super.onDestroy();
    }
}
