/*
 * Robolectric tests for the rhymes list screen and for BodyPartsActivity, whose content is chosen
 * by a "from" intent extra. Each test starts its screen through HomeTest.start and fires the
 * TextToSpeech init listener with SUCCESS through the shadow. It then checks spoken text, shown
 * words, arrow visibility and that leaving raises the static MainActivity.adsFlag. The page helper
 * builds any pager position and reports its name and drawable resource.
 */
package com.cyleren.preschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class RhymesAndBodyPartsTest {
    /** Each "from" with its title and first item. */
    static final String[] FROMS = {"body:Body Parts:Eye", "color:Colors:Red", "shape:Shapes:Circle",
            "fruit:Fruits:Apple", "veg:Vegetables:Carrot", "animal:Animals:Lion", "flower:Flowers:Rose",
            "bird:Birds:Parrot", "vehical:Vehicles:Car", "sports:Sports:Football", "place:Places:School",
            "direction:Directions:Up", "furniture:Furniture:Chair", "seaAnimal:Sea Animals:Fish",
            "insect:Insects:Ant", "nature:Nature:Sun", "babyAnimal:Baby Animals:Puppy", "computer:Computers:Monitor"};

    @Before
    public void setUp() {
        // adsFlag is static and outlives a test, so it is reset here to make the later equals-1
        // checks count only this test's one leave.
        MainActivity.adsFlag = 0;
    }

    static BodyPartsActivity category(String from) {
        return HomeTest.start(BodyPartsActivity.class, new Intent(ApplicationProvider.getApplicationContext(),
                BodyPartsActivity.class).putExtra("from", from));
    }

    /** The name and picture of a page as the pager makes it. */
    static String page(ViewPager pager, int position) {
        // Asks the adapter to build the page for any position without scrolling the pager.
        View page = (View) pager.getAdapter().instantiateItem(pager, position);
        // getCreatedFromResId gives the resource the drawable was loaded from, so a red page
        // yields "Red bp_red".
        int picture = shadowOf(((ImageView) page.findViewById(R.id.imgItem)).getDrawable()).getCreatedFromResId();
        return ((TextView) page.findViewById(R.id.txtName)).getText() + " "
                + pager.getResources().getResourceEntryName(picture);
    }

    @Test
    public void rhymesShowAndSpeakTheTappedRhyme() {
        RhymesActivity rhymes = HomeTest.start(RhymesActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), RhymesActivity.class));
        // The shadow keeps the listener, and firing it with SUCCESS lets speech reach the shadow,
        // where getLastSpokenText can read it.
        shadowOf(rhymes.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        ListView list = rhymes.findViewById(R.id.listRhymes);
        assertEquals("Humpty Dumpty", list.getAdapter().getItem(2));
        shadowOf(list).performItemClick(2);
        String words = rhymes.txtWords.getText().toString();
        assertTrue(words.startsWith("Humpty Dumpty sat on a wall,\n"));
        // The spoken text must be the whole rhyme as shown, not just its title.
        assertEquals(words, shadowOf(rhymes.textToSpeech).getLastSpokenText());
        shadowOf(rhymes).clickMenuItem(R.id.share);
        assertEquals(HomeTest.SEND, HomeTest.next(rhymes));
        rhymes.onSupportNavigateUp();
        assertTrue(rhymes.isFinishing());
        // Navigating up finishes the screen and takes adsFlag from 0 to 1.
        assertEquals(1, MainActivity.adsFlag);
    }

    @Test
    public void categoryPagesSpeakTheirNamesAndArrowsHideAtTheEnds() {
        BodyPartsActivity colors = category("color");
        shadowOf(colors.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Colors", colors.getTitle().toString());
        // After init, page 0 is spoken without a tap.
        assertEquals("Red", shadowOf(colors.textToSpeech).getLastSpokenText());
        assertEquals(View.GONE, colors.imgLeft.getVisibility());
        colors.imgRight.performClick();
        assertEquals(1, colors.viewPager.getCurrentItem());
        assertEquals("Blue", shadowOf(colors.textToSpeech).getLastSpokenText());
        assertEquals(View.VISIBLE, colors.imgLeft.getVisibility());
        // Four more clicks go from page 1 to page 5, the last colour, so the right arrow hides.
        for (int i = 1; i < 5; i++) {
            colors.imgRight.performClick();
        }
        assertEquals("Purple", shadowOf(colors.textToSpeech).getLastSpokenText());
        assertEquals(View.GONE, colors.imgRight.getVisibility());
        colors.imgLeft.performClick();
        assertEquals(4, colors.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, colors.imgRight.getVisibility());
        colors.imgBack.performClick();
        assertTrue(colors.isFinishing());
        assertEquals(1, MainActivity.adsFlag);
    }

    @Test
    public void everyFromShowsItsOwnTitleItemsAndPictures() {
        Set<String> seen = new HashSet<>();
        for (String expected : FROMS) {
            String[] from = expected.split(":");
            BodyPartsActivity screen = category(from[0]);
            assertEquals(from[1], screen.getTitle().toString());
            int count = screen.viewPager.getAdapter().getCount();
            assertTrue(from[0], count >= 4);
            // The first page must pair its name with the drawable "bp_" plus the lowercased name,
            // for example "Eye bp_eye".
            assertEquals(from[2] + " bp_" + from[2].toLowerCase(), page(screen.viewPager, 0));
            for (int i = 0; i < count; i++) {
                String page = page(screen.viewPager, i);
                // The name is the text before the first space, so the check requires one-word
                // names, for example "Football bp_football".
                String name = page.substring(0, page.indexOf(' '));
                assertEquals(name + " bp_" + name.toLowerCase(), page);
                // seen is shared by all categories, so no name and picture may appear twice
                // anywhere.
                assertTrue(page, seen.add(page));
            }
        }
    }
}
