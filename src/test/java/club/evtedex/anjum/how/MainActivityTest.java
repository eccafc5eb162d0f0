/*
 * Tests MainActivity under Robolectric against a local content server that serves a temporary
 * folder. Before each test three videos are written, the server is started on that folder, the
 * activity is launched and its first load is awaited; after each test the server is stopped. The
 * tests cover the rows shown, a tap starting the player, the banner's room, and refresh with new
 * files or a stopped server.
 */
package club.evtedex.anjum.how;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.facebook.ads.AdView;

import contentserver.ContentServer;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder served = new TemporaryFolder();
    private ContentServer server;
    private MainActivity activity;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ListView list;

    @Before
    public void launch() throws Exception {
        TestContent.addVideo(served.getRoot(), "Boil an Egg", true);
        // Has no .png, so the server lists it without a preview; the expected titles leave it out.
        TestContent.addVideo(served.getRoot(), "No Preview", false);
        TestContent.addVideo(served.getRoot(), "Tie a Knot", true);
        server = new ContentServer(served.getRoot());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        swipeRefreshLayout = (SwipeRefreshLayout) activity.findViewById(R.id.swipe_refresh_layout);
        list = (ListView) activity.findViewById(R.id.mycontentlist);
        // Waits until the spinner stops, so each test starts from a loaded list.
        TestContent.waitUntilLoaded(swipeRefreshLayout);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void listsCompleteEntriesAndPlaysATappedRow() {
        assertEquals(Arrays.asList("Boil an Egg", "Tie a Knot"), TestContent.shownTitles(list));
        TestContent.assertSecondRowTapPlaysIt(activity, list);
    }

    @Test
    public void loadedBannerLeavesTheListItsRoom() {
        AdView banner = (AdView) ((LinearLayout) activity.findViewById(R.id.banner_container)).getChildAt(0);
        assertEquals(activity.getString(R.string.adUnitId), banner.getPlacementId());
        assertNotNull(banner.getBackground());
        // The banner must be laid out with a positive height and the list must still be taller
        // than it.
        assertTrue(list.getHeight() > banner.getHeight() && banner.getHeight() > 0);
    }

    @Test
    public void refreshShowsTheCurrentEntriesOnce() throws Exception {
        // Added after launch, so it only shows up once onRefresh reloads; the expected list, in
        // file-name order, has it once.
        TestContent.addVideo(served.getRoot(), "Make Tea", true);
        activity.onRefresh();
        TestContent.waitUntilLoaded(swipeRefreshLayout);
        assertEquals(Arrays.asList("Boil an Egg", "Make Tea", "Tie a Knot"), TestContent.shownTitles(list));
    }

    @Test
    public void failedRefreshStopsTheSpinnerAndKeepsTheRows() throws Exception {
        server.stop();
        activity.onRefresh();
        TestContent.waitUntilLoaded(swipeRefreshLayout);
        assertFalse(swipeRefreshLayout.isRefreshing());
        assertEquals(Arrays.asList("Boil an Egg", "Tie a Knot"), TestContent.shownTitles(list));
    }
}
