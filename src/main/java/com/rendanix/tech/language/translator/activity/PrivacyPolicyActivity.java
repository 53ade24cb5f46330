/*
 * Shows the privacy policy screen that the splash screen opens until the user accepts. Tapping the
 * start button stores acceptance in SharedPrefs and opens MainActivity; the splash screen checks
 * that stored flag to skip this screen on later launches. The underlined link opens the policy
 * address held in a string resource. A native ad is requested afresh here, and the template view
 * is revealed only once it loads.
 */
package com.rendanix.tech.language.translator.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.rendanix.tech.language.R;
import com.rendanix.tech.language.translator.SharedPrefs.SharedPrefs;
import com.rendanix.tech.language.translator.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class PrivacyPolicyActivity extends AppCompatActivity {
    @Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_privacy_policy);

            findViewById(R.id.getStarted).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Must be stored before leaving; otherwise the splash screen sends the user
                    // back here on the next launch.
                    new SharedPrefs(PrivacyPolicyActivity.this).setPrivacyPolicyLinkChecked(true);
                    Intent intent = new Intent(getBaseContext(), MainActivity.class);
                    startActivity(intent);
                    // Finishing removes this screen from the back stack, so Back from MainActivity
                    // does not return here.
                    finish();
                }
            });


            TextView linkTextView=findViewById(R.id.linkTextView);

            // Wraps the text in a u tag so that Html.fromHtml renders it underlined, like a link.
            linkTextView.setText(Html.fromHtml("<p><u>"+getResources().getString(R.string.privacyPolicyTermsAndConditions)+"</u></p>"));

            linkTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse(getResources().getString(R.string.privacyPolicy)));
                    startActivity(intent);
                }
            });
            nativeAdWork();






    }


        void nativeAdWork(){
         AdLoader adLoader = new AdLoader.Builder(this, getResources().getString(R.string.admob_native_advance_id))
                 .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                     @Override
                     public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                         TemplateView template = findViewById(R.id.my_template);
                         template.setVisibility(View.VISIBLE);
                         template.setNativeAd(unifiedNativeAd);


                     }
                 })
                 .withAdListener(new AdListener() {
                     @Override
                     public void onAdFailedToLoad(int i) {
                     }
                 })
                 .build();
         adLoader.loadAd(new AdRequest.Builder().build());
     }
}
