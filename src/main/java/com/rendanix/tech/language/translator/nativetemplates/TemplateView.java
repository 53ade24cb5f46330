package com.rendanix.tech.language.translator.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Shows one native ad (headline, body and call to action) in the ads SDK's own ad view. It stays
 * hidden until setNativeAd puts an ad into it.
 */
public class TemplateView extends FrameLayout {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        UnifiedNativeAdView adView = new UnifiedNativeAdView(getContext());
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        TextView headline = new TextView(getContext());
        TextView body = new TextView(getContext());
        TextView callToAction = new TextView(getContext());
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
        content.addView(headline);
        content.addView(body);
        content.addView(callToAction);
        adView.addView(content);
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setNativeAd(nativeAd);
        removeAllViews();
        addView(adView);
        setVisibility(VISIBLE);
    }
}
