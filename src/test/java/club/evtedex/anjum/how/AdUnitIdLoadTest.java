/*
 * Checks that AdUnitIdLoad returns the expected fixed banner ad unit ID.
 */
package club.evtedex.anjum.how;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdUnitIdLoadTest {
    @Test
    public void returnsTheBannerAdUnitId() {
        assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdUnitIdLoad().getAdUnitId());
    }
}
