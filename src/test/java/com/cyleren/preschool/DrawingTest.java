/*
 * Drives the drawing screen under Robolectric and checks what reaches its canvas, its paint and
 * storage. Each test builds a new activity in setUp and finds the canvas view by id. touch feeds
 * finger strokes, menu clicks an options item and returns the dialog it opened, and saved lists
 * the images written to the PreSchool folder on external storage. Saving, sharing and the
 * permission flow are judged by counting the files in that folder after granting, denying or
 * answering the storage request.
 */
package com.cyleren.preschool;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.cyleren.preschool.model.CanvasView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Native graphics mode makes the pixel reads, on the canvas bitmap and on the decoded PNG, see the
 * colours that were really drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingTest {
    private DrawingActivity activity;
    private CanvasView canvas;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(DrawingActivity.class).setup().get();
        canvas = activity.findViewById(R.id.draw);
    }

    /**
     * Reads xy as x,y pairs. The first pair is sent as ACTION_DOWN, the last as ACTION_UP and any
     * between as ACTION_MOVE, all with one timestamp. For 20,20,60,70,100,120 that is a down at
     * (20,20), a move to (60,70) and an up at (100,120). A single pair would send only a down.
     */
    static void touch(View view, float... xy) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, xy[i], xy[i + 1], 0));
        }
    }

    static File[] saved() {
        // listFiles gives null when the folder does not exist yet, so a test that never saved sees
        // an empty array instead of failing.
        File[] files = new File(Environment.getExternalStorageDirectory(), "PreSchool").listFiles();
        return files == null ? new File[0] : files;
    }

    private AlertDialog menu(int id) {
        shadowOf(activity).clickMenuItem(id);
        // The latest dialog is cast to AlertDialog, so the clicked item must open one, or the cast
        // fails.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void fingerDrawsWithThePencil() {
        touch(canvas, 20, 20, 60, 70, 100, 120);
        // (60,70) is the middle touch point, so it lies on the drawn stroke.
        assertEquals(Color.BLACK, canvas.getBitmap().getPixel(60, 70));
    }

    @Test
    public void widthBarSetsTheStrokeAtOnce() {
        AlertDialog dialog = menu(R.id.imgEraser);
        assertEquals("Rubber width", shadowOf(dialog).getTitle().toString());
        ((SeekBar) dialog.findViewById(R.id.sizeBarDraw)).setProgress(40);
        // The stroke width is read from the paint straight after setProgress, with no confirm
        // button pressed.
        assertEquals(40f, canvas.mPaint.getStrokeWidth(), 0);
    }

    @Test
    public void pencilGetsItsColourBackAfterTheEraserButNeverWhite() {
        canvas.mPaint.setColor(Color.RED);
        menu(R.id.imgPencil);
        assertEquals(Color.RED, canvas.mPaint.getColor());
        menu(R.id.imgEraser);
        assertEquals(Color.WHITE, canvas.mPaint.getColor());
        menu(R.id.imgPencil);
        assertEquals(Color.RED, canvas.mPaint.getColor());
        // Switching back to the pencil also resets the stroke width to 5.
        assertEquals(5f, canvas.mPaint.getStrokeWidth(), 0);
        // Two eraser taps in a row followed by the pencil must give black, so white is never
        // handed back as the pencil colour.
        menu(R.id.imgEraser);
        menu(R.id.imgEraser);
        menu(R.id.imgPencil);
        assertEquals(Color.BLACK, canvas.mPaint.getColor());
    }

    @Test
    public void paletteSwatchAndPickerSetTheColour() {
        AlertDialog palette = menu(R.id.imgPicker);
        palette.findViewById(R.id.btn5).performClick();
        assertEquals(Color.rgb(16, 150, 239), canvas.mPaint.getColor());
        palette.findViewById(R.id.btnPicker).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Idling the main looper lets the picker dialog lay out, so the field has a non-zero size
        // for the coordinates below.
        shadowOf(Looper.getMainLooper()).idle();
        View field = ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // The height product is integer-divided by 5 before the float halving. For a 300 by 500
        // field the point is (100, 200), and the test expects that spot to pick pure green.
        float x = field.getWidth() / 3f, y = field.getHeight() * 4 / 5 / 2f;
        // The same point twice gives a down and an up with no move, which is a plain tap.
        touch(field, x, y, x, y);
        assertEquals(Color.GREEN, canvas.mPaint.getColor());
        View select = palette.findViewById(R.id.btnSelect);
        assertEquals(Color.GREEN, ((ColorDrawable) select.getBackground()).getColor());
        // Picking a colour must update the paint and the palette's select button, and must also
        // close the picker.
        assertFalse(picker.isShowing());
    }

    @Test
    public void saveWritesThePngIntoPreSchool() {
        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        touch(canvas, 20, 20, 60, 70, 100, 120);
        shadowOf(activity).clickMenuItem(R.id.saveImage);
        assertEquals(1, saved().length);
        assertEquals(Color.BLACK, BitmapFactory.decodeFile(saved()[0].getPath()).getPixel(60, 70));
    }

    @Test
    public void shareAndWhatsAppSaveThenShare() {
        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        shadowOf(activity).clickMenuItem(R.id.shareImage);
        // The share item starts a chooser, and the real ACTION_SEND is the intent wrapped in its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        activity.findViewById(R.id.imgWhats).performClick();
        // The second button's send is pinned to the single package named in the assertion.
        send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        // Each of the two share paths writes its own image first, which is why there are two
        // files.
        assertEquals(2, saved().length);
    }

    @Test
    public void withoutPermissionItAsksThenSavesOrSaysDenied() {
        shadowOf(activity.getApplication()).denyPermissions(WRITE_EXTERNAL_STORAGE);
        shadowOf(activity).clickMenuItem(R.id.saveImage);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(WRITE_EXTERNAL_STORAGE, asked[0]);
        // The test answers the request itself with request code 1. A denial must toast and write
        // nothing, and a later grant with the same code saves exactly once.
        activity.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        assertEquals(0, saved().length);
        activity.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(1, saved().length);
    }
}
