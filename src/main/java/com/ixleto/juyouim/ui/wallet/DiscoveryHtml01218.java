/*
 * startUpActivity puts the URL in the url extra. onCreate reads it back, uses it as the screen's
 * title and loads it in a WebView with JavaScript turned on.
 */
package com.ixleto.juyouim.ui.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixleto.juyouim.R;
import com.ixleto.juyouim.ui.base.BaseActivity;

/**
 * Shows the web page that the discovery tab opens.
 */
public class DiscoveryHtml01218 extends BaseActivity {
    private static final String EXTRA_URL = "url";

    public static void startUpActivity(Context context, String url) {
        context.startActivity(new Intent(context, DiscoveryHtml01218.class).putExtra(EXTRA_URL, url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discovery_html);
        String url = getIntent().getStringExtra(EXTRA_URL);
        initTitleBar(url);
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link clicks loading inside this WebView instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
