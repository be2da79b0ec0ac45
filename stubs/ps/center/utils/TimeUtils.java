// Stand-in for ps.center.utils.TimeUtils: date and elapsed-time text.
package ps.center.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * A point in time (ms since the epoch) as "yyyy-MM-dd HH:mm:ss" in the default time zone.
     */
    public static String timeToData(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(time));
    }

    /**
     * An elapsed time in ms as "HH:mm:ss", e.g. 3725000 gives "01:02:05".
     */
    public static String timeToHHMMSS(long time) {
        long seconds = time / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * An elapsed time in seconds as "mm:ss", e.g. 75 gives "01:15".
     */
    public static String timeToMMSS(long seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
