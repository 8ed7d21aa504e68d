/*
 * Full-screen activity that loads one fixed remote page into a WebView with JavaScript enabled,
 * with page navigation handled by a WebViewLinkClient.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.rennoto.pipmagazinephotoeditor.R;

public class WebActivity extends AppCompatActivity {

    private WebView privacyPolicyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_web);

        privacyPolicyView = (WebView) findViewById(R.id.wvPrivacyPolicy);

        WebSettings webSettings = privacyPolicyView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The client is set before loadUrl, so the very first load already goes through it.
        privacyPolicyView.setWebViewClient(new WebViewLinkClient(this));
        privacyPolicyView.loadUrl("https://app-vendor.example/admin/policy.html");
    }
}
