package club.evtedex.anjum.how;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;
import android.widget.TextView;

import contentserver.ContentServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (mvn -q test -Dtest=AppLauncher): serves stubs/sample with the content stand-in,
 * launches MainActivity as a device would and prints each row shown: its title and preview path.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        // Started before the activity, because setup already begins the first content load.
        ContentServer server = new ContentServer(new File("stubs/sample"));
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            TestContent.waitUntilLoaded((SwipeRefreshLayout) activity.findViewById(R.id.swipe_refresh_layout));
            ListView list = (ListView) activity.findViewById(R.id.mycontentlist);
            // Only rows laid out as children are printed, not every entry of the adapter.
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView title = (TextView) list.getChildAt(i).findViewById(R.id.txtContentTitle);
                // Child i shows adapter position firstVisible + i, so after scrolling by three,
                // child 0 is position 3.
                AllContents row = (AllContents) list.getItemAtPosition(list.getFirstVisiblePosition() + i);
                System.out.println(title.getText() + "  " + row.getPreviewPath());
            }
        } finally {
            server.stop();
        }
    }
}
