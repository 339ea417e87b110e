/*
 * Robolectric tests for the wallpaper screens, from the category grid to the image list, the paged
 * details screen and the favourites list. start builds a screen and idles the main looper. tap
 * sends a touch to a list item and returns the intent it started. Details pages whichever list its
 * "from" extra names: the static ImageListActivity.imageList for "ImageList", which is why those
 * tests start the sadness list first, or FavouriteActivity.favourites for "favList". Favourites
 * come from the "favStatus" preference.
 */
package com.cyleren.preschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import common.ImageItem;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    private final Context app = ApplicationProvider.getApplicationContext();

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setClass points the intent at the screen, so callers pass a bare intent holding only
        // extras.
        T activity = Robolectric.buildActivity(screen, intent.setClass(ApplicationProvider.getApplicationContext(), screen)).setup().get();
        // Runs work posted to the main thread during setup before the test reads views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent tap(Activity activity, RecyclerView list, int position) {
        // findViewByPosition gives null for items not laid out, so only on-screen positions can be
        // tapped.
        View item = list.getLayoutManager().findViewByPosition(position);
        // The tap lands at the item's centre: an item with left 0 and width 200 is hit at x 100.
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point 10 ms apart make a tap; idling then lets the click
        // run before the started intent is read.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private ImageDetailsActivity details(String id, String from) {
        return start(ImageDetailsActivity.class, new Intent().putExtra("id", id).putExtra("from", from));
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wallpaperGridShowsCategoriesAndOpensOne() {
        WallpaperActivity activity = start(WallpaperActivity.class, new Intent());
        assertEquals(36, activity.recyclerView.getAdapter().getItemCount());
        View first = activity.recyclerView.getLayoutManager().findViewByPosition(0);
        // The category label carries two trailing spaces, and the same text is passed on as
        // catName.
        assertEquals("Animals  ", ((TextView) first.findViewById(R.id.txtCategory)).getText().toString());
        ImageView picture = first.findViewById(R.id.imgCategory);
        assertNotNull(((BitmapDrawable) picture.getDrawable()).getBitmap());

        Intent next = tap(activity, activity.recyclerView, 1);
        assertEquals(ImageListActivity.class.getName(), next.getComponent().getClassName());
        // Position 1 is the flowers category, opened with folder "flower".
        assertEquals("flower", next.getStringExtra("folderName"));
        assertEquals("Flowers  ", next.getStringExtra("catName"));
    }

    @Test
    public void imageListTapOpensThatPicture() {
        ImageListActivity activity = start(ImageListActivity.class,
                new Intent().putExtra("folderName", "sadness").putExtra("catName", "Sadness"));
        assertEquals(24, activity.recyclerView.getAdapter().getItemCount());
        assertEquals("Sadness", activity.getSupportActionBar().getTitle());

        Intent next = tap(activity, activity.recyclerView, 2);
        assertEquals(ImageDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The id extra is the tapped position as a string, and from names the list the details
        // screen will page.
        assertEquals("2", next.getStringExtra("id"));
        assertEquals("ImageList", next.getStringExtra("from"));
    }

    @Test
    public void everyCategoryListsPicturesThatExist() throws Exception {
        for (ImageItem category : start(WallpaperActivity.class, new Intent()).wallpapers) {
            Intent intent = new Intent(app, ImageListActivity.class).putExtra("folderName", category.folder);
            // create alone fills the static imageList for the folder; opening each path from
            // assets throws if the file is absent, failing the test.
            Robolectric.buildActivity(ImageListActivity.class, intent).create();
            assertTrue(category.folder, ImageListActivity.imageList.size() > 0);
            for (ImageItem item : ImageListActivity.imageList) {
                app.getAssets().open(item.path).close();
            }
        }
    }

    @Test
    public void imageDetailsArrowsStepAndBackLeaves() {
        // Fills the static imageList with the 24 sadness pictures that the details pager pages.
        start(ImageListActivity.class, new Intent().putExtra("folderName", "sadness"));
        ImageDetailsActivity activity = details("5", "ImageList");
        // Id "5" opens at position 5: right goes to 6, and left twice goes to 4.
        assertEquals(5, activity.viewPager.getCurrentItem());
        assertEquals(24, activity.viewPager.getAdapter().getCount());
        click(activity, R.id.imgRight);
        assertEquals(6, activity.viewPager.getCurrentItem());
        click(activity, R.id.imgLeft);
        click(activity, R.id.imgLeft);
        assertEquals(4, activity.viewPager.getCurrentItem());

        // adsFlag is static and not reset here, so the check compares against its value just
        // before leaving.
        int flag = MainActivity.adsFlag;
        click(activity, R.id.imgBack);
        assertTrue(activity.isFinishing());
        assertEquals(flag + 1, MainActivity.adsFlag);
    }

    @Test
    public void arrowsHideAtTheEnds() {
        start(ImageListActivity.class, new Intent().putExtra("folderName", "sadness"));
        ImageDetailsActivity first = details("0", "ImageList");
        assertEquals(View.GONE, first.leftButton.getVisibility());

        ImageDetailsActivity activity = details("1", "ImageList");
        assertEquals(View.VISIBLE, activity.leftButton.getVisibility());
        click(activity, R.id.imgLeft);
        assertEquals(View.GONE, activity.leftButton.getVisibility());

        // From 22, one right step reaches 23, the last of 24 pictures, hiding the right arrow;
        // opening directly at 23 hides it too.
        activity = details("22", "ImageList");
        click(activity, R.id.imgRight);
        assertEquals(23, activity.viewPager.getCurrentItem());
        assertEquals(View.GONE, activity.rightButton.getVisibility());
        assertEquals(View.VISIBLE, activity.leftButton.getVisibility());
        assertEquals(View.GONE, details("23", "ImageList").rightButton.getVisibility());
    }

    @Test
    public void favListPagesFavouritesNotTheImageList() {
        start(ImageListActivity.class, new Intent().putExtra("folderName", "sadness"));
        // Replacing the static list with two items shows that "favList" pages 2 pictures, not the
        // 24 in imageList, and that one right step reaches the end.
        FavouriteActivity.favourites = new ArrayList<>();
        FavouriteActivity.favourites.add(new ImageItem(0, "sea/7.jpg", "animals", "thankuni"));
        FavouriteActivity.favourites.add(new ImageItem(1, "cats/2.jpg", "animals", "thankuni"));

        ImageDetailsActivity activity = details("0", "favList");
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        click(activity, R.id.imgRight);
        assertEquals(View.GONE, activity.rightButton.getVisibility());
    }

    @Test
    public void favouritesShowStoredPathsAndOpenThem() {
        // Two comma-separated paths give two favourites in stored order; commit writes before the
        // screen reads them.
        app.getSharedPreferences("myPref", 0).edit().putString("favStatus", "animals/3.jpg,sea/7.jpg").commit();
        FavouriteActivity activity = start(FavouriteActivity.class, new Intent());
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        assertEquals("sea/7.jpg", FavouriteActivity.favourites.get(1).path);
        assertEquals(View.GONE, activity.findViewById(R.id.txtFavRoute).getVisibility());

        Intent next = tap(activity, activity.recyclerView, 1);
        assertEquals(ImageDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
        assertEquals("favList", next.getStringExtra("from"));
    }

    @Test
    public void noFavouritesShowsTheEmptyMessage() {
        // With nothing stored under favStatus, the list is empty and the empty message shows,
        // since each Robolectric test starts with fresh preferences.
        FavouriteActivity activity = start(FavouriteActivity.class, new Intent());
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtFavRoute).getVisibility());
    }
}
