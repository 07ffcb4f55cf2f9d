/*
 * Builds an ad loader for one native ad; when its listener fires, the layout layoutId is inflated
 * as a template, filled with the headline and, if medium, the body, and made the only child of the
 * container. The container is looked up at delivery time, so the activity's layout must hold
 * containerId by then.
 */
package com.torvilio.collageframessandep.lvnyass;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Loads a native ad and shows it in a template inflated into a banner container.
 */
public class MyAdClass {
    public void nativeAdMobCalled(final Activity activity, String adUnitId, final int containerId, final int layoutId, final boolean medium) {
        new AdLoader.Builder(activity, adUnitId).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                ViewGroup container = activity.findViewById(containerId);
                View template = activity.getLayoutInflater().inflate(layoutId, container, false);
                ((TextView) template.findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
                // Only the medium template has room for the body.
                if (medium) {
                    ((TextView) template.findViewById(R.id.ad_body)).setText(nativeAd.getBody());
                }
                // Clearing first means a repeated delivery replaces the old template instead of
                // adding another.
                container.removeAllViews();
                container.addView(template);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }
}
