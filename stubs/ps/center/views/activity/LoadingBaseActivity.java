// Stand-in for ps.center.views.activity.LoadingBaseActivity: BaseActivityVB with a loading dialog.
package ps.center.views.activity;

import androidx.viewbinding.ViewBinding;

import ps.center.views.LoadingDialog;

public abstract class LoadingBaseActivity<T extends ViewBinding> extends BaseActivityVB<T> {

    private LoadingDialog loadingDialog;

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show(true);
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
