// Stand-in for ps.center.utils.Super: holds the app's context (set from Application.onCreate).
package ps.center.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class Super {

    private static Context context;

    public static void init(Context context) {
        Super.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The app's versionName, "" when it has none.
     */
    public static String getSelfVersion() {
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return version == null ? "" : version;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
