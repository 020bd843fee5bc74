package com.tw.beltaza.util;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tw.beltaza.MainActivity;
import com.tw.beltaza.R;
import com.tw.beltaza.base.BaseActivity;

/**
 * Shows the page of the "url" extra (push or deep link of type web, the member centre). Links stay
 * in the view; back goes back in its history first. Opened from WelcomeActivity ("welcome" extra),
 * leaving it goes on to MainActivity, since the splash has finished.
 */
public class WebViewActivity extends BaseActivity {

    private WebView webView;
    private String welcome;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        welcome = getIntent().getStringExtra("welcome");
        webView = findViewById(R.id.util_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        if ("welcome".equals(welcome)) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onBackPressed();
    }
}
