/*
 * Shows a two-column grid of wallpaper categories. onCreate creates an empty list and attaches an
 * adapter built on it to the RecyclerView. It then passes that list to WallpaperLoader.add once
 * per category and calls notifyDataSetChanged after the last call. An interstitial ad load also
 * starts. Back and the up arrow just finish the activity, and menu items go to Utils helpers.
 */
package com.cyleren.preschool;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import data.WallpaperLoader;

import adapter.WallpaperAdapter;

import common.ImageItem;
import com.cyleren.preschool.model.Utils;

public class WallpaperActivity extends AppCompatActivity
{
    public static final int placeholderCode = 0;
    /**
     * Starts as null and is set to a new list in onCreate before the adapter is built from it.
     */
    public ArrayList<ImageItem> wallpapers = null;
    public WallpaperAdapter wallpaperAdapter;
	public RecyclerView recyclerView;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallpaper);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Wallpaper");


		wallpapers = new ArrayList<ImageItem>();
		recyclerView = findViewById(R.id.my_recycler_view);
		// The adapter is built while the list is still empty; the grid is only told that data
		// changed by the refresh call after the category entries.
		wallpaperAdapter = new WallpaperAdapter(wallpapers, this);
		// Declares that content changes do not change the RecyclerView's own size, so it can skip
		// laying itself out again.
		recyclerView.setHasFixedSize(true);
		// Span count 2 gives two cells per row.
		recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
		recyclerView.setAdapter(wallpaperAdapter);


		// Each call passes a number, a display title (trailing spaces kept as written), two name
		// keys and the shared list as its last argument.
		WallpaperLoader.add(1, "Animals  ", "animals", "animals", wallpapers);
		WallpaperLoader.add(2, "Flowers  ", "flower", "flower", wallpapers);
		WallpaperLoader.add(3, "Rose  ", "rose", "rose", wallpapers);
		WallpaperLoader.add(4, "Autumn  ", "autumn", "autumn", wallpapers);
		WallpaperLoader.add(5, "Birds  ", "birds", "thankuni", wallpapers);
		WallpaperLoader.add(6, "Natures  ", "nature", "thankuni", wallpapers);
		WallpaperLoader.add(7, "Waterfall ", "waterfall", "thankuni", wallpapers);
		WallpaperLoader.add(8, "Bokeh  ", "bokeh", "thankuni", wallpapers);
		WallpaperLoader.add(9, "Classic  ", "classic", "thankuni", wallpapers);
		WallpaperLoader.add(10, "Dusk ", "dusk", "thankuni", wallpapers);
		WallpaperLoader.add(11, "Babies & Kids ", "babies", "thankuni", wallpapers);
		WallpaperLoader.add(12, "Fantasy  ", "fantasy", "thankuni", wallpapers);
		WallpaperLoader.add(13, "Foods & Drinks  ", "foods", "thankuni", wallpapers);
		WallpaperLoader.add(14, "Mountains  ", "mountains", "thankuni", wallpapers);
		WallpaperLoader.add(15, "Snow  ", "snow", "thankuni", wallpapers);
		WallpaperLoader.add(16, "Sea  ", "sea", "thankuni", wallpapers);
		WallpaperLoader.add(17, "Night  ", "night", "thankuni", wallpapers);
		WallpaperLoader.add(18, "Sadness  ", "sadness", "thankuni", wallpapers);
		WallpaperLoader.add(19, "Sunshine  ", "sunshine", "thankuni", wallpapers);
		WallpaperLoader.add(20, "Spring  ", "spring", "thankuni", wallpapers);
		WallpaperLoader.add(21, "Vehicles  ", "vehicles", "thankuni", wallpapers);
		WallpaperLoader.add(22, "Artistic  ", "artistic", "thankuni", wallpapers);
		WallpaperLoader.add(23, "Astronomy  ", "astronomy", "thankuni", wallpapers);
		WallpaperLoader.add(24, "Travel  ", "travel", "thankuni", wallpapers);
		WallpaperLoader.add(25, "Roads  ", "roads", "thankuni", wallpapers);
		WallpaperLoader.add(26, "Water  ", "water", "thankuni", wallpapers);
		WallpaperLoader.add(28, "Dogs ", "dogs", "thankuni", wallpapers);
		WallpaperLoader.add(30, "Air Craft  ", "aircraft", "thankuni", wallpapers);
		WallpaperLoader.add(31, "Valentines ", "valentines", "thankuni", wallpapers);
		WallpaperLoader.add(32, "Beach ", "beach", "thankuni", wallpapers);
		WallpaperLoader.add(33, "Desert ", "desert", "thankuni", wallpapers);
		WallpaperLoader.add(33, "Adventure ", "adventure", "thankuni", wallpapers);
		WallpaperLoader.add(33, "Cats ", "cats", "thankuni", wallpapers);
		WallpaperLoader.add(33, "Sky ", "sky", "thankuni", wallpapers);
		WallpaperLoader.add(33, "Temple & Gods ", "temple", "thankuni", wallpapers);
		WallpaperLoader.add(33, "Under Water", "underwater", "thankuni", wallpapers);

        // Called once, after every category call, so the adapter rebinds once instead of once per
        // entry.
        wallpaperAdapter.notifyDataSetChanged();

        AdRequest.Builder interestialBuilder = new AdRequest.Builder();
        AdRequest interestialAdRequest = interestialBuilder.build();
        // The interstitial load uses the same string resource ad unit id as the upgrade screen,
        // and both callbacks are empty.
        InterstitialAd.load(this, getString(R.string.interstial), interestialAdRequest,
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
		// The up arrow is routed through onBackPressed, so both exits finish the activity the same
		// way.
		onBackPressed();
		return true;
	}

	@Override
	public void onBackPressed() {
		// Only finishes; unlike UpgradeToProActivity, it leaves MainActivity.adsFlag unchanged.
		finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		// Returns true without calling super, so the menu is shown. The clear item from menu_main
		// stays visible here, unlike on the upgrade screen.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Each known id returns true once handled, and anything else falls through to the default
		// handling at the end.
		int id = item.getItemId();
		if (id == R.id.share)
		{
			Utils.shareEasySpa(this);
			return true;
		}

		if (id == R.id.rate)
		{
			Utils.rateUs(this);
			return true;
		}

		if (id == R.id.more)
		{
			Utils.moreApp(this);
			return true;
		}

		if (id == R.id.feedBack)
		{
			Utils.shareToGMail(this);
			return true;
		}

		return super.onOptionsItemSelected(item);
	}


}
