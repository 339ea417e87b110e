package com.cyleren.preschool;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.cyleren.preschool.adapter.NumberAdapter;
import com.cyleren.preschool.model.Utils;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;
import java.util.Locale;

public class NumberActivity extends AppCompatActivity {

    /**
     * Entries in page order, filled once by prepareData or prepareDataRoman before the adapter is
     * built, and indexed by position in every listener.
     */
    private ArrayList<com.cyleren.preschool.model.Number> alNumber = new ArrayList<>();
    ViewPager viewPager;
    ImageView imgBack, imgPrev, imgNext, imgLoud;
    /**
     * Static, so the last launch's list kind is kept on the class rather than per instance; every
     * value except "number" selects the Roman list.
     */
    public static String from = "";
    /**
     * Index of the current page, kept in step with the ViewPager by onPageSelected and by the
     * previous and next buttons, which set it before calling setCurrentItem.
     */
    int position = 0;
    TextToSpeech textToSpeech;
    /**
     * Null until the load callback delivers an ad, and set back to null on a failed load; the back
     * button tests it to choose between the two ad sources.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title and full-screen requests come before setContentView, since Android requires
        // window features to be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_number);


        // With "number" the list has 21 entries and index i shows the number i; otherwise it has
        // 20 entries and index i shows i + 1, so the same position means a different number in the
        // two modes.
        from = getIntent().getStringExtra("from");
        if (from.equals("number")) {
            prepareData();
        } else {
            prepareDataRoman();
        }

        // The adapter gets the same list that the listeners index, so page numbers and list
        // indices match.
        NumberAdapter numberAdapter = new NumberAdapter(this, alNumber);
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(numberAdapter);
        // position is still 0 here and the page listener is only added afterwards, so opening on
        // the first page raises no onPageSelected call.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NumberActivity.this.position = position;
                // Speaks the entry's name followed by its getSoundName text; QUEUE_FLUSH cuts off
                // any speech still playing from the previous page, so fast swiping never builds a
                // backlog.
                String sound_name = alNumber.get(position).getName() + " " + alNumber.get(position).getSoundName();
                textToSpeech.speak(sound_name, TextToSpeech.QUEUE_FLUSH, null);
                // The speaker button stays hidden on the number list's zero page, which has no
                // recorded sound, and shows on every other page.
                if (position == 0 && from.equals("number"))
                    imgLoud.setVisibility(View.GONE);
                else
                    imgLoud.setVisibility(View.VISIBLE);

                // Reloads the banner on pages 0, 6, 12 and 18; for example, swiping from page 5 to
                // page 6 gives 6 % 6 == 0 and sends a new banner request.
                if (position % 6 == 0) {
                    showBannerAds();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // These lookups run after the page listener is registered, which works because that
        // listener only touches imgLoud once a page actually changes.
        imgBack = findViewById(R.id.imgBack);
        imgPrev = findViewById(R.id.imgPrev);
        imgNext = findViewById(R.id.imgNext);
        imgLoud = findViewById(R.id.imgLoud);

        // The number list opens on its zero page, so the speaker starts hidden to match what
        // onPageSelected does for that page; the Roman list keeps it visible on page I.
        if (from.equals("number"))
            imgLoud.setVisibility(View.GONE);


        imgPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops at index 0 with a toast instead of moving the pager below the first page.
                if (position == 0) {
                    Toast.makeText(getApplicationContext(), "This is first item", Toast.LENGTH_SHORT).show();
                } else {
                    // position is set here as well as in onPageSelected, which writes the same
                    // index once the pager reports the change.
                    position = position - 1;
                    viewPager.setCurrentItem(position);
                }


            }
        });
        imgNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every tap makes the previous button visible, whether or not the page moves.
                imgPrev.setVisibility(View.VISIBLE);
                // The last index is size - 1, which is 20 in the number list and 19 in the Roman
                // list.
                if (position == alNumber.size() - 1) {
                    Toast.makeText(getApplicationContext(), "This is last item", Toast.LENGTH_SHORT).show();
                } else {
                    position = position + 1;
                    viewPager.setCurrentItem(position);
                }


            }
        });

        imgLoud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plays the recorded sound of the current entry, with a new player on every tap
                // that releases itself when the sound ends.
                Utils.playOnce(getApplicationContext(), alNumber.get(position).getSound());
            }
        });
        // The callback reads textToSpeech, which holds the engine by the time onInit runs.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                // Only a failed initialisation is skipped; on success the engine is set to UK
                // English and reads the first entry's name, because opening on page 0 never
                // reaches onPageSelected.
                if (i != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                    textToSpeech.speak(alNumber.get(0).getName(), TextToSpeech.QUEUE_FLUSH, null);
                }

            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // adsFlag is a static counter on MainActivity, so exits from other screens add to
                // it too; the tap that brings it to 10, 20, 30 and so on shows an ad.
                MainActivity.adsFlag = MainActivity.adsFlag + 1;
                // finish only schedules the close, so the ad shown below can still use this
                // activity as its host.
                finish();
                if (MainActivity.adsFlag % 10 == 0) {
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(NumberActivity.this);
                    } else {
                        // When no interstitial has loaded, StartApp's back-press hook shows its ad
                        // instead.
                        StartAppAd.onBackPressed(NumberActivity.this);
                    }
                }
            }
        });

        // The interstitial is requested once per activity, so only an ad that finished loading
        // during this visit can be shown on exit.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                mInterstitialAd = interstitialAd;

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                mInterstitialAd = null;
            }
        });

        // First banner request; onPageSelected repeats it on every sixth page.
        showBannerAds();
    }

    private void showBannerAds() {
        // Each call sends a fresh request to the same AdView and replaces its listener, so only
        // the latest listener reacts to a load result.
        AdView adView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {

                // Fall back to a StartApp banner when the AdMob banner fails
                try {
                    // The StartApp banner is added to the idAds layout, centred at its bottom;
                    // every failed AdMob load adds one more banner view there.
                    RelativeLayout layout = findViewById(R.id.idAds);
                    Banner banner = new Banner(NumberActivity.this);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layout.addView(banner, layoutParams);//Add the banner to your relativeLayout
                } catch (Exception e) {
                    // Any exception while adding the fallback is only printed, so a failed
                    // fallback leaves the screen without a banner rather than closing it.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds 20 entries, One to Twenty, each paired with its Roman numeral, a drawable, a word and
     * a raw spelling sound; index i holds the number i + 1.
     */
    private void prepareDataRoman() {
        com.cyleren.preschool.model.Number number = new com.cyleren.preschool.model.Number("#fe0000", "One", "I", R.drawable.n1_one, "Aeroplane", R.raw.spelling_01);
        alNumber.add(number);

        number = new com.cyleren.preschool.model.Number("#029702", "Two", "II", R.drawable.n2_two, "Apple", R.raw.spelling_02);
        alNumber.add(number);

        number = new com.cyleren.preschool.model.Number("#ff00fe", "Three", "III", R.drawable.n3_three, "Lollipops", R.raw.spelling_03);
        alNumber.add(number);

        number = new com.cyleren.preschool.model.Number("#7430ff", "Four", "IV", R.drawable.n4_four, "Dolls", R.raw.spelling_04);
        alNumber.add(number);

        number = new com.cyleren.preschool.model.Number("#DC9900", "Five", "V", R.drawable.n5_five, "Caps", R.raw.spelling_05);
        alNumber.add(number);

        number = new com.cyleren.preschool.model.Number("#3800fd", "Six", "VI", R.drawable.n6_six, "Bats", R.raw.spelling_06);
        alNumber.add(number);

        number = new com.cyleren.preschool.model.Number("#000000", "Seven", "VII", R.drawable.n7_seven, "Cars", R.raw.spelling_07);
        alNumber.add(number);

        number = new com.cyleren.preschool.model.Number("#0E6E01", "Eight", "VIII", R.drawable.n8_eigght, "Fishes", R.raw.spelling_08);
        alNumber.add(number);

        number = new com.cyleren.preschool.model.Number("#ff00fe", "Nine", "IX", R.drawable.n9_nine, "Drums", R.raw.spelling_09);
        alNumber.add(number);

        number = new com.cyleren.preschool.model.Number("#E0220E", "Ten", "X", R.drawable.n10_ten2, "Kites", R.raw.spelling_10);
        alNumber.add(number);

        number = new com.cyleren.preschool.model.Number("#0166fe", "Eleven", "XI", R.drawable.n11_eleaven, "Leaves", R.raw.spelling_11);
        alNumber.add(number);

        number = new com.cyleren.preschool.model.Number("#b300d5", "Twelve", "XII", R.drawable.n12_tweel, "Ice Creams", R.raw.spelling_12);
        alNumber.add(number);

        number = new com.cyleren.preschool.model.Number("#da8302", "Thirteen", "XIII", R.drawable.n13_thirteen, "Ballons", R.raw.spelling_13);
        alNumber.add(number);

        number = new com.cyleren.preschool.model.Number("#D81B60", "Fourteen", "XIV", R.drawable.n14_fourteen, "Pencils", R.raw.spelling_14);
        alNumber.add(number);

        number = new com.cyleren.preschool.model.Number("#007500", "Fifteen", "XV", R.drawable.n15_fifteen, "Flags", R.raw.spelling_15);
        alNumber.add(number);

        number = new com.cyleren.preschool.model.Number("#3900ff", "Sixteen", "XVI", R.drawable.n16_sixteen, "Ducks", R.raw.spelling_16);
        alNumber.add(number);

        number = new com.cyleren.preschool.model.Number("#fe2f9c", "Seventeen", "XVII", R.drawable.n17_seventeen, "Candles", R.raw.spelling_17);
        alNumber.add(number);

        number = new com.cyleren.preschool.model.Number("#7a2048", "Eighteen", "XVIII", R.drawable.n18_eighteen, "Flowers", R.raw.spelling_18);
        alNumber.add(number);

        number = new com.cyleren.preschool.model.Number("#008000", "Nineteen", "XIX", R.drawable.n19_nineteen, "Balls", R.raw.spelling_19);
        alNumber.add(number);

        number = new com.cyleren.preschool.model.Number("#00ce01", "Twenty", "XX", R.drawable.n20_twenty, "Stars", R.raw.spelling_20);
        alNumber.add(number);
    }

    /**
     * Builds 21 entries: a zero page with an empty name, an empty word and no R.raw resource,
     * followed by One to Twenty, each with an icon drawable, a second drawable, a word and its raw
     * spelling sound.
     */
    private void prepareData() {
        com.cyleren.preschool.model.Number number = new com.cyleren.preschool.model.Number("0", "", R.drawable.icon_n0, R.drawable.n1_one, "", 1);
        alNumber.add(number);
        number = new com.cyleren.preschool.model.Number("0", "One", R.drawable.icon_n1, R.drawable.n1_one, "Aeroplane", R.raw.spelling_01);

        alNumber.add(number);
        number = new com.cyleren.preschool.model.Number("0", "Two", R.drawable.icon_n2, R.drawable.n2_two, "Apple", R.raw.spelling_02);
        alNumber.add(number);

        number = new com.cyleren.preschool.model.Number("0", "Three", R.drawable.icon_n3, R.drawable.n3_three, "Lollipops", R.raw.spelling_03);
        alNumber.add(number);

        number = new com.cyleren.preschool.model.Number("0", "Four", R.drawable.icon_n4, R.drawable.n4_four, "Dolls", R.raw.spelling_04);
        alNumber.add(number);

        number = new com.cyleren.preschool.model.Number("0", "Five", R.drawable.icon_n5, R.drawable.n5_five, "Caps", R.raw.spelling_05);
        alNumber.add(number);

        number = new com.cyleren.preschool.model.Number("0", "Six", R.drawable.icon_n6, R.drawable.n6_six, "Bats", R.raw.spelling_06);
        alNumber.add(number);

        number = new com.cyleren.preschool.model.Number("0", "Seven", R.drawable.icon_n7, R.drawable.n7_seven, "Cars", R.raw.spelling_07);
        alNumber.add(number);

        number = new com.cyleren.preschool.model.Number("0", "Eight", R.drawable.icon_n8, R.drawable.n8_eigght, "Fishes", R.raw.spelling_08);
        alNumber.add(number);

        number = new com.cyleren.preschool.model.Number("0", "Nine", R.drawable.icon_n9, R.drawable.n9_nine, "Drums", R.raw.spelling_09);
        alNumber.add(number);

        number = new com.cyleren.preschool.model.Number("0", "Ten", R.drawable.icon_n10, R.drawable.n10_ten2, "Kites", R.raw.spelling_10);
        alNumber.add(number);

        number = new com.cyleren.preschool.model.Number("0", "Eleven", R.drawable.icon_n11, R.drawable.n11_eleaven, "Leaves", R.raw.spelling_11);
        alNumber.add(number);

        number = new com.cyleren.preschool.model.Number("0", "Twelve", R.drawable.icon_n12, R.drawable.n12_tweel, "Ice Creams", R.raw.spelling_12);
        alNumber.add(number);

        number = new com.cyleren.preschool.model.Number("0", "Thirteen", R.drawable.icon_n13, R.drawable.n13_thirteen, "Ballons", R.raw.spelling_13);
        alNumber.add(number);

        number = new com.cyleren.preschool.model.Number("0", "Fourteen", R.drawable.icon_n14, R.drawable.n14_fourteen, "Pencils", R.raw.spelling_14);
        alNumber.add(number);

        number = new com.cyleren.preschool.model.Number("0", "Fifteen", R.drawable.icon_n15, R.drawable.n15_fifteen, "Flags", R.raw.spelling_15);
        alNumber.add(number);

        number = new com.cyleren.preschool.model.Number("0", "Sixteen", R.drawable.icon_n16, R.drawable.n16_sixteen, "Ducks", R.raw.spelling_16);
        alNumber.add(number);

        number = new com.cyleren.preschool.model.Number("0", "Seventeen", R.drawable.icon_n17, R.drawable.n17_seventeen, "Candles", R.raw.spelling_17);
        alNumber.add(number);

        number = new com.cyleren.preschool.model.Number("0", "Eighteen", R.drawable.icon_n18, R.drawable.n18_eighteen, "Flowers", R.raw.spelling_18);
        alNumber.add(number);

        number = new com.cyleren.preschool.model.Number("0", "Nineteen", R.drawable.icon_n19, R.drawable.n19_nineteen, "Balls", R.raw.spelling_19);
        alNumber.add(number);

        number = new com.cyleren.preschool.model.Number("0", "Twenty", R.drawable.icon_n20, R.drawable.n20_twenty, "Stars", R.raw.spelling_20);
        alNumber.add(number);
    }

    @Override
    protected void onDestroy() {
        // Frees the speech engine this activity created; it is not used after this point, and the
        // call comes before super.onDestroy.
        textToSpeech.shutdown();
        super.onDestroy();
    }
}
