package kor.ebest.app.hts.com.sci;

/**
 * Every field is a compile-time constant, so its value is copied into code that reads it; changing
 * one means rebuilding that code.
 */
public class Config {

	//---------------------------------------------
	// Website URL
	//---------------------------------------------

    // The website's hostname & homepage
    public static final String HOST     = "app.trading.example";
    /**
     * This is the login page on the same host as HOST, so keep the two in step when either
     * changes.
     */
    public static final String HOME_URL = "https://app.trading.example/mbLogin";

    public static final String USER_AGENT = "EBEST-HTS-ID-SCI";

    // Facebook page URL
    public static final String FACEBOOK_URL = "https://www.facebook.com/ExamplePage/";


	//---------------------------------------------
	// Push Notifications
	//---------------------------------------------

    // Set to 'true' to enable push notifications.
    public static final boolean PUSH_ENABLED = true;

    // Enhance the url opened in the webview when opening a notification - true to send the full (enhanced) url; false to simply open the returned url.
    public static final boolean PUSH_ENHANCE_WEBVIEW_URL = false;

    // Reload and Login with the new userId when it changes.
    public static final boolean PUSH_RELOAD_ON_USERID = false;


	//---------------------------------------------
	// App Settings
	//---------------------------------------------

    public static final boolean USE_LOCAL_HTML_FOLDER                    = false;
    public static final boolean OPEN_EXTERNAL_URLS_IN_ANOTHER_BROWSER    = false;


	//---------------------------------------------
	// App Ratings - Number of days and launches before showing a prompt.
	//---------------------------------------------

    public static final int RATE_DAYS_UNTIL_PROMPT          = 3;
    public static final int RATE_LAUNCHES_UNTIL_PROMPT      = 3;

    public static final int FACEBOOK_DAYS_UNTIL_PROMPT     = 2;
    public static final int FACEBOOK_LAUNCHES_UNTIL_PROMPT = 4;


	//---------------------------------------------
	// Misc Settings
	//---------------------------------------------

    public static final boolean IS_DEEP_LINKING_ENABLED = true;
    public static final boolean CLEAR_CACHE_ON_STARTUP = true;


    // Set to 'true' to show a simple banner ad.
    public static final boolean showBannerAd = false;

    // Set to 'true' to show a full page ad interstitial.
    public static final boolean showFullScreenAd = false;

    // If showFullScreenAd is true - display the fullscreen ad after X page loads / app launches.
    public static final int showadAfterX = 5;
}
