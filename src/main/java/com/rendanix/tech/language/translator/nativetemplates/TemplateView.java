package com.rendanix.tech.language.translator.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Shows one native ad's headline in the ads SDK's own ad view. It stays hidden until setNativeAd
 * puts an ad into it.
 */
public class TemplateView extends FrameLayout {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        UnifiedNativeAdView adView = new UnifiedNativeAdView(getContext());
        TextView headline = new TextView(getContext());
        headline.setText(nativeAd.getHeadline());
        adView.addView(headline);
        adView.setHeadlineView(headline);
        adView.setNativeAd(nativeAd);
        removeAllViews();
        addView(adView);
        setVisibility(VISIBLE);
    }
}
