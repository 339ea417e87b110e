/*
 * Pages full screen through the shared AlphabetActivity.alphabetList one letter at a time,
 * starting at the position passed as a string extra. The current index lives in position, which
 * both the page listener and the left and right arrows update, and each newly selected page plays
 * that letter's sound through Utils.playOnce. A banner is loaded on create and reloaded on some
 * pages, and the on-screen back arrow closes the screen, showing a StartApp ad when the shared
 * MainActivity.adsFlag counter reaches a multiple of 10.
 */
package com.cyleren.preschool;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.cyleren.preschool.adapter.AlphabetDetailsAdapter;
import com.cyleren.preschool.model.Utils;
import com.startapp.sdk.adsbase.StartAppAd;

public class AlphabetDetailsActivity extends AppCompatActivity {
    ViewPager viewPager;
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title request must come before setContentView or the window rejects it; the
        // action bar is then hidden and the status bar removed.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_alphabet_details);

        // AlphabetActivity sends the position as a string, hence the parse; the value indexes the
        // static list, so that list must already be filled.
        position = Integer.parseInt(getIntent().getStringExtra("pos"));
        AlphabetDetailsAdapter adapter = new AlphabetDetailsAdapter(this, AlphabetActivity.alphabetList);
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        // The listener is added after setCurrentItem, so the initial jump does not fire
        // onPageSelected; the starting page's sound is played separately below.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                position = i;

                Utils.playOnce(getApplicationContext(), AlphabetActivity.alphabetList.get(position).getSound());

                // Reloads the banner on pages 0, 7, 14 and 21.
                if (i % 7 == 0) {
                    AdView mAdView = findViewById(R.id.adView);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mAdView.loadAd(adRequest);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        Utils.playOnce(getApplicationContext(), AlphabetActivity.alphabetList.get(position).getSound());

        ImageView imgLeft = findViewById(R.id.imgLeft);
        ImageView imgRight = findViewById(R.id.imgRight);

        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At either end the arrows only show a toast; otherwise setCurrentItem fires
                // onPageSelected, which sets position again and plays the sound.
                if (position == 0)
                    Toast.makeText(getApplicationContext(), "This is first item", Toast.LENGTH_SHORT).show();
                else {
                    position = position - 1;
                    viewPager.setCurrentItem(position);
                }
            }
        });
        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 26 letters the last index is 25.
                if (position == AlphabetActivity.alphabetList.size() - 1)
                    Toast.makeText(getApplicationContext(), "This is last item", Toast.LENGTH_SHORT).show();
                else {
                    position = position + 1;
                    viewPager.setCurrentItem(position);
                }
            }
        });
        ImageView imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this on-screen arrow advances the counter here; for example 9 becomes 10,
                // 10 % 10 is 0, and a StartApp ad is shown.
                MainActivity.adsFlag++;
                finish();
                if (MainActivity.adsFlag % 10 == 0) {
                    StartAppAd.showAd(AlphabetDetailsActivity.this);
                }
            }
        });

        // Initial banner load; the page listener reloads into this same adView on some pages.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
}
