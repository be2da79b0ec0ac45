// Stand-in for ps.center.application.mine.ComplaintActivity, the framework's complaint (report) screen:
// a screen with one line of text.
package ps.center.application.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class ComplaintActivity extends Activity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ComplaintActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("投诉举报（框架投诉页的替身）\nStand-in of the framework's complaint screen");
        setContentView(text);
    }
}
