package com.dalbetro.japppipe;

import android.app.Activity;
import android.os.Bundle;

/**
 * The app's activity; the running instance is what the japppipe classes run their UI work on.
 */
public class ADMainActivity extends Activity {

    private static ADMainActivity mainActivity = null;

    public static ADMainActivity getMainActivity() {
        return mainActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each create overwrites this, so the latest created instance wins; null before any.
        mainActivity = this;
    }
}
