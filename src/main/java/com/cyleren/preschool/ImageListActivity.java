/*
 * Builds the image list for one category and shows it in a three-column grid. The folderName extra
 * picks a branch that adds a fixed number of ImageItems, with paths running from folder/1.jpg to
 * folder/N.jpg. They go into the static imageList, which ImageDetailsActivity pages through when
 * it is not opened from favourites. The adapter is created over the empty list first and refreshed
 * once filling ends. The action bar title comes from the catName extra and an interstitial is
 * requested. Back, up and the overflow menu behave as in FavouriteActivity.
 */
package com.cyleren.preschool;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

import adapter.ImageAdapter;

import common.ImageItem;

import com.cyleren.preschool.model.Utils;

public class ImageListActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ImageAdapter adapter;
    /**
     * Static and replaced on every onCreate, so the details screen sees the category of the most
     * recently created list screen.
     */
    public static ArrayList<ImageItem> imageList;
    public String folderName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_list);
        // Starts the mobile ads SDK before any ad request is made in this activity; the completion
        // callback takes no action.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // The list must exist before the adapter is built, because the adapter is given this
        // reference and the items are added to it afterwards.
        imageList = new ArrayList<>();

        recyclerView = findViewById(R.id.my_recycler_view);
        adapter = new ImageAdapter(imageList, ImageListActivity.this, "ImageList");
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);

        // folderName must be non-null, because equals is called on it; a name that matches no
        // branch leaves the grid empty.
        folderName = getIntent().getStringExtra("folderName");
        if (folderName.equals("animals")) {
            // Item ids are zero-based and file names one-based: i = 1 gives id 0 and
            // animals/1.jpg, and i = 41 gives id 40 and animals/41.jpg.
            for (int i = 1; i <= 41; i++) {
                ImageItem item = new ImageItem(i - 1, "animals/" + i + ".jpg", "animals", "thankuni");
                imageList.add(item);
            }
        } else if (folderName.equals("flower")) {
            // The inclusive loop bound is the number of files added for the folder; here that is
            // 134 items with ids 0 to 133.
            for (int i = 1; i <= 134; i++) {
                ImageItem item = new ImageItem(i - 1, "flower/" + i + ".jpg", "flower", "thankuni");
                imageList.add(item);
            }
        } else if (folderName.equals("rose")) {
            // The third argument matches the folder only in the animals, flower, rose and nature
            // branches; every other branch passes animals.
            for (int i = 1; i <= 75; i++) {
                ImageItem item = new ImageItem(i - 1, "rose/" + i + ".jpg", "rose", "thankuni");
                imageList.add(item);
            }
        } else if (folderName.equals("autumn")) {
            for (int i = 1; i <= 108; i++) {
                // Path and id follow the autumn folder, but the category argument is animals, as
                // in most branches below.
                ImageItem item = new ImageItem(i - 1, "autumn/" + i + ".jpg", "animals", "thankuni");
                imageList.add(item);
            }
        } else if (folderName.equals("birds")) {
            for (int i = 1; i <= 145; i++) {
                ImageItem item = new ImageItem(i - 1, "birds/" + i + ".jpg", "animals", "thankuni");
                imageList.add(item);
            }
        } else if (folderName.equals("nature")) {
            for (int i = 1; i <= 130; i++) {
                ImageItem item = new ImageItem(i - 1, "nature/" + i + ".jpg", "nature", "thankuni");
                imageList.add(item);
            }
        } else if (folderName.equals("waterfall")) {
            // The count is hard-coded, so a waterfall/88.jpg would not appear unless this bound is
            // raised.
            for (int i = 1; i <= 87; i++) {
                ImageItem item = new ImageItem(i - 1, "waterfall/" + i + ".jpg", "animals", "thankuni");
                imageList.add(item);
            }
        } else if (folderName.equals("bokeh")) {
            for (int i = 1; i <= 56; i++) {
                ImageItem item = new ImageItem(i - 1, "bokeh/" + i + ".jpg", "animals", "thankuni");
                imageList.add(item);
            }
        } else if (folderName.equals("classic")) {
            // The match is exact and case-sensitive, so Classic, or classic with a trailing space,
            // falls through every branch.
            for (int i = 1; i <= 40; i++) {
                ImageItem item = new ImageItem(i - 1, "classic/" + i + ".jpg", "animals", "thankuni");
                imageList.add(item);
            }
        } else if (folderName.equals("dusk")) {
            for (int i = 1; i <= 83; i++) {
                ImageItem item = new ImageItem(i - 1, "dusk/" + i + ".jpg", "animals", "thankuni");
                imageList.add(item);
            }
        } else if (folderName.equals("babies")) {
            for (int i = 1; i <= 37; i++) {
                ImageItem item = new ImageItem(i - 1, "babies/" + i + ".jpg", "animals", "thankuni");
                imageList.add(item);
            }
        } else if (folderName.equals("fantasy")) {
            for (int i = 1; i <= 30; i++) {
                ImageItem item = new ImageItem(i - 1, "fantasy/" + i + ".jpg", "animals", "thankuni");
                imageList.add(item);
            }
        } else if (folderName.equals("foods")) {
            for (int i = 1; i <= 61; i++) {
                ImageItem item = new ImageItem(i - 1, "foods/" + i + ".jpg", "animals", "thankuni");
                imageList.add(item);
            }
        } else if (folderName.equals("mountains")) {
            for (int i = 1; i <= 49; i++) {
                ImageItem item = new ImageItem(i - 1, "mountains/" + i + ".jpg", "animals", "thankuni");
                imageList.add(item);
            }
        } else if (folderName.equals("snow")) {
            for (int i = 1; i <= 74; i++) {
                ImageItem item = new ImageItem(i - 1, "snow/" + i + ".jpg", "animals", "thankuni");
                imageList.add(item);
            }
        } else if (folderName.equals("sea")) {
            // The largest set here: 209 items, ids 0 to 208, ending with sea/209.jpg.
            for (int i = 1; i <= 209; i++) {
                ImageItem item = new ImageItem(i - 1, "sea/" + i + ".jpg", "animals", "thankuni");
                imageList.add(item);
            }
        } else if (folderName.equals("night")) {
            for (int i = 1; i <= 46; i++) {
                ImageItem item = new ImageItem(i - 1, "night/" + i + ".jpg", "animals", "thankuni");
                imageList.add(item);
            }
        } else if (folderName.equals("sadness")) {
            // With 24 items, the details pager hides its right arrow at index 23.
            for (int i = 1; i <= 24; i++) {
                ImageItem item = new ImageItem(i - 1, "sadness/" + i + ".jpg", "animals", "thankuni");
                imageList.add(item);
            }
        } else if (folderName.equals("sunshine")) {
            for (int i = 1; i <= 55; i++) {
                ImageItem item = new ImageItem(i - 1, "sunshine/" + i + ".jpg", "animals", "thankuni");
                imageList.add(item);
            }
        } else if (folderName.equals("spring")) {
            for (int i = 1; i <= 30; i++) {
                ImageItem item = new ImageItem(i - 1, "spring/" + i + ".jpg", "animals", "thankuni");
                imageList.add(item);
            }
        } else if (folderName.equals("vehicles")) {
            for (int i = 1; i <= 22; i++) {
                ImageItem item = new ImageItem(i - 1, "vehicles/" + i + ".jpg", "animals", "thankuni");
                imageList.add(item);
            }
        } else if (folderName.equals("artistic")) {
            for (int i = 1; i <= 53; i++) {
                ImageItem item = new ImageItem(i - 1, "artistic/" + i + ".jpg", "animals", "thankuni");
                imageList.add(item);
            }
        } else if (folderName.equals("astronomy")) {
            // Items are added in grid order: astronomy/1.jpg fills the first cell and
            // astronomy/27.jpg the last, three per row across nine rows.
            for (int i = 1; i <= 27; i++) {
                ImageItem item = new ImageItem(i - 1, "astronomy/" + i + ".jpg", "animals", "thankuni");
                imageList.add(item);
            }
        } else if (folderName.equals("travel")) {
            for (int i = 1; i <= 23; i++) {
                ImageItem item = new ImageItem(i - 1, "travel/" + i + ".jpg", "animals", "thankuni");
                imageList.add(item);
            }
        } else if (folderName.equals("roads")) {
            for (int i = 1; i <= 47; i++) {
                ImageItem item = new ImageItem(i - 1, "roads/" + i + ".jpg", "animals", "thankuni");
                imageList.add(item);
            }
        } else if (folderName.equals("water")) {
            for (int i = 1; i <= 24; i++) {
                ImageItem item = new ImageItem(i - 1, "water/" + i + ".jpg", "animals", "thankuni");
                imageList.add(item);
            }
        } else if (folderName.equals("dogs")) {
            // 56 items fill 19 grid rows, the last of them holding two images.
            for (int i = 1; i <= 56; i++) {
                ImageItem item = new ImageItem(i - 1, "dogs/" + i + ".jpg", "animals", "thankuni");
                imageList.add(item);
            }
        } else if (folderName.equals("aircraft")) {
            for (int i = 1; i <= 53; i++) {
                ImageItem item = new ImageItem(i - 1, "aircraft/" + i + ".jpg", "animals", "thankuni");
                imageList.add(item);
            }
        } else if (folderName.equals("valentines")) {
            for (int i = 1; i <= 46; i++) {
                ImageItem item = new ImageItem(i - 1, "valentines/" + i + ".jpg", "animals", "thankuni");
                imageList.add(item);
            }
        } else if (folderName.equals("beach")) {
            // Of these 90 items, the pages at index 0, 7, and so on up to 84 each trigger a banner
            // reload when selected in ImageDetailsActivity.
            for (int i = 1; i <= 90; i++) {
                ImageItem item = new ImageItem(i - 1, "beach/" + i + ".jpg", "animals", "thankuni");
                imageList.add(item);
            }
        } else if (folderName.equals("desert")) {
            for (int i = 1; i <= 89; i++) {
                ImageItem item = new ImageItem(i - 1, "desert/" + i + ".jpg", "animals", "thankuni");
                imageList.add(item);
            }
        } else if (folderName.equals("adventure")) {
            for (int i = 1; i <= 53; i++) {
                ImageItem item = new ImageItem(i - 1, "adventure/" + i + ".jpg", "animals", "thankuni");
                imageList.add(item);
            }
        } else if (folderName.equals("cats")) {
            for (int i = 1; i <= 42; i++) {
                ImageItem item = new ImageItem(i - 1, "cats/" + i + ".jpg", "animals", "thankuni");
                imageList.add(item);
            }
        } else if (folderName.equals("sky")) {
            for (int i = 1; i <= 84; i++) {
                ImageItem item = new ImageItem(i - 1, "sky/" + i + ".jpg", "animals", "thankuni");
                imageList.add(item);
            }
        } else if (folderName.equals("temple")) {
            for (int i = 1; i <= 127; i++) {
                ImageItem item = new ImageItem(i - 1, "temple/" + i + ".jpg", "animals", "thankuni");
                imageList.add(item);
            }
        } else if (folderName.equals("underwater")) {
            // Last branch with no else after it, so an unmatched name adds nothing and raises no
            // error.
            for (int i = 1; i <= 91; i++) {
                ImageItem item = new ImageItem(i - 1, "underwater/" + i + ".jpg", "animals", "thankuni");
                imageList.add(item);
            }
        }

        // One full refresh after all items are added; the adapter already holds this list, so it
        // only needs to redraw.
        adapter.notifyDataSetChanged();

        // Any exception from setting the title or requesting the interstitial is caught and
        // ignored, so neither can stop the screen opening; the list is already filled by this
        // point.
        try {
            // The title comes from catName, which is separate from folderName, so the label shown
            // can differ from the asset folder.
            getSupportActionBar().setTitle(getIntent().getStringExtra("catName"));


            AdRequest.Builder builder = new AdRequest.Builder();

            AdRequest ar = builder.build();

            InterstitialAd.load(ImageListActivity.this, getString(R.string.interstial), ar, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError error) {

                }

                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {

                }
            });
        } catch (Exception e) {

        }

    }

    @Override
    public boolean onSupportNavigateUp() {

        // The up arrow reuses the back handler, so both exits increment MainActivity.adsFlag once.
        onBackPressed();
        return true;

    }

    @Override
    public void onBackPressed() {
        // Counted in the shared adsFlag before finishing, as the details and favourites screens
        // also do.
        MainActivity.adsFlag++;
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Uses the same menu resource as FavouriteActivity, so the four actions handled below
        // match that screen.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ids not matched here are passed to the superclass handler.
        int id = item.getItemId();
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

        }if (id == R.id.feedBack) {
            Utils.shareToGMail(this);
            return true;

        }
        return super.onOptionsItemSelected(item);
    }
}
