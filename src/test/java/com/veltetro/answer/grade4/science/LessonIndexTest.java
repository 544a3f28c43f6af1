/*
 * Checks the lesson index started from the launcher. The list must hold exactly the sixteen titles
 * in TITLES, in order. A tap on a row must start the chapter class that row holds, so two rows may
 * lead to one screen.
 */
package com.veltetro.answer.grade4.science;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltetro.answer.grade4.science.chapter.Chapter13;
import com.veltetro.answer.grade4.science.chapter.Chapter16;
import com.veltetro.answer.grade4.science.chapter.Chapter2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LessonIndexTest {
    /**
     * Compared with the row texts exactly, leading spaces included, so any change in indentation
     * fails the test.
     */
    private static final String[] TITLES = {
            "ជំពូកទី១     រុក្ខជាតិ",
            "        បរិស្ថានធម្មជាតិ",
            "        ផលប្រយោជន៍រុក្ខជាតិ",
            "        វដ្តជីវិតរបស់រុក្ខជាតិ",
            "        ចំណែកថ្នាក់សត្វ",
            "ជំពូកទី២     មនុស្សនិងសុខភាព",
            "        គ្រោងឆ្អឹងនិងសាច់ដុំ",
            "        ភ្នែក",
            "        ជំងឺគ្រុនឈាមនិងគ្រុនចាញ់",
            "ជំពូកទី៣     រូបធាតុនិងថាមពល",
            "        លក្ខណៈនៃរូបធាតុ",
            "        កម្លាំងនិងចលនា",
            "        ឃ្នាស់",
            "ជំពូកទី៤     ផែនដីនិងបរិស្ថាន",
            "        កង្វក់ទឹក",
            "        រង្វិលរបស់ផែនដី",
    };

    @Test
    public void listsSixteenTitlesInTheOrderTheyAreAdded() throws Exception {
        RecyclerView recycler = AppHost.start().findViewById(R.id.recycler);

        // The count is checked first, so an extra or missing title fails even when every listed
        // one matches.
        assertEquals(TITLES.length, recycler.getAdapter().getItemCount());
        for (int i = 0; i < TITLES.length; i++) {
            // row scrolls the position into view and lays the list out first, since a row off
            // screen has no holder until then.
            TextView row = (TextView) AppHost.row(recycler, i);
            assertEquals("row " + i, TITLES[i], row.getText().toString());
        }
    }

    @Test
    public void aTapOpensTheClassItsRowHolds() throws Exception {
        Activity index = AppHost.start();

        // Rows 0 and 1 both lead to Chapter2. tapRow takes the next started intent after each tap,
        // so every tap is checked on its own.
        assertEquals(Chapter2.class, AppHost.tapRow(index, 0).getClass());
        assertEquals(Chapter2.class, AppHost.tapRow(index, 1).getClass());
        assertEquals(Chapter13.class, AppHost.tapRow(index, 12).getClass());
        assertEquals(Chapter16.class, AppHost.tapRow(index, 15).getClass());
    }
}
