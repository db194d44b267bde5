/*
 * Robolectric tests that drive the bridge the activity registers. start builds MainActivity
 * through its lifecycle and takes the "Android" interface from the WebView that onCreate set as
 * content. The tests check the home load, the login tag and demo flag, sound playback, toasts,
 * cache clearing and the two exit paths. exitStatus replaces the security manager so that
 * System.exit throws instead of ending the test JVM.
 */
package kor.ebest.app.hts.com.sci;

import static org.junit.Assert.*;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import com.onesignal.OneSignal;
import java.lang.reflect.Field;
import java.security.Permission;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JsInterfaceTest {
    private MainActivity activity;
    private WebView webView;

    // Starts the app as Android does and gives the bridge that it put on its WebView.
    private JsInterface start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setContentView puts the WebView as the only child of the content frame, so it is child
        // 0.
        webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (JsInterface) shadowOf(webView).getJavascriptInterface("Android");
    }

    @Test
    public void startLoadsHomeWithBridge() {
        assertNotNull(start());
        assertEquals(Config.HOME_URL, shadowOf(webView).getLastLoadedUrl());
        assertEquals(Config.USER_AGENT, webView.getSettings().getUserAgentString());
    }

    @Test
    public void userLoginSetsDemoModeAndTag() {
        JsInterface js = start();
        // "htsdemo" turns bDemo on and any other name turns it off, while both names are stored
        // under the userIdx tag.
        js.userLogin("htsdemo");
        assertTrue(JsInterface.bDemo);
        assertEquals("htsdemo", OneSignal.tags.get("userIdx"));
        js.userLogin("kim");
        assertFalse(JsInterface.bDemo);
        assertEquals("kim", OneSignal.tags.get("userIdx"));
    }

    @Test
    public void logoutsDropUserTag() {
        JsInterface js = start();
        js.userLogin("kim");
        js.userLogout();
        assertNull(OneSignal.tags.get("userIdx"));
        js.userLogin("kim");
        js.forceLogout();
        assertNull(OneSignal.tags.get("userIdx"));
    }

    @Test
    public void getPlayerIdGivesIdThatStartRegistered() {
        assertNotNull(start().getPlayerId());
    }

    @Test
    public void closeAppExitsWithZero() {
        // closeApp is expected to call System.exit(0), which exitStatus reports as "0".
        assertEquals("0", exitStatus(start()::closeApp));
    }

    @Test
    public void playSoundPlaysQueuedSoundOnly() throws Exception {
        JsInterface js = start();
        js.playSound(6);
        js.playSound(12);
        // Advancing 100 ms reaches the delayed repost of MainActivity.run, which drains the queue
        // into the pool.
        ShadowLooper.idleMainLooper(100, MILLISECONDS);
        ShadowSoundPool pool = shadowOf(activity.soundPool);
        // Every raw resource is checked: the two calls together must give exactly one playback of
        // buyfill and none of any other sound.
        for (Field raw : R.raw.class.getFields()) {
            int plays = pool.getResourcePlaybacks(raw.getInt(null)).size();
            assertEquals(raw.getName(), raw.getName().equals("buyfill") ? 1 : 0, plays);
        }
        assertTrue(JsInterface.sounds.isEmpty());
    }

    @Test
    public void showMessageShowsToast() {
        start().showMessage("Order filled");
        // Idling runs any work that showMessage posted to the main thread before the toast is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("Order filled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearCacheClearsDiskCacheOnUiThread() {
        start();
        // A separate WebView isolates this bridge's clearCache from the home page's view.
        WebView own = new WebView(activity);
        activity.addContentView(own, new ViewGroup.LayoutParams(1, 1));
        new JsInterface(activity, own).clearCache();
        // Nothing is cleared yet, which shows that clearCache posts the work to the UI thread
        // instead of clearing at once.
        assertFalse(shadowOf(own).wasClearCacheCalled());
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(own).didClearCacheIncludeDiskFiles());
    }

    @Test
    public void trialCloseExitsForDemoUserOnly() {
        JsInterface js = start();
        js.userLogin("kim");
        // For a non-demo user, trialClose returns without exiting, so the result is null.
        assertNull(exitStatus(js::trialClose));
        js.userLogin("htsdemo");
        assertEquals("0", exitStatus(js::trialClose));
    }

    // The status that the call gave System.exit, or null where it did not exit.
    private static String exitStatus(Runnable call) {
        System.setSecurityManager(new SecurityManager() {
            // Allowing every other permission lets the finally block set the manager back to null.
            @Override public void checkPermission(Permission permission) {}
            // The exit status becomes the exception message, e.g. exit(0) gives "0".
            @Override public void checkExit(int status) { throw new SecurityException("" + status); }
        });
        try {
            call.run();
            return null;
        } catch (SecurityException e) {
            return e.getMessage();
        } finally {
            System.setSecurityManager(null);
        }
    }
}
