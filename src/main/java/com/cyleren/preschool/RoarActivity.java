/*
 * Shows a two-column grid of animal pictures and plays an animal's sound when its cell is tapped,
 * provided the launching intent set "from" to "roar". onCreate builds the animal list, binds it to
 * the grid and attaches the tap listener. It then requests a banner ad, which adds a bottom margin
 * to the grid once it loads, and an interstitial ad. Back and up increment MainActivity.adsFlag
 * and finish, and the options menu forwards its four items to Utils helpers.
 */
package com.cyleren.preschool;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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

import java.util.ArrayList;

import factory.AnimalItemFactory;

import adapter.AnimalAdapter;

import util.AnimalItem;
import com.cyleren.preschool.model.RecyclerTouchListener;
import com.cyleren.preschool.model.Utils;

public class RoarActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public AnimalAdapter adapter;
    public AdView adView;
    /**
     * Created fresh in each onCreate, unlike the static list in ParichitiActivity, so no clearing
     * is needed.
     */
    public ArrayList<AnimalItem> animals = null;
    /**
     * Only the value "roar" turns on sound playback when a cell is tapped.
     */
    public String from = "";
    public static final int NO_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.my_recycler_view);
        animals = new ArrayList<>();
        // The launching intent is expected to carry this extra, because the tap handler calls
        // equals on it directly.
        from = getIntent().getStringExtra("from");

        // Every item gets id 0; the tap handler looks items up by grid position, so the ids play
        // no part in choosing the sound.
        AnimalItemFactory.add(0, "Cow", R.drawable.cow, R.raw.cow, animals);
        AnimalItemFactory.add(0, "Dog", R.drawable.dog, R.raw.dog, animals);
        AnimalItemFactory.add(0, "Cat", R.drawable.cat, R.raw.cat, animals);
        AnimalItemFactory.add(0, " Goat", R.drawable.goat, R.raw.sagol, animals);
        AnimalItemFactory.add(0, " Hen", R.drawable.hen, R.raw.murgi, animals);
        AnimalItemFactory.add(0, " Elephant", R.drawable.elephant, R.raw.hati, animals);
        AnimalItemFactory.add(0, " Tiget", R.drawable.royal, R.raw.tiger_b, animals);
        AnimalItemFactory.add(0, " Lion", R.drawable.roar_lion, R.raw.lion, animals);
        AnimalItemFactory.add(0, " Monkey", R.drawable.monkey, R.raw.monkey, animals);
        AnimalItemFactory.add(0, " Sheep", R.drawable.sheep, R.raw.vera, animals);
        AnimalItemFactory.add(0, " Duck", R.drawable.duck, R.raw.duck, animals);
        AnimalItemFactory.add(0, " Crocodile", R.drawable.crocodile, R.raw.kumir, animals);
        AnimalItemFactory.add(0, " Fox", R.drawable.fox, R.raw.fox, animals);
        AnimalItemFactory.add(0, " Bear", R.drawable.bear, R.raw.bear_v, animals);
        AnimalItemFactory.add(0, " Giraffe", R.drawable.giraffe, R.raw.girraff, animals);
        AnimalItemFactory.add(0, " Hyena", R.drawable.hyna, R.raw.hyena, animals);
        AnimalItemFactory.add(0, " Gorilla", R.drawable.gorilla, R.raw.gorrila, animals);
        AnimalItemFactory.add(0, " Chimpanzee", R.drawable.chimpanzee, R.raw.chimpanzi, animals);
        AnimalItemFactory.add(0, " Leopard", R.drawable.leopard, R.raw.leopard, animals);
        AnimalItemFactory.add(0, " Horse", R.drawable.horse_rhymes, R.raw.ghora, animals);
        AnimalItemFactory.add(0, " Donkey", R.drawable.dunk, R.raw.gadha, animals);
        AnimalItemFactory.add(0, " Rhinoceros", R.drawable.rhyno, R.raw.gonder, animals);
        AnimalItemFactory.add(0, " Wolf", R.drawable.wolf, R.raw.nekre, animals);
        getSupportActionBar().setTitle("Sounds of animals ");
        adapter = new AnimalAdapter(animals, this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Any other "from" value leaves taps silent.
                if (from.equals("roar")) {
                    // A new MediaPlayer is created on every tap, so rapid taps can play
                    // overlapping sounds. Each one releases itself when its sound ends.
                    Utils.playOnce(getApplicationContext(), animals.get(position).soundResId);
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        //banner ad
        adView = findViewById(R.id.adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequestBanner = adRequestBuilder.build();
        adView.loadAd(adRequestBanner);
        // Only success changes the layout; on failure the grid keeps its original margins.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The cast requires the grid's parent to be a RelativeLayout, which gives the grid
                // RelativeLayout.LayoutParams.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
                // getDimension returns pixels, and dividing by density turns that back into the dp
                // number, which is then applied as pixels. Example: at density 2.0 the resource
                // gives 474 px, and 474 / 2.0 = 237, so the bottom margin becomes 237 px; the int
                // cast drops any fraction.
                layoutParams.setMargins(0, 0, 0, (int) (getResources().getDimension(R.dimen.size237dp) / (getResources().getDisplayMetrics().density)));
                // Setting the params again makes the grid lay itself out with the new margin.
                recyclerView.setLayoutParams(layoutParams);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }

        });
        //interstitial ad
        AdRequest.Builder adRequestBuilder1 = new AdRequest.Builder();
        AdRequest adRequestInterstitial = adRequestBuilder1.build();
        // Requests an interstitial with the unit id in R.string.interstial; both callbacks are
        // empty, so this class neither stores nor shows the loaded ad.
        InterstitialAd.load(this, getString(R.string.interstial), adRequestInterstitial,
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
        // The up arrow follows the same path as back.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Same exit as ParichitiActivity: increment the static MainActivity.adsFlag counter, then
        // finish without calling super.
        MainActivity.adsFlag++;
        finish();
    }

    /**
     * Uses the same main menu as the category screen.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Known ids consume the event by returning true; any other id goes to the superclass.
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
        return super.onOptionsItemSelected(item);
    }


}
