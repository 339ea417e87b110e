/*
 * Shows one image at a time in a swipeable pager with left and right arrows, over one of two
 * static lists. It uses FavouriteActivity.favourites when the from extra is favList, and
 * ImageListActivity.imageList otherwise. The starting page comes from the id extra. onPageSelected
 * then keeps currentIndex and the arrows in step with the pager as the user swipes or taps. The
 * screen also creates a PreSchool folder on external storage, requests an interstitial ad, and
 * loads a banner whose result is recorded in adState and which is reloaded on every seventh page.
 */
package com.cyleren.preschool;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.util.ArrayList;

import adapter.ImagePagerAdapter;

import common.ImageItem;

public class ImageDetailsActivity extends AppCompatActivity {

    /**
     * Index of the page on screen; it starts from the id extra and is then moved by arrow taps and
     * onPageSelected.
     */
    public int currentIndex = 0;
    public static final int DEFAULT_INDEX = 0;
    public String saveDirectory = "";
    public ViewPager viewPager;
    public ImageView leftButton, rightButton;
    public AdView adView;
    public String fromSource = "";
    public int adState = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On Android 9 and later the window is laid out without limits and into the display cutout
        // on the short edges, so the image can fill the whole screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        // Logs every StrictMode violation on this thread instead of crashing, so disk access such
        // as the folder check below appears in the log.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build();
        StrictMode.setThreadPolicy(policy);
        setContentView(R.layout.activity_image_details);
        // The id extra must be a numeric string; a missing or non-numeric value makes parseInt
        // throw and onCreate fail.
        currentIndex = Integer.parseInt(getIntent().getStringExtra("id"));
        fromSource = getIntent().getStringExtra("from");
        ArrayList<ImageItem> list = null;
        // from must be non-null. Both candidate lists are static fields filled by the other
        // activities' onCreate, so the chosen one must already hold items. Any value other than
        // favList selects the image list.
        if (fromSource.equals("favList"))
            list = FavouriteActivity.favourites;
        else
            list = ImageListActivity.imageList;
        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(ImageDetailsActivity.this, list);
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(imagePagerAdapter);
        // Set before the listener below is registered, so this jump produces no onPageSelected
        // call.
        viewPager.setCurrentItem(currentIndex);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                currentIndex = i;


                // Left hides on the first page and right on the last, whose index is the chosen
                // list's size minus one; for a 41-item list the right arrow hides at index 40.
                if (i == 0) {
                    leftButton.setVisibility(View.GONE);

                } else {
                    leftButton.setVisibility(View.VISIBLE);
                }

                if (fromSource.equals("favList")) {
                    if (i == FavouriteActivity.favourites.size() - 1)
                        rightButton.setVisibility(View.GONE);
                    else
                        rightButton.setVisibility(View.VISIBLE);

                } else {
                    if (i == ImageListActivity.imageList.size() - 1)
                        rightButton.setVisibility(View.GONE);
                    else
                        rightButton.setVisibility(View.VISIBLE);
                }
                // Reloads the banner on pages 0, 7, 14 and so on; selecting index 14 sends a new
                // request, index 13 does not.
                if(i%7==0) {
                    adView = findViewById(R.id.adView);
                    //banner ad
                    AdRequest.Builder builder = new AdRequest.Builder();
                    AdRequest ar = builder.build();
                    adView.loadAd(ar);
                }

                switch (adState) {

                    case 1:
                        break;

                    case 0:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        leftButton = findViewById(R.id.imgLeft);
        rightButton = findViewById(R.id.imgRight);
        // Both arrows are set for the starting position, as onPageSelected sets them later.
        leftButton.setVisibility(View.GONE);
        // At a start index of 0 the left arrow stays hidden, and at the list's last index the
        // right arrow is hidden.
        if (currentIndex != 0)
            leftButton.setVisibility(View.VISIBLE);
        if (currentIndex == list.size() - 1)
            rightButton.setVisibility(View.GONE);

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stepping back always leaves a next page, so the right arrow is shown at once;
                // onPageSelected then works out both arrows again from the new index.
                rightButton.setVisibility(View.VISIBLE);
                --currentIndex;
                viewPager.setCurrentItem(currentIndex);

            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stepping forward always leaves a previous page, so the left arrow is shown
                // before the pager moves.
                leftButton.setVisibility(View.VISIBLE);
                ++currentIndex;
                viewPager.setCurrentItem(currentIndex);
            }
        });

        // create the app folder on external storage
        saveDirectory = Environment.getExternalStorageDirectory() + "/PreSchool/";
        File folder = new File(saveDirectory);
        boolean success = false;
        // mkdirs runs only when the folder is missing, so success stays false, and nothing is
        // printed, when the folder already exists or cannot be created.
        if (!folder.exists()) {
            success = folder.mkdirs();
        }
        if (success) {
            System.out.println("------created");

        }

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts this exit in the shared MainActivity.adsFlag, as the back handlers of the
                // list and favourites screens also do.
                MainActivity.adsFlag++;
                finish();
            }
        });


        //interstitial ad
        AdRequest.Builder builder = new AdRequest.Builder();

        AdRequest ar = builder.build();
         // Requests an interstitial for the ad unit id held in the interstial string resource.
         InterstitialAd.load(ImageDetailsActivity.this, getString(R.string.interstial), ar, new InterstitialAdLoadCallback() {
             @Override
             public void onAdFailedToLoad(LoadAdError error) {

             }


             @Override
             public void onAdLoaded(InterstitialAd interstitialAd) {

             }
         });

        //banner ad

        adView = findViewById(R.id.adView);
        AdRequest.Builder builder1 = new AdRequest.Builder();

        AdRequest av = builder1.build();
        adView.loadAd(av);


        // adState records the latest banner result, 1 after a load and 0 after a failure, and
        // onPageSelected reads it.
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {

                adState = 0;
            }

            @Override
            public void onAdLoaded() {
                adState = 1;

            }

        });


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is matched; any other code ends after the superclass call.
        switch (requestCode) {
            case 0:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                }
                return;
        }
    }
}
