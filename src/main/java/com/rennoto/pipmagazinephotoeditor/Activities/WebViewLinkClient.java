/*
 * Keeps http and https pages inside WebActivity's WebView and hands any other scheme, such as a
 * mailto: link, to an external app with ACTION_VIEW. Load errors appear as a short toast showing
 * the error description.
 */
package com.rennoto.pipmagazinephotoeditor.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class WebViewLinkClient extends WebViewClient {

    final WebActivity webActivity;

    WebViewLinkClient(WebActivity activity){
        webActivity=activity;
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        Toast.makeText(webActivity, description, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {

        // non-web links are handed to another app
        if (!url.startsWith("http:") && !url.startsWith("https:")) {
        	// The prefix check is case-sensitive, so "HTTPS:" URLs also land here.
        	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			try {
				webActivity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				// No installed app handles this scheme, so the link does nothing.
			}
			// Returning true stops the WebView from loading the URL itself, even when no app took
			// the intent.
			return true;
        }
        
      return false;
    }
}
