// Stand-in for the Audience Network ad service, which is not rebuilt here: the banner is a plain
// solid bar, full width and as high as its AdSize, that shows once it is loaded. Nothing is fetched.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        float density = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(adSize.getHeight() * density)));
    }

    public String getPlacementId() {
        return placementId;
    }

    /**
     * Only colors the view; the real loadAd requests an ad over the network.
     */
    public void loadAd() {
        setBackgroundColor(Color.rgb(66, 103, 178));
    }
}
