// Stand-in for ps.center.utils.LogUtils: error-level log lines.
package ps.center.utils;

import android.util.Log;

public class LogUtils {

    public static void e(String msg) {
        Log.e("LogUtils", msg);
    }
}
