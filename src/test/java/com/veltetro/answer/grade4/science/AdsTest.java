/*
 * Checks the chapter screens' ads under Robolectric. On Wi-Fi, each screen must show one banner
 * view. On back, each stays open until the main looper runs the interstitial's callbacks, then
 * finishes with its banner removed. Offline, back must still close the screen once the failed load
 * is answered.
 */
package com.veltetro.answer.grade4.science;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.NetworkCapabilities;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void onlineEachChapterShowsABannerAndBackClosesAfterTheInterstitial() throws Exception {
        // Set before any screen opens, since the ad SDK reads the active network's transport each
        // time it answers a load.
        AppHost.online(NetworkCapabilities.TRANSPORT_WIFI);
        for (Class<? extends Activity> type : AppHost.CHAPTERS) {
            Activity chapter = AppHost.open(type);
            FrameLayout banner = chapter.findViewById(R.id.bannerId);
            assertEquals(type.getSimpleName() + " banner", 1, banner.getChildCount());

            chapter.onBackPressed();
            assertFalse(type.getSimpleName() + " waits for the ad", chapter.isFinishing());
            // Loads and their answers are posted to the main looper, so the interstitial is shown
            // and dismissed only here.
            AppHost.idle();
            assertTrue(type.getSimpleName() + " closes once the ad is dismissed", chapter.isFinishing());
            assertEquals(type.getSimpleName() + " banner destroyed", 0, banner.getChildCount());
        }
    }

    @Test
    public void offlineBackClosesTheScreenThroughTheLoadError() throws Exception {
        AppHost.offline();
        // Row 2 of the index leads to a chapter screen. With no network, the banner load answers
        // with an error and the container keeps no child.
        Activity chapter = AppHost.openChapter(2);
        assertEquals(0, ((FrameLayout) chapter.findViewById(R.id.bannerId)).getChildCount());

        chapter.onBackPressed();
        AppHost.idle();
        assertTrue(chapter.isFinishing());
    }
}
