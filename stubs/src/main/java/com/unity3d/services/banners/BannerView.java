package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the Unity Ads SDK's banner: load() shows an amber placeholder marked "Ad" at the
 * banner's size. No network, no real ad.
 */
public class BannerView extends TextView {
    private final UnityBannerSize size;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.size = size;
    }

    public void load() {
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(Math.round(size.getWidth() * density),
                Math.round(size.getHeight() * density)));
        setBackgroundColor(0xFFFFE082);
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
        setText("Ad");
    }
}
