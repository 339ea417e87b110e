/*
 * Lists the entries of a "PreSchool" folder at the root of external storage as a three-column
 * grid, once write-storage permission is held. The paths go into the static downloadPaths list,
 * which MyDownloadDetailsActivity reads by index, so grid positions and detail pages match.
 * Loading runs either straight from onCreate or from the permission callback after access is
 * granted.
 */
package com.cyleren.preschool;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;

import adapter.DownloadsAdapter;

import com.cyleren.preschool.model.Utils;

public class MyDownloadsActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public DownloadsAdapter adapter;
    /**
     * Static so the details screen can read it. Each onCreate replaces it with a new empty list,
     * and only loadDownloads fills it.
     */
    public static ArrayList<String> downloadPaths;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.activity_my_downloads);

        getSupportActionBar().setTitle("My Downloads");

        downloadPaths = new ArrayList<>();

        boolean hasPermission = (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        if (!hasPermission) {
            // Request code 1 must match the check in onRequestPermissionsResult. Until the result
            // arrives, nothing is loaded.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            loadDownloads();
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int request, String[] permissions, int[] results) {
        super.onRequestPermissionsResult(request, permissions, results);
        // Only a grant for request 1 loads the files. Any other result shows the denial toast and
        // loads nothing, so neither the grid nor the empty-folder text appears.
        if (request == 1 && results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getApplicationContext(), "Permission granted", Toast.LENGTH_LONG).show();
            loadDownloads();

        } else {

            Toast.makeText(getApplicationContext(), "Permission Deny", Toast.LENGTH_LONG).show();
        }
    }

    public final void loadDownloads() {

        // listFiles returns null if the folder cannot be read, and its order is not specified.
        // Every entry is added, subfolders included.
        File downloadFolder = new File(Environment.getExternalStorageDirectory(), "PreSchool");
        if (downloadFolder.isDirectory()) {
            File[] files = downloadFolder.listFiles();

            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    downloadPaths.add(files[i].getAbsolutePath());
                }
            }
        }

        // The grid is built only when at least one path exists; otherwise the txtFavRoute text is
        // made visible instead.
        if (downloadPaths.size() > 0) {
            recyclerView = findViewById(R.id.my_recycler_view);
            adapter = new DownloadsAdapter(downloadPaths, this);
            recyclerView.setHasFixedSize(true);
            // Three columns per row, so seven files fill two full rows and one cell of a third.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(adapter);
        } else {

            TextView textView = findViewById(R.id.txtFavRoute);
            textView.setVisibility(View.VISIBLE);

        }

    }

    public void onBackPressed() {
        // Raises the shared counter, as the other screens do, before finishing.
        MainActivity.adsFlag = MainActivity.adsFlag + 1;
        finish();
    }

    //menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returns true so the inflated menu is displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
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
        }
        if (id == R.id.feedBack) {
            Utils.shareToGMail(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
