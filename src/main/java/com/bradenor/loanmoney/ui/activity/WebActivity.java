/*
 * Shows a web page in a WebView for an authentication step and reports the outcome to the screen
 * that started it. onCreate reads the "URL" and "title" extras, titles the screen with the title
 * plus "认证", and turns on JavaScript and DOM storage. It loads the URL only when the URL has an
 * http or https scheme. The WebViewClient set last watches main-frame requests: a URL containing
 * "success" or "warn" ends the activity with a result, and any other URL loads as usual. The back
 * key steps back through the WebView history before it closes the screen.
 */
package com.bradenor.loanmoney.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradenor.loanmoney.R;
import com.bradenor.loanmoney.base.BaseActivity;

import java.util.Map;
import java.util.Objects;

public class WebActivity extends BaseActivity {
    @BindView(R.id.web)
    WebView webView;
    @BindView(R.id.title)
    TextView title;
    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String url = intent.getStringExtra("URL");
        String title1 = intent.getStringExtra("title");
        // A missing "title" extra is joined as the text "null", so the screen would read "null认证";
        // callers pass both extras.
        title.setText(title1+"认证");
        webView.getSettings().setJavaScriptEnabled(true);  //设置支持js
        webView.getSettings().setBlockNetworkImage(false);    //允许加载网络图片
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//允许js自动打开窗口
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//允许HTTP和HTTPS混合内容
        }
        webView.getSettings().setDomStorageEnabled(true);  //设置开启DOM
        webView.setVerticalScrollBarEnabled(false);        //关闭WebView垂直滚动条
        webView.setHorizontalScrollBarEnabled(false);      //关闭WebView的水平滚动条
        // isWebUrl guards loadUrl: a null URL, or one with any scheme other than http or https,
        // leaves the WebView blank.
        if (isWebUrl(url)) {
            webView.loadUrl(url);                          //加载网页
        }

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(url.contains("success")){
                    Log.e("TAG", "shouldOverrideUrlLoading: "+url);
                    Intent intent = new Intent(WebActivity.this, MainActivity.class);
                    startActivity(intent);
                    return true;
                }else {
                    return false;
                }
            }
        });

        //http/https请求重新包装后交给默认处理；根据url结果返回认证状态
        webView.setWebViewClient(new WebViewClient(){
            // Only the page itself tells the result: its images, scripts and frames load as they
            // are. The page's request goes through the default implementation, which hands the
            // URL string to the String overload below, where success and warn are detected.
            @SuppressLint("NewApi")
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, final WebResourceRequest request) {
                if (request != null && !request.isForMainFrame()) {
                    return null;
                }
                // requireNonNull throws a NullPointerException here if a main-frame URL has no
                // scheme at all.
                if (request != null && request.getUrl() != null) {
                    String scheme = Objects.requireNonNull(request.getUrl().getScheme()).trim();
                    if (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")) {
                        // The request is passed on as a wrapper. Its getUrl re-parses the same URL
                        // string and its isRedirect always reports false. The method, headers,
                        // gesture and main-frame flag come from the original request.
                        return super.shouldInterceptRequest(view, new WebResourceRequest() {
                            @Override
                            public Uri getUrl() {
                                return Uri.parse(request.getUrl().toString());
                            }

                            @Override
                            @SuppressLint("NewApi")
                            public boolean isForMainFrame() {
                                return request.isForMainFrame();
                            }

                            @Override
                            @SuppressLint("NewApi")
                            public boolean hasGesture() {
                                return request.hasGesture();
                            }

                            @Override
                            public boolean isRedirect() {
                                return false;
                            }

                            @Override
                            @SuppressLint("NewApi")
                            public String getMethod() {
                                return request.getMethod();
                            }

                            @Override
                            @SuppressLint("NewApi")
                            public Map<String, String> getRequestHeaders() {
                                return request.getRequestHeaders();
                            }
                        });
                    }
                }
                // A null request, and main-frame requests with a scheme other than http or https,
                // reach the default implementation unchanged.
                return super.shouldInterceptRequest(view, request);
            }
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // The URL is checked by substring, and "success" is tested first, so a URL
                // containing both words reports success. Result code 0 carries "已认证" and code 1
                // carries the retry message. The intent names MainActivity, but setResult only
                // returns it as result data to the caller.
                Intent intent = new Intent(WebActivity.this, MainActivity.class);
                if(url.contains("success")){
                    intent.putExtra("result","已认证");
                    setResult(0,intent);
                    finish();
                }else if (url.contains("warn")){
                    intent.putExtra("result","认证失败，请重新认证");
                    setResult(1,intent);
                    finish();
                }
                Log.e("TAG", "shouldInterceptRequest: "+url );
                return super.shouldInterceptRequest(view, url);
            }
        });
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url.trim()).getScheme();
        return scheme != null && (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) //表示按返回键
        {
            // A back press first undoes one page of WebView history, and only on the first page
            // does it close the screen.
            if(webView.canGoBack()) //表示按返回键时的操作
            {
                webView.goBack();   //后退
                return true;
            }else {
                finish();
            }

        }
        // Back is handled here; other keys (volume and the like) keep their default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
