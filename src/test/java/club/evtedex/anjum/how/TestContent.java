package club.evtedex.anjum.how;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the tests share: videos in the served folder, the main looper run as a device would, the rows. */
final class TestContent {
    private TestContent() {
    }

    static void addVideo(File folder, String title, boolean withPreview) throws IOException {
        // Empty files are enough: the server lists by name, and only whether the .png exists
        // matters.
        new File(folder, title + ".mp4").createNewFile();
        if (withPreview) {
            new File(folder, title + ".png").createNewFile();
        }
    }

    /** Returns once the spinner has stopped and the list is laid out. */
    static void waitUntilLoaded(SwipeRefreshLayout swipeRefreshLayout) throws InterruptedException {
        // After 10 s this gives up instead of failing, so a stuck spinner surfaces as a wrong
        // assertion later.
        long end = System.currentTimeMillis() + 10000;
        do {
            // The real sleep lets server and network threads answer, then idling the main looper
            // runs the posted callbacks.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        } while (swipeRefreshLayout.isRefreshing() && System.currentTimeMillis() < end);
        // One more second of looper time lets layout and list updates posted after the spinner
        // stops finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static List<String> shownTitles(ListView list) {
        List<String> titles = new ArrayList<>();
        // Reads laid-out children only, so titles past the visible rows are not returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.txtContentTitle)).getText().toString());
        }
        return titles;
    }

    /** Taps the second row, "Tie a Knot", and checks the player is started with its paths. */
    static void assertSecondRowTapPlaysIt(Activity activity, ListView list) {
        // Position 1 with the adapter's id, as a real tap on the second row would pass them.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), started.getComponent().getClassName());
        // Spaces arrive as %20, the form the server's URLs use.
        assertEquals("https://content.example/Tie%20a%20Knot.mp4", started.getStringExtra("contentpath"));
        assertEquals("https://content.example/Tie%20a%20Knot.png", started.getStringExtra("previewpath"));
    }
}
