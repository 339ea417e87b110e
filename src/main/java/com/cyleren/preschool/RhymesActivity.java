/*
 * Shows a list of rhyme titles; tapping one puts the matching text from rhyme_words on screen and
 * reads it aloud. The speech engine is created in onCreate, set to UK English once ready and shut
 * down in onDestroy. The up arrow and the back key both go through onBackPressed, which counts
 * exits in the shared MainActivity.adsFlag and may show an interstitial. The options menu hands
 * its four items to Utils helpers.
 */
package com.cyleren.preschool;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.cyleren.preschool.model.Utils;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.Locale;

/**
 * A list of traditional nursery rhymes: a tapped title shows the rhyme's words and reads them
 * aloud.
 */
public class RhymesActivity extends AppCompatActivity {
    TextToSpeech textToSpeech;
    TextView txtWords;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_rhymes);

        // Indexed by list position, so rhyme_words must hold the text for each title in
        // rhyme_titles, in the same order.
        final String[] words = getResources().getStringArray(R.array.rhyme_words);
        txtWords = findViewById(R.id.txtWords);
        ListView listRhymes = findViewById(R.id.listRhymes);
        listRhymes.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.rhyme_titles)));
        listRhymes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                txtWords.setText(words[position]);
                // QUEUE_FLUSH stops any rhyme still being read, so the new one starts at once.
                textToSpeech.speak(words[position], TextToSpeech.QUEUE_FLUSH, null);
            }
        });

        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    // Only the language is set here; nothing is spoken until a title is tapped.
                    textToSpeech.setLanguage(Locale.UK);
                }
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
    public boolean onSupportNavigateUp() {
        // Sends the up arrow through onBackPressed, so it counts toward the ad the same way as the
        // back key.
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
        // Ids not matched above go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        MainActivity.adsFlag++;
        finish();
        // Every tenth exit across the screens sharing adsFlag shows an ad, e.g. when it goes from
        // 19 to 20. If no interstitial has loaded, StartAppAd's back-press handler is used
        // instead.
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
        // Releases the engine created in onCreate.
        textToSpeech.shutdown();
        super.onDestroy();
    }
}
