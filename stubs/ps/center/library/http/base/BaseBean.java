// Stand-in for ps.center.library.http.base.BaseBean: the response envelope. Uses no Android class.
package ps.center.library.http.base;

public class BaseBean<T> {

    public static final int SUCCESS = 200;

    public int code;
    public String msg;
    public T data;
}
