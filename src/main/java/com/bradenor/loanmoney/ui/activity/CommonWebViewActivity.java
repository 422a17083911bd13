/*
 * Shows a web page in an embedded WebView, taking both the page address and the bar title from the
 * launching intent's extras.
 */
package com.bradenor.loanmoney.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bradenor.loanmoney.R;
import com.bradenor.loanmoney.base.BaseActivity;

/**
 * 通用网页：标题取 "title"，网页地址取 "URL"（协议、常见问题、帮助页）
 */
public class CommonWebViewActivity extends BaseActivity {

    public static final String EXTRA_URL = "URL";
    public static final String EXTRA_TITLE = "title";

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        initTile();
        TextView title = findViewById(R.id.tv_bar_title);
        webView = findViewById(R.id.web_common);
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        // 页内链接仍在本页打开
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra(EXTRA_URL);
        // A missing URL extra leaves the page blank rather than calling loadUrl with null. The
        // title is set either way, to null text if that extra is missing too.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
