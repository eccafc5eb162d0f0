/*
 * Plays the video at the URL passed in the contentpath extra in a VideoView with standard playback
 * controls. An Audience Network banner, using the adUnitId string resource, is loaded into
 * banner_container above it. All setup happens in onCreate, and the banner starts loading before
 * playback begins.
 */
package club.evtedex.anjum.how;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class VideoPlayActivity extends AppCompatActivity {
    ImageView details;
    Bitmap image;
    TextView title, mytime;
    VideoView videoView;
    private AdView adView;
    private String addBannerBottomId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);

        addBannerBottomId = getResources().getString(R.string.adUnitId);

        // Facebook adView init

        adView = new AdView(this, addBannerBottomId, AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

        adContainer.addView(adView);

        adView.loadAd();

        videoView = (VideoView) findViewById(R.id.videoPlayid);
        String contentid = getIntent().getStringExtra("contentid");
        String previewPath = getIntent().getStringExtra("previewpath");
        String loadUrl = getIntent().getStringExtra("contentpath");

                  // Uri.parse throws on a null string, so this screen needs the contentpath extra
                  // that the list screens put in the intent.
                  Uri uri = Uri.parse(loadUrl);

                videoView.setVideoURI(uri);

                MediaController mediaController = new MediaController(this);

                mediaController.setAnchorView(videoView);

                videoView.setMediaController(mediaController);

                // VideoView holds the start request until the stream is prepared, so calling it
                // right after setting the URI is enough.
                videoView.start();

    }
}
