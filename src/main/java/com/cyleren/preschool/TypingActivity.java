/*
 * Builds a typing screen where a child taps letter tiles (A to Z) and number tiles (1 to 20), each
 * laid out in a five-column grid, and each tap appends that tile's text to an EditText. Letter
 * taps play the tile's bundled raw sound through one MediaPlayer, which is released before the
 * next sound starts. Number taps are spoken through TextToSpeech instead. A space label appends
 * longer and longer runs of spaces, driven by clickCount, which the three click handlers share and
 * any tile tap resets. An AdMob banner falls back to a StartApp banner if it fails to load, and an
 * interstitial is loaded ahead for the back-press counter in onBackPressed.
 */
package com.cyleren.preschool;

import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.cyleren.preschool.adapter.TypingAdapter;
import com.cyleren.preschool.model.Alphabet;
import com.cyleren.preschool.model.RecyclerTouchListener;
import com.cyleren.preschool.model.Utils;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;
import java.util.Locale;

public class TypingActivity extends AppCompatActivity {
    private RecyclerView recyclerView, recyclerViewNum;
    private TypingAdapter mAdapter, mAdapterNum;
    TextToSpeech textToSpeech;
    EditText etTxt;
    TextView txtSpace;
    /**
     * Counts space taps since the last tile tap and sets how many spaces the next space tap adds.
     * Taps 1 to 4 add that many spaces, and every later tap adds 5, so three taps in a row add
     * 1+2+3 = 6 spaces.
     */
    int clickCount = 0;
    /**
     * The adapters hold these same list objects, so the position a click handler receives indexes
     * straight into them.
     */
    private ArrayList<Alphabet> alphabetList = new ArrayList<>();
    private ArrayList<Alphabet> alphabetListNum = new ArrayList<>();
    /**
     * At most one player is live at a time; it is released before the next letter sound and in
     * onDestroy.
     */
    MediaPlayer mediaPlayer = null;
    /**
     * Stays null until the load callback succeeds and is set back to null on failure, which sends
     * onBackPressed to the StartApp fallback.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_typing);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Typing");

        etTxt = findViewById(R.id.etTxt);
        // If the asset font cannot be loaded, the exception is swallowed and the field keeps its
        // default typeface.
        try {
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/typing.ttf");
            etTxt.setTypeface(typeface);
        } catch (Exception e) {
        }
        txtSpace = findViewById(R.id.txtSpace);
        recyclerView = findViewById(R.id.my_recycler_view);
        // The adapter wraps the same list that prepareData fills afterwards, which is why
        // that method ends with notifyDataSetChanged.
        mAdapter = new TypingAdapter(alphabetList, this);
        recyclerView.setHasFixedSize(true);
        // With 5 columns, the 26 letters fill 5 full rows plus a sixth row holding only Z.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Rebuilds the whole text from its current contents plus the tile's name, so
                // letters always go at the end.
                etTxt.setText(etTxt.getText().toString() + alphabetList.get(position).getName());
                clickCount = 0;
                // Stopping and releasing the previous player first keeps quick taps from
                // overlapping and frees its native resources; a sound still playing is cut off.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }

                // Creates a prepared player for the tapped letter's raw sound resource.
                mediaPlayer = MediaPlayer.create(TypingActivity.this, alphabetList.get(position).getSound());
                mediaPlayer.start();
            }

            @Override
            public void onLongClick(View view, int position) {


            }
        }));
        // Must run after mAdapter exists, because prepareData finishes by notifying it.
        prepareData();

        // TextToSpeech starts up asynchronously; the UK locale is applied only if init did not
        // report ERROR, otherwise the engine's default language remains.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                }
            }
        });

        recyclerViewNum = findViewById(R.id.my_recycler_view_number);
        mAdapterNum = new TypingAdapter(alphabetListNum, this);
        recyclerViewNum.setHasFixedSize(true);
        recyclerViewNum.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerViewNum.setAdapter(mAdapterNum);
        recyclerViewNum.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerViewNum, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(final View view, final int position) {

                // A number tap ends a run of space taps, so the next space adds one space again.
                clickCount = 0;
                etTxt.setText(etTxt.getText().toString() + alphabetListNum.get(position).getName());
                // QUEUE_FLUSH drops any utterance still being spoken, so the newest number is
                // heard straight away.
                textToSpeech.speak(alphabetListNum.get(position).getName(), TextToSpeech.QUEUE_FLUSH, null);
            }

            @Override
            public void onLongClick(View view, int position) {


            }
        }));
        txtSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Incremented before the checks, so the first tap after a reset hits the
                // clickCount == 1 branch.
                clickCount++;

                if (clickCount == 1) {
                    etTxt.setText(etTxt.getText().toString() + " ");
                } else if (clickCount == 2) {
                    etTxt.setText(etTxt.getText().toString() + "  ");
                } else if (clickCount == 3) {
                    etTxt.setText(etTxt.getText().toString() + "   ");
                } else if (clickCount == 4) {
                    etTxt.setText(etTxt.getText().toString() + "    ");
                } else {
                    // Every tap from the fifth on adds five spaces; the count keeps growing but
                    // never changes this amount.
                    etTxt.setText(etTxt.getText().toString() + "     ");
                }


            }
        });
        // Runs after mAdapterNum is created, because prepareDataNum notifies it at the end.
        prepareDataNum();


        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The load runs asynchronously, so the listener registered right after loadAd still
        // receives the result.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // On a banner failure, a StartApp banner is added to the idAds container, centred
                // at its bottom; any exception is only printed, leaving the screen without a
                // banner.
                try {
                    RelativeLayout idAds = findViewById(R.id.idAds);
                    Banner startAppBanner = new Banner(getApplicationContext());
                    RelativeLayout.LayoutParams bannerParameters =
                            new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                    bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                    idAds.addView(startAppBanner, bannerParameters);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });


        AdRequest adRequestt = new AdRequest.Builder().build();
        // The interstitial unit id comes from a string resource; the result arrives later in one
        // of the two callbacks below.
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
    }

    /**
     * Clears the list before adding the 26 letters, each with a raw sound and a colour string, so
     * calling it again does not duplicate tiles.
     */
    private void prepareData() {

        alphabetList.clear();
        Alphabet alphabet = new Alphabet("A", R.raw.a, "#fe0000");
        alphabetList.add(alphabet);

        alphabet = new Alphabet("B", R.raw.b, "#029702");
        alphabetList.add(alphabet);

        alphabet = new Alphabet("C", R.raw.c, "#ff00fe");
        alphabetList.add(alphabet);

        alphabet = new Alphabet("D", R.raw.d, "#7430ff");
        alphabetList.add(alphabet);

        alphabet = new Alphabet("E", R.raw.e, "#DC9900");
        alphabetList.add(alphabet);

        alphabet = new Alphabet("F", R.raw.f, "#3800fd");
        alphabetList.add(alphabet);

        alphabet = new Alphabet("G", R.raw.g, "#000000");
        alphabetList.add(alphabet);

        alphabet = new Alphabet("H", R.raw.h, "#0E6E01");
        alphabetList.add(alphabet);

        alphabet = new Alphabet("I", R.raw.i, "#ff00fe");
        alphabetList.add(alphabet);

        alphabet = new Alphabet("J", R.raw.j, "#E0220E");
        alphabetList.add(alphabet);

        alphabet = new Alphabet("K", R.raw.k, "#0166fe");
        alphabetList.add(alphabet);

        alphabet = new Alphabet("L", R.raw.l, "#b300d5");
        alphabetList.add(alphabet);

        alphabet = new Alphabet("M", R.raw.m, "#da8302");
        alphabetList.add(alphabet);

        alphabet = new Alphabet("N", R.raw.n, "#D81B60");
        alphabetList.add(alphabet);

        alphabet = new Alphabet("O", R.raw.o, "#007500");
        alphabetList.add(alphabet);

        alphabet = new Alphabet("P", R.raw.p, "#3900ff");
        alphabetList.add(alphabet);

        alphabet = new Alphabet("Q", R.raw.q, "#fe2f9c");
        alphabetList.add(alphabet);

        alphabet = new Alphabet("R", R.raw.r, "#7a2048");
        alphabetList.add(alphabet);

        alphabet = new Alphabet("S", R.raw.s, "#008000");
        alphabetList.add(alphabet);

        alphabet = new Alphabet("T", R.raw.t, "#00ce01");
        alphabetList.add(alphabet);

        alphabet = new Alphabet("U", R.raw.u, "#a96601");
        alphabetList.add(alphabet);

        alphabet = new Alphabet("V", R.raw.v, "#016565");
        alphabetList.add(alphabet);

        alphabet = new Alphabet("W", R.raw.w, "#b03069");
        alphabetList.add(alphabet);

        alphabet = new Alphabet("X", R.raw.x, "#0165ff");
        alphabetList.add(alphabet);

        alphabet = new Alphabet("Y", R.raw.y, "#002f00");
        alphabetList.add(alphabet);

        alphabet = new Alphabet("Z", R.raw.z, "#f90101");
        alphabetList.add(alphabet);

        // The adapter already wraps this list, so a data-set notification is enough to redraw the
        // grid.
        mAdapter.notifyDataSetChanged();
    }

    private void prepareDataNum() {

        alphabetListNum.clear();
        // Number tiles use the two-argument constructor with no sound resource; their audio comes
        // from TextToSpeech in the click handler.
        Alphabet alphabet = new Alphabet("1", "#fe0000");
        alphabetListNum.add(alphabet);

        alphabet = new Alphabet("2", "#029702");
        alphabetListNum.add(alphabet);

        alphabet = new Alphabet("3", "#ff00fe");
        alphabetListNum.add(alphabet);

        alphabet = new Alphabet("4", "#7430ff");
        alphabetListNum.add(alphabet);

        alphabet = new Alphabet("5", "#DC9900");
        alphabetListNum.add(alphabet);

        alphabet = new Alphabet("6", "#3800fd");
        alphabetListNum.add(alphabet);

        alphabet = new Alphabet("7", "#000000");
        alphabetListNum.add(alphabet);

        alphabet = new Alphabet("8", "#0E6E01");
        alphabetListNum.add(alphabet);

        alphabet = new Alphabet("9", "#ff00fe");
        alphabetListNum.add(alphabet);

        alphabet = new Alphabet("10", "#E0220E");
        alphabetListNum.add(alphabet);

        alphabet = new Alphabet("11", "#0166fe");
        alphabetListNum.add(alphabet);

        alphabet = new Alphabet("12", "#b300d5");
        alphabetListNum.add(alphabet);

        alphabet = new Alphabet("13", "#da8302");
        alphabetListNum.add(alphabet);

        alphabet = new Alphabet("14", "#D81B60");
        alphabetListNum.add(alphabet);

        alphabet = new Alphabet("15", "#007500");
        alphabetListNum.add(alphabet);

        alphabet = new Alphabet("16", "#3900ff");
        alphabetListNum.add(alphabet);

        alphabet = new Alphabet("17", "#fe2f9c");
        alphabetListNum.add(alphabet);

        alphabet = new Alphabet("18", "#7a2048");
        alphabetListNum.add(alphabet);

        alphabet = new Alphabet("19", "#008000");
        alphabetListNum.add(alphabet);

        alphabet = new Alphabet("20", "#00ce01");
        alphabetListNum.add(alphabet);

        mAdapterNum.notifyDataSetChanged();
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
        // menu_main is shared with other screens; the clear item is made visible here so it shows
        // on this screen.
        menu.findItem(R.id.imgClear).setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        if (id == R.id.share) {
            Utils.shareEasySpa(TypingActivity.this);
            return true;
        }
        if (id == R.id.rate) {
            Utils.rateUs(TypingActivity.this);
            return true;
        }
        if (id == R.id.more) {
            Utils.moreApp(TypingActivity.this);
            return true;
        }
        if (id == R.id.feedBack) {
            Utils.shareToGMail(TypingActivity.this);
            return true;
        }

        // Empties the typed text; the menu event is consumed so the superclass does not handle it.
        if (id == R.id.imgClear) {
            etTxt.setText("");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // adsFlag is a static counter on MainActivity that back presses on different screens
        // share. An ad is attempted only when it reaches a multiple of 10, for example the 10th
        // and 20th press.
        MainActivity.adsFlag++;
        // finish() runs before the ad check, so the ad, when one is due, appears as this screen
        // closes.
        finish();
        if (MainActivity.adsFlag % 10 == 0) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(TypingActivity.this);
            } else {
                // StartApp's back-press handling is used only when no AdMob interstitial finished
                // loading.
                StartAppAd.onBackPressed(TypingActivity.this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the media player and shuts down the speech engine before the superclass tears the
        // activity down.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        textToSpeech.shutdown();
        super.onDestroy();
    }
}
