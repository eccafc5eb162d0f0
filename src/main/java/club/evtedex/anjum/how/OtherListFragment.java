/*
 * Fragment form of the content list: it fetches the same JSON array, shows it through
 * MyCustomAdapter and opens VideoPlayActivity when a row is tapped. fetchData creates a fresh list
 * and an adapter over it, queues the request and returns the still-empty list. The success handler
 * later fills that list, makes it the contentsList field and binds that adapter. The runnable
 * posted in onCreateView binds a second adapter over the same returned list right away, so the
 * view shows no rows until the response arrives and replaces it. Both listeners hide the refresh
 * spinner.
 */
package club.evtedex.anjum.how;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OtherListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

    ListView contentListView;
    ImageView viewContentImg;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Read by the click listener at tap time, so taps index whichever list was last assigned by
     * the success handler or the posted runnable.
     */
    private List<AllContents> contentsList = new ArrayList<>();

    public OtherListFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_other_list, container, false);

        contentListView = rootView.findViewById(R.id.mycontentlist);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);

        /*
         * Showing Swipe Refresh animation on fragment create
         * As animation won't start right away, post runnable is used
         */
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {

                swipeRefreshLayout.setRefreshing(true);
                // making http call and fetching content json
                contentsList = fetchData();
                MyCustomAdapter customAdapter = new MyCustomAdapter(getActivity(),contentsList);

                contentListView.setAdapter(customAdapter);
            }
        });

        // Registered once here; the setAdapter calls that fetchData makes later leave this
        // listener on the list view.
        contentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                intent.putExtra("contentid",contentsList.get(position).getContentId());
                intent.putExtra("contentpath",contentsList.get(position).getContentPath());
                intent.putExtra("previewpath",contentsList.get(position).getPreviewPath());
                startActivity(intent);
            }
        });
        return rootView;
    }

    /**
     * This method is called when swipe refresh is pulled down
     */
    @Override
    public void onRefresh() {
        // The returned list is dropped because the success handler assigns contentsList itself.
        fetchData();
    }
    /**
     * Starts the request and returns its target list immediately. The list is empty on return; a
     * later success response fills it and binds it to the list view.
     */
    public List<AllContents> fetchData(){
        swipeRefreshLayout.setRefreshing(true);
        // A new list per call means overlapping fetches fill separate lists, and whichever
        // response arrives last becomes contentsList; it also means no clear is needed before the
        // loop.
        final List<AllContents> loadedContentsList = new ArrayList<>();
        // Built while the fragment is attached; getActivity() is null if the response comes later.
        final MyCustomAdapter customAdapter = new MyCustomAdapter(getActivity(), loadedContentsList);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("https://content.example/app/content.php", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                for (int i = 0; i< response.length();i++){
                    try {

                        AllContents allContents = new AllContents();
                        JSONObject obj = (JSONObject) response.get(i);
                        allContents.setContentTitle(obj.getString("title"));
                        allContents.setPreviewPath(obj.getString("preview"));
                        allContents.setContentPath(obj.getString("contentpath"));

                        loadedContentsList.add(allContents);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }


                contentsList = loadedContentsList;
                contentListView.setAdapter(customAdapter);

                swipeRefreshLayout.setRefreshing(false);


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("Error",error);
                // On error the previously bound list stays on screen; after a first fetch that
                // fails, that is the empty list.
                swipeRefreshLayout.setRefreshing(false);

            }
        });

        AppController.getInstance().addToRequestQueue(jsonArrayRequest);
        return loadedContentsList;
    }

}
