// Stand-in for ps.center.views.activity.IntentGet: reads an activity's intent extras with defaults.
package ps.center.views.activity;

import android.content.Intent;

public class IntentGet {

    private final Intent intent;

    public IntentGet(Intent intent) {
        this.intent = intent;
    }

    public boolean getIntentValue(String key, boolean def) {
        return intent.getBooleanExtra(key, def);
    }

    /**
     * The extra, or def when it is absent or null.
     */
    public String getIntentValue(String key, String def) {
        String value = intent.getStringExtra(key);
        return value == null ? def : value;
    }

    public int getIntentValue(String key, int def) {
        return intent.getIntExtra(key, def);
    }
}
