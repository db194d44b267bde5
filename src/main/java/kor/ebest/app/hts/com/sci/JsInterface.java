/*
 * Bridges JavaScript in a WebView to native actions through @JavascriptInterface methods. Login
 * and logout set or delete the OneSignal tag "userIdx". userLogin also sets the static bDemo flag,
 * which trialClose reads, so trialClose exits the process only after a login as "htsdemo".
 * playSound appends to a static list shared by all instances. UI work is posted to the WebView's
 * thread.
 */
package kor.ebest.app.hts.com.sci;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.onesignal.OneSignal;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class JsInterface {
    private Context context;
    private WebView webView;
    /**
     * Static, so every instance appends to the same list, and playSound never removes entries.
     */
    public static ArrayList<SOUND> sounds = new ArrayList<SOUND>();
    public static boolean bDemo;

    public JsInterface(Context context, WebView webView) {
        this.context    = context;
        this.webView    = webView;
    }

    @JavascriptInterface
    public void userLogin(String id) {
        // compareTo returns zero only for an exact, case-sensitive match. A null id throws before
        // the tag is sent.
        if (id.compareTo("htsdemo") == 0) bDemo = true;
        else bDemo = false;
        OneSignal.sendTag("userIdx", id);
    }

    @JavascriptInterface
    public void userLogout() {
        OneSignal.deleteTag("userIdx");
    }

    @JavascriptInterface
    public void forceLogout() {
        OneSignal.deleteTag("userIdx");
    }

    @JavascriptInterface
    public String getPlayerId() {
        return OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId();
    }

    @JavascriptInterface
    public void closeApp() {
        System.exit(0);
    }

    // Queues the sound for the given index; unknown indices are ignored
    @JavascriptInterface
    public void playSound(int index) {
        // Indices follow SOUND declaration order, for example 6 gives BUYFILL and 11 gives
        // CANCELORDER.
        switch (index) {
            case 0: sounds.add(SOUND.WELCOME); break;
            case 1: sounds.add(SOUND.MARKETEND); break;
            case 2: sounds.add(SOUND.FAIL); break;
            case 3: sounds.add(SOUND.WARNING); break;
            case 4: sounds.add(SOUND.MONEYIO); break;
            case 5: sounds.add(SOUND.CHAT); break;
            case 6: sounds.add(SOUND.BUYFILL); break;
            case 7: sounds.add(SOUND.BUYORDER); break;
            case 8: sounds.add(SOUND.SELLFILL); break;
            case 9: sounds.add(SOUND.SELLORDER); break;
            case 10: sounds.add(SOUND.MOVEORDER); break;
            case 11: sounds.add(SOUND.CANCELORDER); break;
        }
    }

    @JavascriptInterface
    public void trialClose() {
        if (bDemo) closeApp();
    }

    @JavascriptInterface
    public void showMessage(String msg) {
        // Bridge calls run off the UI thread, so the toast is posted to the WebView's thread.
        webView.post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
    }

    @JavascriptInterface
    public void clearCache() {
        webView.post(() -> webView.clearCache(true));
    }
}
