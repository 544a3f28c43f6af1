package com.veltetro.answer.grade4.science;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.veltetro.answer.grade4.science.chapter.Chapter11;
import com.veltetro.answer.grade4.science.chapter.Chapter12;
import com.veltetro.answer.grade4.science.chapter.Chapter13;
import com.veltetro.answer.grade4.science.chapter.Chapter14;
import com.veltetro.answer.grade4.science.chapter.Chapter15;
import com.veltetro.answer.grade4.science.chapter.Chapter16;
import com.veltetro.answer.grade4.science.chapter.Chapter2;
import com.veltetro.answer.grade4.science.chapter.Chapter3;
import com.veltetro.answer.grade4.science.chapter.Chapter4;
import com.veltetro.answer.grade4.science.chapter.Chapter5;
import com.veltetro.answer.grade4.science.chapter.Chapter6;
import com.veltetro.answer.grade4.science.chapter.Chapter7;
import com.veltetro.answer.grade4.science.chapter.Chapter8;
import com.veltetro.answer.grade4.science.chapter.Chapter9;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

/** Runs the app as a device would: from the launcher intent, through taps on its rows. */
final class AppHost {
    /** Every chapter screen that the manifest declares. */
    static final List<Class<? extends Activity>> CHAPTERS = List.of(Chapter2.class, Chapter3.class,
            Chapter4.class, Chapter5.class, Chapter6.class, Chapter7.class, Chapter8.class, Chapter9.class,
            Chapter11.class, Chapter12.class, Chapter13.class, Chapter14.class, Chapter15.class, Chapter16.class);

    private AppHost() {
    }

    /** Starts the activity that the manifest marks MAIN/LAUNCHER. */
    static Activity start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity", launch);
        return launch(launch);
    }

    /** Taps the row at position on the lesson index and starts the screen it asks for. */
    static Activity tapRow(Activity index, int position) throws ClassNotFoundException {
        row(index.findViewById(R.id.recycler), position).performClick();
        Intent next = shadowOf(index).getNextStartedActivity();
        assertNotNull("the tap started nothing", next);
        return launch(next);
    }

    /** The row view at position, scrolled into view and laid out. */
    static View row(RecyclerView recycler, int position) {
        recycler.scrollToPosition(position);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens a chapter screen by a tap on the index row that leads to it. */
    static Activity openChapter(int indexRow) throws ClassNotFoundException {
        return tapRow(start(), indexRow);
    }

    /** Starts a screen as the system does for an explicit intent. */
    static Activity open(Class<? extends Activity> type) throws ClassNotFoundException {
        return launch(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        ComponentName component = intent.getComponent();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** No active network at all. */
    static void offline() {
        shadowOf(connectivity()).setActiveNetworkInfo(null);
    }

    /** An active, connected network with the given transport (NetworkCapabilities.TRANSPORT_*). */
    static void online(int transport) {
        ConnectivityManager manager = connectivity();
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    private static ConnectivityManager connectivity() {
        return RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    }
}
