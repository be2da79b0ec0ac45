// Stand-in for ps.center.library.http.base.HttpObserver: unwraps a BaseBean into success(data) on
// the success code or err(code, msg) otherwise; a transport error gives err(-1, message); end() comes last.
package ps.center.library.http.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class HttpObserver<T> implements Observer<BaseBean<T>> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseBean<T> bean) {
        if (bean.code == BaseBean.SUCCESS) {
            success(bean.data);
        } else {
            err(bean.code, bean.msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        err(-1, e.getMessage());
        end();
    }

    @Override
    public void onComplete() {
        end();
    }

    protected abstract void success(T data);

    protected void err(int code, String msg) {
    }

    protected void end() {
    }
}
