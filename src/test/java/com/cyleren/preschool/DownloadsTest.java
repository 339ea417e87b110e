/*
 * Robolectric tests for the downloads list, its full-screen viewer and the upgrade screen. Each
 * test builds an activity through start, which runs setup and then drains the main looper so
 * posted work has finished before anything is asserted; click does the same after a button press.
 * Saved files are faked as empty files in a PreSchool folder on the emulated external storage. The
 * storage permission is granted on the application shadow, or left ungranted, before the activity
 * starts. Store tests read back the next started intent from the activity's shadow.
 */
package com.cyleren.preschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    /**
     * The list only reads storage once this is granted; tests grant it on the app shadow or leave
     * it out.
     */
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String WEB = "http://play.google.com/store/apps/details?id=com.cyleren.preschoolbengalipro";
    private final Application app = ApplicationProvider.getApplicationContext();

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setClass points the caller's intent, extras included, at the screen; setup() takes the
        // activity through create, start and resume.
        T activity = Robolectric.buildActivity(screen, intent.setClass(ApplicationProvider.getApplicationContext(), screen)).setup().get();
        // Runs work the activity posted to the main thread during startup, so assertions see the
        // finished state.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void save(String... names) throws Exception {
        // Mirrors the folder the list scans; empty files suffice because the tests check counts
        // and positions, not contents.
        File folder = new File(Environment.getExternalStorageDirectory(), "PreSchool");
        folder.mkdirs();
        for (String name : names) {
            new FileOutputStream(new File(folder, name)).close();
        }
    }

    @Test
    public void myDownloadsListSavedFilesAndOpenOne() throws Exception {
        save("a.png", "b.png");
        shadowOf(app).grantPermissions(WRITE);
        MyDownloadsActivity activity = start(MyDownloadsActivity.class, new Intent());
        RecyclerView list = activity.recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.txtFavRoute).getVisibility());

        // Taps the second item at its centre with a down and an up 10 ms apart at one point,
        // dispatched to the list as a real touch would be.
        View item = list.getLayoutManager().findViewByPosition(1);
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyDownloadDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The position travels as a string extra, so index 1 arrives as "1".
        assertEquals("1", next.getStringExtra("id"));
    }

    @Test
    public void noFilesShowsTheEmptyMessage() {
        shadowOf(app).grantPermissions(WRITE);
        MyDownloadsActivity activity = start(MyDownloadsActivity.class, new Intent());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtFavRoute).getVisibility());
    }

    @Test
    public void deniedPermissionLoadsNothing() throws Exception {
        save("a.png");
        MyDownloadsActivity activity = start(MyDownloadsActivity.class, new Intent());
        // With the permission withheld, startup requests it with code 1, and the test answers that
        // request as denied by calling the result callback directly.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(1, new String[]{WRITE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Deny", ShadowToast.getTextOfLatestToast());
        // downloadPaths is static; after the denial it holds nothing, even though a.png was saved
        // above.
        assertEquals(0, MyDownloadsActivity.downloadPaths.size());
    }

    @Test
    public void myDownloadDetailsArrowsStepAndHideAtTheEnds() {
        // Fills the static list directly instead of scanning storage, so the viewer's three pages
        // come from these paths; the files themselves are not created.
        MyDownloadsActivity.downloadPaths = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.png", "c.png"}) {
            MyDownloadsActivity.downloadPaths.add(new File(Environment.getExternalStorageDirectory(), name).getPath());
        }
        MyDownloadDetailsActivity activity = start(MyDownloadDetailsActivity.class, new Intent().putExtra("id", "1"));
        assertEquals(3, activity.pager.getAdapter().getCount());
        // The "id" extra "1" opens the pager on the middle page.
        assertEquals(1, activity.pager.getCurrentItem());
        // Right from page 1 reaches page 2, the last, where the right arrow hides. Two left
        // presses then reach page 0, where the left arrow hides and the right one shows again.
        click(activity, R.id.imgRight);
        assertEquals(2, activity.pager.getCurrentItem());
        assertEquals(View.GONE, activity.rightButton.getVisibility());
        click(activity, R.id.imgLeft);
        click(activity, R.id.imgLeft);
        assertEquals(0, activity.pager.getCurrentItem());
        assertEquals(View.GONE, activity.leftButton.getVisibility());
        assertEquals(View.VISIBLE, activity.rightButton.getVisibility());
        // Paging without the arrows must also update them: stepping back from the last page shows
        // the right arrow again.
        activity.pager.setCurrentItem(2);
        activity.pager.setCurrentItem(1);
        assertEquals(View.VISIBLE, activity.rightButton.getVisibility());
        // A second viewer opened on the last index hides the right arrow from the start.
        MyDownloadDetailsActivity last = start(MyDownloadDetailsActivity.class, new Intent().putExtra("id", "2"));
        assertEquals(View.GONE, last.rightButton.getVisibility());

        click(activity, R.id.imgBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void upgradeOpensTheStorePage() {
        UpgradeToProActivity activity = start(UpgradeToProActivity.class, new Intent());
        click(activity, R.id.llPro);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Activity resolution is not checked by default, so the first intent, the market: one, is
        // recorded as started.
        assertEquals(Uri.parse("market://details?id=com.cyleren.preschoolbengalipro"), next.getData());
    }

    @Test
    public void upgradeFallsBackToTheWebWithoutAStoreApp() {
        // With checking on, startActivity throws ActivityNotFoundException for any intent that no
        // registered activity resolves, here the market: one.
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // Only the web page intent resolves, to a made-up browser entry, so the fallback intent is
        // the one recorded.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), browser);

        UpgradeToProActivity activity = start(UpgradeToProActivity.class, new Intent());
        click(activity, R.id.llPro);
        assertEquals(Uri.parse(WEB), shadowOf(activity).getNextStartedActivity().getData());
    }
}
