/*
 * Shows the user's favourite images in a three-column grid, rebuilt on every creation from a
 * comma-separated string stored under the key favStatus in the private preferences file myPref.
 * Each entry becomes an ImageItem in the static favourites list. ImageDetailsActivity reads that
 * list directly when it is opened with the from value favList, so this screen must have filled it
 * first. With nothing stored, a hint view is shown instead. Back and up both increment
 * MainActivity.adsFlag before finishing, and the overflow menu passes share, rate, more-apps and
 * feedback to Utils.
 */
package com.cyleren.preschool;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import adapter.ImageAdapter;

import common.ImageItem;

import com.cyleren.preschool.model.Utils;

public class FavouriteActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public SharedPreferences prefs;
    public ImageAdapter adapter;
    /**
     * Static so that ImageDetailsActivity pages through the same items; a new list replaces it on
     * each onCreate.
     */
    public static ArrayList<ImageItem> favourites;
    public String favStatus = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_favourite);

        recyclerView = findViewById(R.id.my_recycler_view);
        getSupportActionBar().setTitle("My Favourites");
        prefs = getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
        favStatus = prefs.getString("favStatus", null);

        favourites = new ArrayList<>();

        recyclerView = findViewById(R.id.my_recycler_view);
        adapter = new ImageAdapter(favourites, FavouriteActivity.this, "favList");
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);

        if (favStatus != null && !favStatus.equals("")) {

            // String.split drops trailing empty entries, so a stored value of "a,b," gives two
            // items with ids 0 and 1; each id is the entry's position in the string.
            String fav[] = favStatus.split(",");
            for (int i = 0; i < fav.length; i++) {
                favourites.add(new ImageItem(i, fav[i], "animals", "thankuni"));

            }
        } else {
            TextView txtFavRoute = findViewById(R.id.txtFavRoute);
            txtFavRoute.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onSupportNavigateUp() {

        onBackPressed();
        return true;

    }

    @Override
    public void onBackPressed() {
        MainActivity.adsFlag++;
        finish();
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
