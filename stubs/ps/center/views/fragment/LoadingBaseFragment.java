// Stand-in for ps.center.views.fragment.LoadingBaseFragment: BaseFragmentVB with a loading dialog.
package ps.center.views.fragment;

import androidx.viewbinding.ViewBinding;

import ps.center.views.LoadingDialog;

public abstract class LoadingBaseFragment<T extends ViewBinding> extends BaseFragmentVB<T> {

    private LoadingDialog loadingDialog;

    public void showLoading() {
        showLoading(true);
    }

    public void showLoading(boolean cancelable) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(requireActivity());
        }
        loadingDialog.show(cancelable);
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
