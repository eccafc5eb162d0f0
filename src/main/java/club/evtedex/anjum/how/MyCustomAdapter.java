/*
 * Adapts a list of content items to ListView rows, each inflated from custome_list with a title
 * and a preview image. The image is fetched by Volley's NetworkImageView through AppController's
 * shared ImageLoader. The adapter keeps the caller's list reference, so the count and rows follow
 * that list's current contents whenever the list view asks.
 */
package club.evtedex.anjum.how;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

public class MyCustomAdapter extends BaseAdapter {

    public List<AllContents> allContentsList;

    Context ct;

    ImageLoader imageLoader = AppController.getInstance().getImageLoader();

    public MyCustomAdapter(Activity context, List<AllContents> contentsList){
        allContentsList = contentsList;
        ct = context;
        // Field initializers, including inflater = null declared further down, run before this
        // constructor body, so the inflater set here is the one getView uses.
        inflater = (LayoutInflater) ct
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return allContentsList.size();
    }

    @Override
    public Object getItem(int i) {
        return allContentsList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0; the click listeners in this code look items up by position
        // instead.
        return 0;
    }
    private LayoutInflater inflater = null;

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        HowItemView holder = new HowItemView();
        // A new row and holder are built on every call; the recycled view argument is not reused.
        View rowView = inflater.inflate(R.layout.custome_list, null);

        imageLoader = AppController.getInstance().getImageLoader();

        holder.contentTitle = rowView.findViewById(R.id.txtContentTitle);
        holder.previewImage = rowView.findViewById(R.id.thumbnail);

        AllContents allContents = allContentsList.get(position);

        holder.contentTitle.setText(allContents.getContentTitle());

        // NetworkImageView requests the preview URL through the loader and shows the image once it
        // arrives.
        holder.previewImage.setImageUrl(allContents.getPreviewPath(),imageLoader);

        return rowView;
    }
    public class HowItemView{
        TextView contentTitle;
        NetworkImageView previewImage;
    }
}
