/*
 * Checks only that the exam screen can be created and resumed, and that its layout was inflated
 * into the content frame.
 */
package com.cyleren.preschool;

import static org.junit.Assert.assertNotNull;

import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExamActivityTest {
    @Test
    public void startsWithItsLayout() {
        ExamActivity activity = Robolectric.buildActivity(ExamActivity.class).setup().get();
        FrameLayout content = activity.findViewById(android.R.id.content);
        // A first child under android.R.id.content shows that a layout was set.
        assertNotNull(content.getChildAt(0));
    }
}
