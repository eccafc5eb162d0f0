/*
 * Launches VideoPlayActivity with the two extras a row tap passes and checks that the video view
 * plays the content path and that a banner AdView is the first child of the banner container.
 */
package club.evtedex.anjum.how;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {
    @Test
    public void playsTheContentPathUnderTheBanner() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("contentpath", "https://content.example/Tie%20a%20Knot.mp4")
                .putExtra("previewpath", "https://content.example/Tie%20a%20Knot.png");

        // setup takes the activity through create, start and resume, so playback must have begun
        // by the next lines.
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();

        VideoView video = (VideoView) activity.findViewById(R.id.videoPlayid);
        // The URI is compared as passed, still percent-encoded.
        assertEquals("https://content.example/Tie%20a%20Knot.mp4", shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());
        assertTrue(((LinearLayout) activity.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
    }
}
