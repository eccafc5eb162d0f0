/*
 * Runs the list checks on OtherListFragment hosted in a plain FragmentActivity. The fragment is
 * added to the activity's content view, the first load is awaited, the titles and a tap on the
 * second row are checked, then a refresh must show a newly added file once. Last a refresh is
 * started and the fragment removed before the wait, so that load ends after the fragment is gone.
 */
package club.evtedex.anjum.how;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import contentserver.ContentServer;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtherListFragmentTest {
    @Rule
    public TemporaryFolder served = new TemporaryFolder();

    @Test
    public void listsTapsAndRefreshesInsideAFragmentActivity() throws Exception {
        TestContent.addVideo(served.getRoot(), "Boil an Egg", true);
        TestContent.addVideo(served.getRoot(), "Tie a Knot", true);
        ContentServer server = new ContentServer(served.getRoot());
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            OtherListFragment fragment = new OtherListFragment();
            // commitNow attaches the fragment at once, so its views can be found on the next
            // lines.
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            SwipeRefreshLayout swipeRefreshLayout = activity.findViewById(R.id.swipe_refresh_layout);
            ListView list = activity.findViewById(R.id.mycontentlist);
            TestContent.waitUntilLoaded(swipeRefreshLayout);

            assertEquals(Arrays.asList("Boil an Egg", "Tie a Knot"), TestContent.shownTitles(list));

            TestContent.assertSecondRowTapPlaysIt(activity, list);

            TestContent.addVideo(served.getRoot(), "Make Tea", true);
            fragment.onRefresh();
            TestContent.waitUntilLoaded(swipeRefreshLayout);

            assertEquals(Arrays.asList("Boil an Egg", "Make Tea", "Tie a Knot"), TestContent.shownTitles(list));

            fragment.onRefresh();
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
            // Still waits on the removed fragment's spinner, letting the pending load run to its
            // end.
            TestContent.waitUntilLoaded(swipeRefreshLayout);
        } finally {
            server.stop();
        }
    }
}
