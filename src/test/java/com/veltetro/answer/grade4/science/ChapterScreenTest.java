/*
 * Opens chapter screens through AppHost and checks their page lists, image loading and
 * no-connection handling. Page lists are read by binding every adapter position into a fresh
 * holder and collecting the tvSubject text. Image loading is checked against a local HTTP server.
 * Connection handling is checked by switching the shadow ConnectivityManager between no network
 * and networks with one transport each, then counting the dialogs shown while a screen opens.
 */
package com.veltetro.answer.grade4.science;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.NetworkCapabilities;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.veltetro.answer.grade4.science.adapter.ChapterAdapter;
import com.veltetro.answer.grade4.science.chapter.Chapter14;
import com.veltetro.answer.grade4.science.chapter.Chapter2;
import com.veltetro.answer.grade4.science.chapter.Chapter6;
import com.veltetro.answer.grade4.science.model.ChapterModels;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChapterScreenTest {
    /** Index rows that open the twelve chapter screens with pages, in the index's order. */
    private static final int[] CHAPTER_ROWS = {0, 2, 3, 4, 5, 7, 8, 9, 11, 12, 13, 15};

    /**
     * Creates and binds a holder per position instead of laying the list out, so every entry is
     * read, not only the rows that fit on screen. The cast is unchecked because getAdapter returns
     * a wildcard type.
     */
    private static List<String> labels(Activity chapter) {
        RecyclerView list = chapter.findViewById(R.id.rvMain);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            labels.add(((TextView) holder.itemView.findViewById(R.id.tvSubject)).getText().toString());
        }
        return labels;
    }

    /**
     * Expected labels for an inclusive page range: pages(5, 7) gives 5Aaf, 6Aaf, 7Aaf.
     */
    private static List<String> pages(int first, int last) {
        List<String> pages = new ArrayList<>();
        for (int page = first; page <= last; page++) {
            pages.add(page + "Aaf");
        }
        return pages;
    }

    @Test
    public void eachChapterListsItsPagesInOrder() throws Exception {
        // Online on Wi-Fi, so the screens open without the no-connection dialog.
        AppHost.online(NetworkCapabilities.TRANSPORT_WIFI);

        Activity chapter2 = AppHost.openChapter(0);
        assertEquals(Chapter2.class, chapter2.getClass());
        // Chapter2 holds pages 5 to 12, eight entries.
        assertEquals(pages(5, 12), labels(chapter2));

        // The chapters carry on each other's page numbers, 5 to 76 across the index.
        List<String> all = new ArrayList<>();
        // Each row opens its own screen. Joined in index order, the twelve lists must give the 72
        // labels from 5 to 76, with no gap or repeat.
        for (int row : CHAPTER_ROWS) {
            all.addAll(labels(AppHost.openChapter(row)));
        }
        assertEquals(pages(5, 76), all);
        // These two screens are opened directly and hold no pages, so they add nothing to the
        // range.
        assertEquals(List.of(), labels(AppHost.open(Chapter6.class)));
        assertEquals(List.of(), labels(AppHost.open(Chapter14.class)));
    }

    @Test
    public void aRowLoadsThePageImageFromItsUrl() throws Exception {
        // A 40 by 60 solid blue PNG becomes the body the server returns.
        Bitmap page = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        page.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system choose a free port, which is read back below to build the URL. A
        // backlog of 0 takes the default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/page_5.png", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(png.toByteArray());
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/page_5.png";
            // The test expects the second argument to become the row label and the first the URL
            // Picasso loads.
            ArrayList<ChapterModels> entries = new ArrayList<>(List.of(new ChapterModels(url, "5Aaf")));
            // The launcher activity only supplies a themed context for inflating the row; its own
            // list is not used.
            Activity activity = AppHost.start();
            ChapterAdapter adapter = new ChapterAdapter(activity, entries);
            // A bare FrameLayout is enough as parent, since the row is inflated without being
            // attached.
            ChapterAdapter.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), 0);
            adapter.bindViewHolder(holder, 0);

            ImageView image = holder.itemView.findViewById(R.id.imgPage);
            // Picasso downloads and decodes off the main thread, then delivers the bitmap through
            // the main looper. The loop therefore sleeps real time for the download and idles the
            // looper to run the delivery, giving up after ten seconds.
            long deadline = System.currentTimeMillis() + 10_000;
            while (image.getDrawable() == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
            }
            // If the deadline passes, the drawable is still null and this assertion fails.
            assertTrue(image.getDrawable() instanceof BitmapDrawable);
            assertEquals("5Aaf", ((TextView) holder.itemView.findViewById(R.id.tvSubject)).getText().toString());
        } finally {
            // In finally with no delay, so the port is freed even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void offlineTheNoConnectionDialogShowsAndItsBackClosesTheScreen() throws Exception {
        // Set before the screen opens, since the dialog is expected to appear while the screen
        // starts.
        AppHost.offline();
        Activity chapter = AppHost.openChapter(0);

        // The latest dialog is the one the chapter showed while starting; the cast fails if it is
        // not an AppCompat AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("No Connection", title.getText().toString());
        // The list is still set up behind the dialog.
        assertEquals(8, ((RecyclerView) chapter.findViewById(R.id.rvMain)).getAdapter().getItemCount());

        assertFalse(chapter.isFinishing());
        // The screen is expected to finish only after the looper runs what the positive button
        // sets off, hence the idle before the check.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertTrue(chapter.isFinishing());
    }

    @Test
    public void onlyAWifiOrCellularNetworkCountsAsAConnection() throws Exception {
        // Every chapter is opened once per network state, with the state reset just before, so
        // each screen is checked against all four.
        for (Class<? extends Activity> chapter : AppHost.CHAPTERS) {
            AppHost.offline();
            assertTrue(chapter.getSimpleName() + " offline", showsNoConnection(chapter));
            // An active, connected network whose only transport is Ethernet must still count as no
            // connection.
            AppHost.online(NetworkCapabilities.TRANSPORT_ETHERNET);
            assertTrue(chapter.getSimpleName() + " on ethernet", showsNoConnection(chapter));
            AppHost.online(NetworkCapabilities.TRANSPORT_WIFI);
            assertFalse(chapter.getSimpleName() + " on Wi-Fi", showsNoConnection(chapter));
            AppHost.online(NetworkCapabilities.TRANSPORT_CELLULAR);
            assertFalse(chapter.getSimpleName() + " on cellular", showsNoConnection(chapter));
        }
    }

    /**
     * Shown dialogs pile up within a test, so the count is compared before and after the screen
     * opens instead of checked for zero.
     */
    private static boolean showsNoConnection(Class<? extends Activity> chapter) throws Exception {
        int shown = ShadowDialog.getShownDialogs().size();
        AppHost.open(chapter);
        return ShadowDialog.getShownDialogs().size() > shown;
    }
}
