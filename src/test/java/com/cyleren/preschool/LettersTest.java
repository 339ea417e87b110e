/*
 * Covers the learning screens for letters, guessing, typing, numbers, maths and days, checking
 * what each one plays, speaks, shows and starts. recordSounds hooks Robolectric's media player
 * shadow so that played always holds the source of the latest sound requested, and players
 * collects every player created. assertPlayed compares played with a raw resource URI, and
 * assertSoundsReleased lets every sound run out. Speech is read through the text-to-speech shadow,
 * pages are built straight from a pager's adapter, and click and tap drive buttons and grid cells.
 * Several tests also check MainActivity.adsFlag, which each exit raises by one.
 */
package com.cyleren.preschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyleren.preschool.model.Math;
import com.startapp.sdk.ads.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class LettersTest {
    /**
     * Starts as null in each test instance and is overwritten by every sound request, so it only
     * ever tells the latest one.
     */
    private DataSource played;
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void recordSounds() {
        // Every source gets a 100 ms duration and no preparation delay. The provider is static in
        // the shadow, so it is set again before each test.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            played = ds;
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
        // Every player created during the test is kept so that its final state can be checked.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** Lets every sound play to its end, after which no player may still hold its resources. */
    static void assertSoundsReleased(List<ShadowMediaPlayer> players) {
        // 100 ms matches the duration recordSounds and PracticeTest give every source, so any
        // sound started before this point has completed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (ShadowMediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }
    }

    private void assertPlayed(int raw) {
        // The expected URI is built from the package name and the numeric resource id.
        assertEquals(DataSource.toDataSource("android.resource://com.cyleren.preschool/" + raw), played);
    }

    private static <T extends Activity> T start(Class<T> c, String key, String value) {
        // No component is set; buildActivity fills in the class, and the single extra carries the
        // screen's mode.
        Intent intent = new Intent().putExtra(key, value);
        T activity = Robolectric.buildActivity(c, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void tap(RecyclerView rv, int i) {
        // The cell must already be laid out, because positions off screen give null.
        View v = rv.getLayoutManager().findViewByPosition(i);
        float x = v.getLeft() + v.getWidth() / 2f, y = v.getTop() + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String spoken(TextToSpeech tts) {
        return shadowOf(tts).getLastSpokenText();
    }

    private static View page(Activity a, int i) {
        ViewPager vp = a.findViewById(R.id.viewpager);
        // instantiateItem builds page i into a throwaway parent, so any page can be read without
        // moving the pager. The adapter must return the page view itself for the cast to hold.
        return (View) vp.getAdapter().instantiateItem(new FrameLayout(a), i);
    }

    private static String title(AppCompatActivity a) {
        return a.getSupportActionBar().getTitle().toString();
    }

    private static int current(Activity a) {
        return ((ViewPager) a.findViewById(R.id.viewpager)).getCurrentItem();
    }

    private static void click(Activity a, int id, int times) {
        for (int i = 0; i < times; i++) {
            a.findViewById(id).performClick();
        }
    }

    private static int visibility(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void alphabetGridOpensTheTappedLetterAndExits() {
        AlphabetActivity a = start(AlphabetActivity.class, "type", "upper");
        RecyclerView rv = a.findViewById(R.id.my_recycler_view);
        assertEquals("Upper Case", title(a));
        assertEquals(26, rv.getAdapter().getItemCount());
        assertEquals("F", ((TextView) rv.getLayoutManager().findViewByPosition(5)).getText().toString());
        // Here the banner is expected as the second child of the ads layout, while on the home
        // screen it is the first.
        assertTrue(((RelativeLayout) a.findViewById(R.id.idAds)).getChildAt(1) instanceof Banner);
        tap(rv, 5);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AlphabetDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The tapped position is passed as a string extra, not as an int.
        assertEquals("5", next.getStringExtra("pos"));
        MainActivity.adsFlag = 0;
        a.onBackPressed();
        // One back press counts one exit and finishes the screen.
        assertEquals(1, MainActivity.adsFlag);
        assertTrue(a.isFinishing());
    }

    @Test
    public void lowerTypeShowsSmallLetters() {
        AlphabetActivity a = start(AlphabetActivity.class, "type", "lower");
        RecyclerView rv = a.findViewById(R.id.my_recycler_view);
        assertEquals("Lower Case", title(a));
        assertEquals("a", ((TextView) rv.getLayoutManager().findViewByPosition(0)).getText().toString());
        AlphabetDetailsActivity d = start(AlphabetDetailsActivity.class, "pos", "1");
        // The details screen is started after the lower-case grid and page 1 must read "b", so it
        // follows the case chosen there.
        assertEquals("b", ((TextView) page(d, 1).findViewById(R.id.txtName)).getText().toString());
    }

    @Test
    public void letterPagesPlayTheirSoundAndStep() {
        start(AlphabetActivity.class, "type", "upper");
        AlphabetDetailsActivity d = start(AlphabetDetailsActivity.class, "pos", "3");
        // The pos extra selects the starting page, and arriving on a page plays that letter's
        // sound.
        assertEquals(3, current(d));
        assertPlayed(R.raw.d_for_dog);
        click(d, R.id.imgRight, 1);
        assertEquals(4, current(d));
        assertPlayed(R.raw.e_for_elephant);
        // The sounds of both the first and the second page must be released once they end.
        assertSoundsReleased(players);
        click(d, R.id.imgBack, 1);
        assertTrue(d.isFinishing());
    }

    @Test
    public void letterArrowsSayWhenAtTheEnds() {
        start(AlphabetActivity.class, "type", "upper");
        AlphabetDetailsActivity d = start(AlphabetDetailsActivity.class, "pos", "25");
        click(d, R.id.imgRight, 1);
        assertEquals("This is last item", ShadowToast.getTextOfLatestToast());
        // At either end the arrow shows a toast instead of moving, so the page stays where it was.
        assertEquals(25, current(d));
        d = start(AlphabetDetailsActivity.class, "pos", "0");
        click(d, R.id.imgLeft, 1);
        assertEquals("This is first item", ShadowToast.getTextOfLatestToast());
        assertEquals(0, current(d));
    }

    @Test
    public void guessRightSlotSpeaksTheWordAndMovesOn() {
        GuessActivity g = start(GuessActivity.class, "", "");
        assertPlayed(R.raw.a);
        click(g, R.id.img1, 1);
        // img1 holds the right answer for the first letter, whose word is spoken.
        assertEquals("apple", spoken(g.textToSpeech));
        click(g, R.id.img2, 1);
        // Tapping another slot after a right answer speaks nothing new.
        assertEquals("apple", spoken(g.textToSpeech));
        // The move to the next letter is delayed. After 3 s the second letter's sound has played,
        // and the left arrow shows because the page is no longer the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertPlayed(R.raw.b);
        assertEquals(View.VISIBLE, visibility(g, R.id.imgLeft));
    }

    @Test
    public void guessWrongSlotsSayTryAgainAndArrowsHideAtTheEnds() {
        GuessActivity g = start(GuessActivity.class, "", "");
        click(g, R.id.img2, 1);
        assertPlayed(R.raw.try_again);
        click(g, R.id.img3, 1);
        assertPlayed(R.raw.try_again);
        // Wrong slots only play the try-again sound; nothing is spoken.
        assertNull(spoken(g.textToSpeech));
        assertEquals(View.GONE, visibility(g, R.id.imgLeft));
        // 25 steps from the first letter reach the 26th, where the right arrow hides.
        click(g, R.id.imgRight, 25);
        assertPlayed(R.raw.z);
        assertEquals(View.GONE, visibility(g, R.id.imgRight));
        // img1 is also the right slot on the last letter.
        click(g, R.id.img1, 1);
        assertEquals("zebra", spoken(g.textToSpeech));
        click(g, R.id.imgLeft, 25);
        // Stepping back 25 times returns to the first letter, which hides left and shows right
        // again.
        assertEquals(View.GONE, visibility(g, R.id.imgLeft));
        assertEquals(View.VISIBLE, visibility(g, R.id.imgRight));
    }

    @Test
    public void leavingAScreenShutsDownItsSpeechAndDropsPendingSounds() {
        ActivityController<GuessActivity> guess = Robolectric.buildActivity(GuessActivity.class).setup();
        // A right answer schedules the next letter's sound. played is cleared so that any late
        // playback would show up.
        click(guess.get(), R.id.img1, 1);
        played = null;
        guess.pause().stop().destroy();
        // After destroy, idling past the delay must play nothing, the speech engine must be shut
        // down, and the first player must be released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(played);
        assertTrue(shadowOf(guess.get().textToSpeech).isShutdown());
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());

        Class<?>[] screens = {AlphabetActivity.class, TypingActivity.class, NumberActivity.class,
                RhymesActivity.class, BodyPartsActivity.class};
        for (Class<?> screen : screens) {
            // Each screen gets both extras it might read: type for the alphabet, and from for the
            // others, where body parts gets "body" and the rest get "number".
            Intent intent = new Intent().putExtra("type", "upper")
                    .putExtra("from", screen == BodyPartsActivity.class ? "body" : "number");
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup();
            // The screen just set up made the latest speech instance, so this is its own engine.
            TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
            controller.pause().stop().destroy();
            // The class name is the failure message, so a failure names the screen that kept its
            // engine running.
            assertTrue(screen.getName(), shadowOf(speech).isShutdown());
        }
    }

    @Test
    public void typingAddsLettersAndNumbersAndClears() {
        TypingActivity t = start(TypingActivity.class, "", "");
        EditText et = t.findViewById(R.id.etTxt);
        tap(t.findViewById(R.id.my_recycler_view), 2);
        assertPlayed(R.raw.c);
        tap(t.findViewById(R.id.my_recycler_view_number), 6);
        // Letter grid position 2 is C and number grid position 6 is 7, so the text reads "C7" and
        // the digit is spoken.
        assertEquals("C7", et.getText().toString());
        assertEquals("7", spoken(t.textToSpeech));
        shadowOf(t).clickMenuItem(R.id.imgClear);
        assertEquals("", et.getText().toString());
    }

    @Test
    public void spaceKeyAddsGrowingRunsUntilAKeyIsTapped() {
        TypingActivity t = start(TypingActivity.class, "", "");
        EditText et = t.findViewById(R.id.etTxt);
        click(t, R.id.txtSpace, 6);
        // Six space taps add runs of 1, 2, 3, 4, 5 and then 5 again, 20 characters in all.
        assertEquals(1 + 2 + 3 + 4 + 5 + 5, et.getText().length());
        tap(t.findViewById(R.id.my_recycler_view), 0);
        click(t, R.id.txtSpace, 1);
        assertTrue(et.getText().toString().endsWith("A "));
        // Tapping a key resets the run. "A" makes 21 characters, and the next space adds just one,
        // giving 22.
        assertEquals(22, et.getText().length());
    }

    @Test
    public void numberPagesSpeakTheWordAndItsObjects() {
        NumberActivity n = start(NumberActivity.class, "from", "number");
        // The loud button is hidden on the first page and appears on later ones.
        assertEquals(View.GONE, visibility(n, R.id.imgLoud));
        click(n, R.id.imgNext, 3);
        // Page 3 speaks the number word together with its objects.
        assertEquals("Three Lollipops", spoken(n.textToSpeech));
        click(n, R.id.imgLoud, 1);
        assertPlayed(R.raw.spelling_03);
        assertSoundsReleased(players);
        click(n, R.id.imgPrev, 3);
        // Three steps back reach page 0, where the loud button hides again.
        assertEquals(View.GONE, visibility(n, R.id.imgLoud));
        click(n, R.id.imgPrev, 1);
        assertEquals("This is first item", ShadowToast.getTextOfLatestToast());
        click(n, R.id.imgBack, 1);
        assertTrue(n.isFinishing());
    }

    @Test
    public void digitsStartAtZeroWithIconsAndRomanAtOne() {
        NumberActivity n = start(NumberActivity.class, "from", "number");
        // In number mode the pages start at zero, so page 20 is twenty and shows an icon with no
        // roman text.
        View p = page(n, 20);
        assertEquals(View.VISIBLE, p.findViewById(R.id.imgIcon).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.txtRoman).getVisibility());
        assertEquals("Twenty", ((TextView) p.findViewById(R.id.txtName)).getText().toString());
        // 21 steps from page 0 stop at page 20 with the last-item toast, so there are 21 pages.
        click(n, R.id.imgNext, 21);
        assertEquals(20, current(n));
        assertEquals("This is last item", ShadowToast.getTextOfLatestToast());

        n = start(NumberActivity.class, "from", "roman");
        // The engine's init listener is fired by hand, and on success the screen speaks its first
        // value.
        shadowOf(n.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("One", spoken(n.textToSpeech));
        // Roman mode starts at one, so page 19 is twenty written as XX, with no icon, and 20 steps
        // stop at 19.
        p = page(n, 19);
        assertEquals("XX", ((TextView) p.findViewById(R.id.txtRoman)).getText().toString());
        assertEquals(View.GONE, p.findViewById(R.id.imgIcon).getVisibility());
        click(n, R.id.imgNext, 20);
        assertEquals(19, current(n));
        assertEquals("This is last item", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mathsRightSlotSucceedsOtherSlotsSayTryAgain() {
        MathsActivity m = start(MathsActivity.class, "", "");
        View p = page(m, 0);
        assertEquals("Touch 2", ((TextView) p.findViewById(R.id.txtQuestion)).getText().toString());
        // On this page the third slot is right, and the other two play try-again.
        p.findViewById(R.id.txtOption3).performClick();
        assertPlayed(R.raw.guess_success);
        p.findViewById(R.id.txtOption1).performClick();
        assertPlayed(R.raw.try_again);
        p.findViewById(R.id.txtOption2).performClick();
        assertPlayed(R.raw.try_again);
        MainActivity.adsFlag = 0;
        click(m, R.id.imgBack, 1);
        // One back press counts one exit.
        assertEquals(1, MainActivity.adsFlag);
        assertTrue(m.isFinishing());
    }

    /** The option in each question's right slot answers its "Touch n" or sum prompt. */
    @Test
    public void eachRightSlotHoldsTheAnswer() {
        MathsActivity m = start(MathsActivity.class, "", "");
        // The bank holds 44 questions, and each one is checked below.
        assertEquals(44, m.alMath.size());
        // A token is a whole number or one of the operators +, -, X and the division sign.
        Pattern token = Pattern.compile("\\d+|[-+X\u00f7]");
        for (Math q : m.alMath) {
            // The answer is a 1-based slot number that picks option 1, 2 or 3. A value outside 1
            // to 3 fails on the array index.
            String right = new String[]{q.getOption1(), q.getOption2(), q.getOption3()}[Integer.parseInt(q.getAnswer()) - 1];
            String prompt = q.getQuestion();
            if (prompt.startsWith("Touch ")) {
                // For "Touch n" the right option must equal the text after the six-character
                // prefix.
                assertEquals(prompt, prompt.substring(6), right);
            } else if (prompt.contains("=")) {
                // Only the text left of = is evaluated, strictly left to right with no precedence
                // and with integer division. For example, "2 + 3 X 4 =" gives (2 + 3) * 4 = 20.
                // Prompts of neither form are not checked.
                Matcher t = token.matcher(prompt.substring(0, prompt.indexOf('=')));
                t.find();
                int value = Integer.parseInt(t.group());
                while (t.find()) {
                    String op = t.group();
                    // Each operator token is taken to be followed by a number token.
                    t.find();
                    int b = Integer.parseInt(t.group());
                    value = op.equals("+") ? value + b : op.equals("-") ? value - b : op.equals("X") ? value * b : value / b;
                }
                assertEquals(prompt, String.valueOf(value), right);
            }
        }
    }

    @Test
    public void weekDaysPlayAndStep() {
        WeekDayActivity w = start(WeekDayActivity.class, "from", "week");
        assertEquals("Day of Week", title(w));
        // Week mode opens on Sunday with its sound, and the left arrow is hidden on the first
        // page.
        assertPlayed(R.raw.sunday);
        assertEquals(View.GONE, visibility(w, R.id.imgLeft));
        click(w, R.id.imgRight, 1);
        assertPlayed(R.raw.mon);
        assertEquals(View.VISIBLE, visibility(w, R.id.imgLeft));
        assertEquals("Monday", ((TextView) page(w, 1).findViewById(R.id.txtName)).getText().toString());
        // Each day's sound must be released after it ends.
        assertSoundsReleased(players);
    }

    @Test
    public void sevenDaysAgainstTwelveMonthsWithArrowsHiddenAtTheEnds() {
        WeekDayActivity w = start(WeekDayActivity.class, "from", "week");
        // Six steps reach the seventh day, Saturday, where the right arrow hides.
        click(w, R.id.imgRight, 6);
        assertPlayed(R.raw.sat);
        assertEquals(View.GONE, visibility(w, R.id.imgRight));

        w = start(WeekDayActivity.class, "from", "month");
        assertEquals("Month", title(w));
        assertPlayed(R.raw.january);
        // Ten steps reach the eleventh month with the right arrow still shown; one more step
        // reaches December and hides it.
        click(w, R.id.imgRight, 10);
        assertEquals(View.VISIBLE, visibility(w, R.id.imgRight));
        click(w, R.id.imgRight, 1);
        assertPlayed(R.raw.dec);
        assertEquals(View.GONE, visibility(w, R.id.imgRight));
        // Eleven steps back return to January, which hides the left arrow and plays January's
        // sound again.
        click(w, R.id.imgLeft, 11);
        assertEquals(View.GONE, visibility(w, R.id.imgLeft));
        assertPlayed(R.raw.january);
    }
}
