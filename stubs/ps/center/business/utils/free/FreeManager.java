// Stand-in for ps.center.business.utils.free.FreeManager, the framework's trial check.
// It answers notFree; only a test's own setFree(true) makes it answer success.
package ps.center.business.utils.free;

import android.app.Activity;

public class FreeManager {

    private static final FreeManager manager = new FreeManager();

    private boolean free = false;

    private FreeManager() {
    }

    public static FreeManager get() {
        return manager;
    }

    public interface UsFreeListener<T> {
        void success(T t);

        void notFree();
    }

    public void us(Activity activity, UsFreeListener<Object> listener) {
        if (free) {
            listener.success(null);
        } else {
            listener.notFree();
        }
    }

    /**
     * Test hook; false until a test sets it.
     */
    public void setFree(boolean free) {
        this.free = free;
    }

    public String getHttpHeaderToMoney() {
        return "0";
    }

    public String getHttpHeaderToIsTrial() {
        return free ? "1" : "0";
    }
}
