/*
 * Shows a swipe-refreshable list of content items fetched over HTTP as a JSON array, with an
 * Audience Network banner below it. onCreate binds the views, loads the banner and posts a
 * runnable that shows the spinner and calls fetchData; onRefresh calls fetchData again. fetchData
 * queues a Volley request through AppController's shared queue. On success it rebuilds
 * contentsList, binds a fresh MyCustomAdapter and sets an item listener that opens
 * VideoPlayActivity with the tapped item's extras. Either outcome hides the spinner.
 */
package club.evtedex.anjum.how;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{
    ListView contentListView;
    ImageView viewContentImg;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Shared by the success handler, which refills it, and the click listener, which indexes it by
     * row position, so taps resolve against the most recently parsed response.
     */
    private List<AllContents> contentsList = new ArrayList<>();
    private AdView adView;
    private String addBannerBottomId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Initializes the Audience Network SDK before the AdView below is created and asked to
        // load.
        AudienceNetworkAds.initialize(this);

       addBannerBottomId = getResources().getString(R.string.adUnitId);



        contentListView = (ListView) findViewById(R.id.mycontentlist);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        viewContentImg  = (ImageView) findViewById(R.id.thumbnail);
        swipeRefreshLayout.setOnRefreshListener(this);

        /*
		 * Showing Swipe Refresh animation on activity create
		 * As animation won't start on onCreate, post runnable is used
		 */
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {

                swipeRefreshLayout.setRefreshing(true);

                // making http call and fetching content json
                fetchData();
            }
        });



        // Facebook adView init

       adView = new AdView(this, addBannerBottomId, AdSize.BANNER_HEIGHT_50);

        // The cast requires banner_container to be a LinearLayout in activity_main.
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

        adContainer.addView(adView);

        adView.loadAd();

    }
    /**
     * This method is called when swipe refresh is pulled down
     */
    @Override
    public void onRefresh() {
        fetchData();
    }

void fetchData(){
    // Set here as well as in the posted runnable, so a direct call also shows progress until one
    // of the listeners clears it.
    swipeRefreshLayout.setRefreshing(true);
    JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("https://content.example/app/content.php", new Response.Listener<JSONArray>() {
        @Override
        public void onResponse(JSONArray response) {

            // Clearing the same list object makes a refresh replace the earlier items instead of
            // appending to them.
            contentsList.clear();
            for (int i = 0; i< response.length();i++){
                try {

                    AllContents allContents = new AllContents();
                    JSONObject obj = (JSONObject) response.get(i);
                    // If any of the three keys is missing, getString throws, the half-filled item
                    // is never added and the loop moves on; for example, 5 objects with one
                    // lacking preview yield 4 rows.
                    allContents.setContentTitle(obj.getString("title"));
                    allContents.setPreviewPath(obj.getString("preview"));
                    allContents.setContentPath(obj.getString("contentpath"));

                    contentsList.add(allContents);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            MyCustomAdapter customAdapter = new MyCustomAdapter(MainActivity.this,contentsList);

            contentListView.setAdapter(customAdapter);
            contentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(MainActivity.this, VideoPlayActivity.class);
                    // These extra keys must match the ones VideoPlayActivity reads from its
                    // intent.
                    intent.putExtra("contentid",contentsList.get(i).getContentId());
                    intent.putExtra("contentpath",contentsList.get(i).getContentPath());
                    intent.putExtra("previewpath",contentsList.get(i).getPreviewPath());
                    startActivity(intent);
                }
            });
            swipeRefreshLayout.setRefreshing(false);


        }
    }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            VolleyLog.d("Error",error);
            swipeRefreshLayout.setRefreshing(false);

        }
    });

    // Volley delivers both listeners on the main thread, so they may touch the views directly.
    AppController.getInstance().addToRequestQueue(jsonArrayRequest);
}

}
