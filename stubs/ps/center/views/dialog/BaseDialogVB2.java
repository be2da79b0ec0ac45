// Stand-in for ps.center.views.dialog.BaseDialogVB2, the ps.center framework's view-binding dialog base.
package ps.center.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public abstract class BaseDialogVB2<T extends ViewBinding> extends Dialog {

    protected T binding;

    public BaseDialogVB2(@NonNull Context context) {
        super(context);
    }

    /**
     * The layout draws its own background; with isLayoutMatchParent the window fills the screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = getLayout();
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            if (isLayoutMatchParent()) {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }
        }
        initData();
        setListener();
    }

    protected abstract T getLayout();

    protected abstract void initData();

    public void setListener() {
    }

    protected boolean isLayoutMatchParent() {
        return true;
    }

    public interface Call {
        void call(Object o);
    }
}
