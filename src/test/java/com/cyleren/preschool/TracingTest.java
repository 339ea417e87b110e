/*
 * Robolectric tests with native graphics for the letter tracing screen. With real bitmap pixels,
 * strokes drawn with DrawingTest.touch can be read back. They check letter stepping and canvas
 * clearing, the pencil, eraser and palette dialogs, saving and sharing, and the storage permission
 * flow. setUp records the shadow of every MediaPlayer created. CanvasViewTracing.mPaint is static
 * and is read directly to see the current colour and width.
 */
package com.cyleren.preschool;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.cyleren.preschool.DrawingTest.saved;
import static com.cyleren.preschool.DrawingTest.touch;
import static com.cyleren.preschool.LettersTest.assertSoundsReleased;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyleren.preschool.model.CanvasViewTracing;
import com.cyleren.preschool.model.ColorPickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TracingTest {
    /**
     * The drawing colour before any change, as the first pixel check and the last pencil check
     * show.
     */
    private static final int RED = Color.parseColor("#FFBF0000");
    private TracingActivity activity;
    private CanvasViewTracing canvas;
    /**
     * Filled by the create listener in setUp, in creation order.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        activity = Robolectric.buildActivity(TracingActivity.class).setup().get();
        canvas = activity.findViewById(R.id.draw);
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private AlertDialog click(int id) {
        view(id).performClick();
        // Returns the newest AlertDialog; for buttons that show none, such as the arrows, callers
        // ignore the result.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private void assertLetter(String upper, String lower) {
        assertEquals(upper, ((TextView) view(R.id.txtUpper)).getText().toString());
        assertEquals(lower, ((TextView) view(R.id.txtLower)).getText().toString());
    }

    @Test
    public void arrowsStepThroughTheLettersAndClearTheCanvas() {
        assertLetter("A", "a");
        assertEquals(View.GONE, view(R.id.imgLeft).getVisibility());
        // The stroke through (20,20), (60,70) and (100,120) passes (60,70), so that pixel must be
        // RED.
        touch(canvas, 20, 20, 60, 70, 100, 120);
        assertEquals(RED, canvas.getBitmap().getPixel(60, 70));
        click(R.id.imgRight);
        assertLetter("B", "b");
        // Stepping to the next letter clears the canvas, leaving the pixel at 0.
        assertEquals(0, canvas.getBitmap().getPixel(60, 70));
        assertEquals(View.VISIBLE, view(R.id.imgLeft).getVisibility());
        // Both players created so far are handed to LettersTest.assertSoundsReleased.
        assertEquals(2, players.size());
        assertSoundsReleased(players);
    }

    @Test
    public void arrowsHideAtTheEnds() {
        // Twenty-five steps from A reach Z, the last of 26 letters.
        for (int i = 0; i < 25; i++) {
            click(R.id.imgRight);
        }
        assertLetter("Z", "z");
        assertEquals(View.GONE, view(R.id.imgRight).getVisibility());
        for (int i = 0; i < 25; i++) {
            click(R.id.imgLeft);
        }
        assertLetter("A", "a");
        assertEquals(View.GONE, view(R.id.imgLeft).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.imgRight).getVisibility());
    }

    @Test
    public void pencilGetsItsColourAndWidthBackAfterTheEraserButNeverWhite() {
        click(R.id.imgPicker).findViewById(R.id.btn1).performClick();
        click(R.id.imgPencil);
        assertEquals(Color.BLACK, CanvasViewTracing.mPaint.getColor());
        AlertDialog dialog = click(R.id.imgEraser);
        ((SeekBar) dialog.findViewById(R.id.sizeBarDraw)).setProgress(60);
        assertEquals(Color.WHITE, CanvasViewTracing.mPaint.getColor());
        assertEquals(60f, CanvasViewTracing.mPaint.getStrokeWidth(), 0);
        click(R.id.imgPencil);
        assertEquals(Color.BLACK, CanvasViewTracing.mPaint.getColor());
        // The pencil comes back with its own width of 25, not the eraser's 60.
        assertEquals(25f, CanvasViewTracing.mPaint.getStrokeWidth(), 0);
        // Pressing the eraser twice must not leave the pencil white: it comes back as RED rather
        // than the black picked before.
        click(R.id.imgEraser);
        click(R.id.imgEraser);
        click(R.id.imgPencil);
        assertEquals(RED, CanvasViewTracing.mPaint.getColor());
    }

    @Test
    public void paletteSetsTheColourAndOpensThePicker() {
        AlertDialog palette = click(R.id.imgPicker);
        palette.findViewById(R.id.btn5).performClick();
        // Palette button 5 sets this colour directly on the paint.
        assertEquals(Color.parseColor("#FF1096EF"), CanvasViewTracing.mPaint.getColor());
        palette.findViewById(R.id.btnPicker).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ColorPickerDialog);
    }

    @Test
    public void downloadSavesAndShareSharesToWhatsApp() {
        // With the permission granted, download saves at once.
        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        click(R.id.imgDownload);
        assertEquals(1, saved().length);
        click(R.id.imgShare);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share starts a chooser that wraps the SEND intent in EXTRA_INTENT; the inner intent
        // targets the WhatsApp package and sharing also saves a file.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(2, saved().length);
    }

    @Test
    public void withoutPermissionItAsksThenSavesOrSaysDenied() {
        shadowOf(activity.getApplication()).denyPermissions(WRITE_EXTERNAL_STORAGE);
        click(R.id.imgDownload);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // The result for request code 1 is delivered by hand. Denied gives the toast and no file,
        // and granted then saves one.
        activity.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        assertEquals(0, saved().length);
        activity.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(1, saved().length);
    }

    @Test
    public void backLeaves() {
        click(R.id.imgBack);
        assertTrue(activity.isFinishing());
    }
}
