package kor.ebest.app.hts.com.sci;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.onesignal.OneSignal;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Config.PUSH_ENABLED) OneSignal.startInit(this).init();

        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUserAgentString(Config.USER_AGENT);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new JsInterface(this, webView), "Android");
        if (Config.CLEAR_CACHE_ON_STARTUP) webView.clearCache(true);
        setContentView(webView);
        webView.loadUrl(Config.HOME_URL);
    }
}
