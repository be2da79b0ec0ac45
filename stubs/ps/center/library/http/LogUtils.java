// Stand-in for ps.center.library.http.LogUtils: error-level log lines of the HTTP layer.
package ps.center.library.http;

import android.util.Log;

public class LogUtils {

    public static void e(String msg) {
        Log.e("http", msg);
    }
}
