// Stand-in for ps.center.application.manager.PayManager, the framework's billing screen.
// It answers unpaid: a Toast "后置付费：未购买"; nothing is ever bought.
package ps.center.application.manager;

import android.app.Activity;
import android.widget.Toast;

public class PayManager {

    private final Activity activity;

    public PayManager(Activity activity, String name, int type) {
        this.activity = activity;
    }

    public void go() {
        Toast.makeText(activity, "后置付费：未购买", Toast.LENGTH_SHORT).show();
    }
}
