// Stand-in for ps.center.views.activity.BaseActivityVB, the ps.center framework's view-binding activity base.
package ps.center.views.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

public abstract class BaseActivityVB<T extends ViewBinding> extends FragmentActivity {

    protected T binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getLayout();
        setContentView(binding.getRoot());
        initData(new IntentGet(getIntent()));
        setListener();
    }

    protected abstract T getLayout();

    protected abstract void initData(IntentGet intent);

    protected void setListener() {
    }
}
