// Stand-in for ps.center.library.http.base.Result: the app-facing callback of a request.
package ps.center.library.http.base;

import ps.center.utils.Super;
import ps.center.utils.ToastUtils;

public abstract class Result<T> {

    public abstract void success(T t);

    /**
     * By default the message is shown as a Toast.
     */
    public void err(int code, String msg) {
        ToastUtils.show(Super.getContext(), msg);
    }

    public void end() {
    }
}
