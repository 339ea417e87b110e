/*
 * Finds the launcher activity through the package manager, builds it with Robolectric and prints
 * the toolbar title, the version text and the name of each home grid cell.
 */
package com.cyleren.preschool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The README's start command (mvn -q test -Dtest=StartApp): starts MainActivity as the launcher
 * intent would and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws ClassNotFoundException {
        // Every media data source reports a 100 ms duration and no preparation delay, so players
        // can be prepared under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Resolving MAIN/LAUNCHER finds the activity the manifest declares, so the launched class
        // is not written into the test.
        ActivityInfo launcher = context.getPackageManager().resolveActivity(intent, 0).activityInfo;
        intent.setClassName(launcher.packageName, launcher.name);
        Class<? extends Activity> screen = Class.forName(launcher.name).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs work posted to the main thread during setup before any view is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        System.out.println(((TextView) home.findViewById(R.id.txtVersion)).getText());
        RecyclerView grid = home.findViewById(R.id.my_recycler_view);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // Each cell is created with view type 0 and bound to its position, so every item
            // prints, even cells the grid has not laid out.
            RecyclerView.ViewHolder cell = grid.getAdapter().createViewHolder(grid, 0);
            grid.getAdapter().bindViewHolder(cell, i);
            System.out.println(((TextView) cell.itemView.findViewById(R.id.txtName)).getText());
        }
    }
}
