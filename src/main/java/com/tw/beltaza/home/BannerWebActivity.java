/*
 * Opens a web page in a WebView inside the activity, under a toolbar whose back icon closes the
 * screen. onCreate sets the settings and client before loading the url extra. onBackPressed uses
 * the same webView field to step back through the pages visited.
 */
package com.tw.beltaza.home;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.tw.beltaza.R;
import com.tw.beltaza.base.BaseActivity;
import com.tw.beltaza.util.Utility;

/**
 * Shows a home banner's web target (extra "url") inside the app; links stay in the view and back
 * walks the page history before closing.
 */
public class BannerWebActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_8C3517));
        setContentView(R.layout.activity_banner_web);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.btn_nav_back_white);
        toolbar.setNavigationOnClickListener(v -> finish());

        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        // Scripts and DOM storage are enabled before loading so pages relying on them work; a
        // plain WebViewClient keeps navigations in this view instead of handing them to another
        // app.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // Without a url extra nothing is loaded and the page stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press before onCreate has assigned webView; with no page
        // history, back finishes the activity.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
