/*
 * Shows Config.HOME_URL in a full-screen WebView with a JavaScript bridge named "Android",
 * optionally starts push, and plays the sounds the page asks for. onCreate loads one SoundPool
 * sample for each SOUND constant, from the raw resource with that constant's lowercased name. It
 * then starts run on the main looper. run drains JsInterface.sounds and reposts itself every 100
 * ms until onDestroy removes it and releases the pool.
 */
package kor.ebest.app.hts.com.sci;

import android.app.Activity;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.onesignal.OneSignal;

import java.util.Locale;

public class MainActivity extends Activity implements Runnable {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Pool sample ids, indexed by SOUND ordinal.
     */
    private final int[] soundIds = new int[SOUND.values().length];
    SoundPool soundPool;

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

        soundPool = new SoundPool.Builder().build();
        for (SOUND s : SOUND.values()) {
            // Locale.ROOT keeps the lowercased resource name the same under any device locale.
            soundIds[s.ordinal()] = soundPool.load(this, getResources().getIdentifier(s.name().toLowerCase(Locale.ROOT), "raw", getPackageName()), 1);
        }
        handler.post(this);
    }

    // Plays the sounds that the page queued through JsInterface.playSound, in order.
    @Override
    public void run() {
        while (!JsInterface.sounds.isEmpty()) {
            // remove(0) takes the oldest request first; the arguments give full left and right
            // volume, priority 1, no looping and normal rate.
            soundPool.play(soundIds[JsInterface.sounds.remove(0).ordinal()], 1, 1, 1, 0, 1);
        }
        handler.postDelayed(this, 100);
    }

    @Override
    protected void onDestroy() {
        // Stopping the loop before release keeps run from playing on a released pool.
        handler.removeCallbacks(this);
        soundPool.release();
        super.onDestroy();
    }
}
