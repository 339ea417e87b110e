/*
 * Shows the downloaded files one per page, starting at the index passed in the "id" extra, with
 * left and right arrows to step between them. It pages over the static
 * MyDownloadsActivity.downloadPaths list, so the index must refer to that list as the grid screen
 * filled it. The position field, the pager and the two arrow images are kept in step. Arrow clicks
 * change position and move the pager. The page listener writes position back and hides the arrow
 * at either end.
 */
package com.cyleren.preschool;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.BaseAdView;

import androidx.appcompat.app.AppCompatActivity;

import adapter.DownloadDetailsPagerAdapter;

public class MyDownloadDetailsActivity extends AppCompatActivity {

    public int position = 0;
    public ViewPager pager;
    public ImageView leftButton, rightButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lay out into the display cutout on Android P and later
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        // Detects all thread-policy violations on this thread and only logs them. Disk or network
        // work on the main thread is therefore reported without stopping the app.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build();
        StrictMode.setThreadPolicy(policy);

        setContentView(R.layout.activity_my_download_details);

        // The index arrives as a string and is parsed here. If the extra is missing or not a
        // number, parseInt throws and the activity fails to open.
        position = Integer.parseInt(getIntent().getStringExtra("id"));

        DownloadDetailsPagerAdapter adapter = new DownloadDetailsPagerAdapter(this, MyDownloadsActivity.downloadPaths);
        pager = findViewById(R.id.viewpager);
        pager.setAdapter(adapter);

        pager.setCurrentItem(position);
        // The listener is added after the initial setCurrentItem, and the arrow fields are
        // assigned only further down. This means that first jump does not call onPageSelected
        // while leftButton and rightButton are still null.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {

                position = i;

                // The left arrow is hidden only on the first page.
                if (i == 0)
                    leftButton.setVisibility(View.GONE);
                else leftButton.setVisibility(View.VISIBLE);
                // The right arrow is hidden on the last index.
                if (i == MyDownloadsActivity.downloadPaths.size() - 1)
                    rightButton.setVisibility(View.GONE);
                else rightButton.setVisibility(View.VISIBLE);
            }
        });

        leftButton = findViewById(R.id.imgLeft);
        rightButton = findViewById(R.id.imgRight);

        // Sets start-up visibility. With five paths and position 4, the left arrow shows and the
        // right one is hidden; position 0 hides the left one. In all other cases the right arrow
        // keeps its layout visibility.
        leftButton.setVisibility(View.GONE);
        if (position != 0)
            leftButton.setVisibility(View.VISIBLE);
        if (position == MyDownloadsActivity.downloadPaths.size() - 1)
            rightButton.setVisibility(View.GONE);

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                rightButton.setVisibility(View.VISIBLE);
                // The pre-decrement changes position before the pager receives it. The left arrow
                // is gone at index 0, so a click cannot take position below 0.
                pager.setCurrentItem(--position);

            }
        });


        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                leftButton.setVisibility(View.VISIBLE);
                // Mirrors the left arrow. The right arrow is gone on the last index, so a click
                // cannot step past the end of downloadPaths.
                pager.setCurrentItem(++position);
            }
        });

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Raises the same shared counter as the other screens before closing.
                MainActivity.adsFlag = MainActivity.adsFlag + 1;
                finish();
            }
        });

        BaseAdView adView = findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        // Loads an ad into the layout's adView using a request built with default settings.
        adView.loadAd(builder.build());
    }

    @Override
    public void onRequestPermissionsResult(int request, String[] permissions, int[] results) {
        super.onRequestPermissionsResult(request, permissions, results);
        switch (request) {
            case 0:
                if (results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED) {

                } else {

                }
                break;
        }
    }
}
