/*
 * Tests the practice hub and the screens it leads to: animal sounds, times-table lists and
 * multiplication quizzes. start opens a screen with an explicit intent and one extra, then drains
 * the main looper. tap and tapHub drive list cells, and tapHub returns what was started. setUp
 * gives media players a 100 ms duration and collects them in players, so lastSound reads the
 * newest player's resource and LettersTest's assertSoundsReleased can check that they all end.
 * TableActivity.tables is static, so the table tests read it after each start.
 */
package com.cyleren.preschool;

import static com.cyleren.preschool.LettersTest.assertSoundsReleased;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    /**
     * Holds each player's shadow in creation order, so the last entry is the most recent sound.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        // Gives every sound a 100 ms length with no preparation delay, matching the 100 ms that
        // assertSoundsReleased idles for.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    private static <T extends Activity> T start(Class<T> screen, String key, String value) {
        // Unlike LettersTest, the intent names its component explicitly.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), screen).putExtra(key, value);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void tap(RecyclerView list, int position) {
        View item = list.getLayoutManager().findViewByPosition(position);
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Opens a new hub in the given mode, taps one cell and returns the intent that the tap
     * started.
     */
    private static Intent tapHub(String from, int position) {
        ParichitiActivity hub = start(ParichitiActivity.class, "from", from);
        tap(hub.recyclerView, position);
        return shadowOf(hub).getNextStartedActivity();
    }

    /** The sound resource of the last player made, checked to be playing. */
    private int lastSound() {
        // Fails when nothing was played, because the list is then empty; the newest player must be
        // in STARTED.
        ShadowMediaPlayer player = players.get(players.size() - 1);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        return player.getSourceResId();
    }

    private static View page(MathsCalculateActivity maths, String prompt) {
        ViewPager pager = maths.pager;
        // Only pages the pager has attached as children are searched, so the prompt must be on the
        // current page or a neighbour the pager keeps. Otherwise this throws.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (((TextView) page.findViewById(R.id.txtQuestion)).getText().toString().equals(prompt)) {
                return page;
            }
        }
        throw new AssertionError("no page " + prompt);
    }

    @Test
    public void hubShowsTheMathSetAndOpensTheTables() {
        ParichitiActivity hub = start(ParichitiActivity.class, "from", "math");
        // The expected title keeps its trailing space.
        assertEquals("Math Practice ", hub.getTitle().toString());
        assertEquals(6, hub.recyclerView.getAdapter().getItemCount());
        tap(hub.recyclerView, 0);
        assertEquals(TableListActivity.class.getName(),
                shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void hubDispatchesByIdNotPosition() {
        // Position 2 in the week hub opens the week screen in season mode, and the other hubs map
        // their positions to screens and modes the same way.
        Intent season = tapHub("week", 2);
        assertEquals(WeekDayActivity.class.getName(), season.getComponent().getClassName());
        assertEquals("season", season.getStringExtra("from"));

        Intent upper = tapHub("abcLearning", 0);
        assertEquals(AlphabetActivity.class.getName(), upper.getComponent().getClassName());
        assertEquals("upper", upper.getStringExtra("type"));

        Intent roman = tapHub("number", 1);
        assertEquals(NumberActivity.class.getName(), roman.getComponent().getClassName());
        assertEquals("roman", roman.getStringExtra("from"));
    }

    @Test
    public void roarPlaysTheTappedAnimal() {
        RoarActivity roar = start(RoarActivity.class, "from", "roar");
        assertEquals(23, roar.recyclerView.getAdapter().getItemCount());
        tap(roar.recyclerView, 2);
        // Position 2 maps to the cat sound, which must be playing and must later be released.
        assertEquals(R.raw.cat, lastSound());
        assertSoundsReleased(players);
    }

    @Test
    public void roarFromElsewherePlaysNothing() {
        RoarActivity roar = start(RoarActivity.class, "from", "india");
        tap(roar.recyclerView, 2);
        // Opened from any other source, the tap creates no player at all.
        assertTrue(players.isEmpty());
    }

    @Test
    public void tableListOpensTheTappedGroup() {
        TableListActivity list = start(TableListActivity.class, "from", "");
        assertEquals(5, list.recyclerView.getAdapter().getItemCount());
        tap(list.recyclerView, 3);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(TableActivity.class.getName(), next.getComponent().getClassName());
        // The tapped position is passed on as a string.
        assertEquals("3", next.getStringExtra("position"));
    }

    @Test
    public void tableShowsItsGroupsTables() {
        TableActivity table = start(TableActivity.class, "position", "1");
        // Group 1 covers 11 to 20: ten tables, the first beginning "11 x 1 = 11".
        assertEquals("11 to 20 Table", table.getTitle().toString());
        assertEquals(10, table.recyclerView.getAdapter().getItemCount());
        View first = table.recyclerView.getLayoutManager().findViewByPosition(0);
        assertEquals("Table of 11", ((TextView) first.findViewById(R.id.txtName)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.txtRows)).getText().toString().startsWith("11 x 1 = 11"));
        // Group 4 holds tables 41 to 50, so index 8 is the table of 49.
        start(TableActivity.class, "position", "4");
        assertEquals(10, TableActivity.tables.size());
        assertEquals("Table of 49", TableActivity.tables.get(8).name);
    }

    @Test
    public void anotherGroupReplacesTheTables() {
        start(TableActivity.class, "position", "0");
        start(TableActivity.class, "position", "2");
        // Opening group 2 after group 0 leaves ten tables starting at 21, so the static list is
        // replaced rather than added to.
        assertEquals(10, TableActivity.tables.size());
        assertEquals("Table of 21", TableActivity.tables.get(0).name);
    }

    @Test
    public void mathsRightSlotSucceedsAndCountsTheExit() {
        MathsCalculateActivity maths = start(MathsCalculateActivity.class, "from", "multi");
        assertEquals("Multiplication ", maths.getTitle().toString());
        // There are 33 pages, but page() can only find the ones laid out.
        assertEquals(33, maths.pager.getAdapter().getCount());
        // For "2 x 4 = ?" the second slot holds 8, the right answer.
        TextView right = (TextView) page(maths, "2 x 4 = ?").findViewById(R.id.txtOption2);
        assertEquals("8", right.getText().toString());
        right.performClick();
        assertEquals(R.raw.guess_success, lastSound());

        // adsFlag is not reset in this class, so the exit is checked as a rise of one from
        // whatever value the counter held.
        int exits = MainActivity.adsFlag;
        maths.onBackPressed();
        assertEquals(exits + 1, MainActivity.adsFlag);
        assertTrue(maths.isFinishing());
    }

    @Test
    public void mathsOtherSlotsSayTryAgain() {
        View page = page(start(MathsCalculateActivity.class, "from", "multi"), "2 x 4 = ?");
        page.findViewById(R.id.txtOption3).performClick();
        // Each wrong slot starts a new try-again player.
        assertEquals(R.raw.try_again, lastSound());
        page.findViewById(R.id.txtOption1).performClick();
        assertEquals(R.raw.try_again, lastSound());
    }
}
