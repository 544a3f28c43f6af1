/*
 * Starts the app from its launcher intent and checks that the lesson index comes up with an
 * adapter on its list. It then prints the text of each row laid out at start.
 */
package com.veltetro.answer.grade4.science;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltetro.answer.grade4.science.chapter.LessonTitle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherIntentOpensTheLessonIndex() throws Exception {
        Activity activity = AppHost.start();

        assertEquals(LessonTitle.class, activity.getClass());
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        assertNotNull(recycler.getAdapter());
        System.out.println(activity.getClass().getSimpleName() + " is up, showing:");
        // getChildCount counts only the row views attached after layout, not every adapter item.
        // Each row is cast straight to TextView.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            System.out.println("  " + ((TextView) recycler.getChildAt(i)).getText());
        }
    }
}
