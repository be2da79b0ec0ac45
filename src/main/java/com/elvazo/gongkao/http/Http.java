/*
 * Sends every backend request through one shared instance. Each public request method puts its
 * arguments into BusinessRequest.Params under fixed keys. It wraps them with a Urls path, the
 * method "get" and the value 40, turns that into JSON with Gson, and encodes the JSON through
 * OO3.enCode. The resulting string goes out through the matching Apis call. The network work is
 * subscribed on the io scheduler and observed on the Android main thread, so the Result callbacks
 * run on the UI thread. Each HttpObserver callback is forwarded to the caller's Result only when
 * that Result is non-null.
 */
package com.elvazo.gongkao.http;

import com.google.gson.Gson;
import com.elvazo.gongkao.http.model.LocationAddress;
import com.elvazo.gongkao.http.model.MainTypes;
import com.elvazo.gongkao.http.model.TrueAnswerDetails;
import com.elvazo.gongkao.http.model.TrueAnswerList;
import com.umeng.common.OO3;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import ps.center.business.http.base.BusinessRequest;
import ps.center.library.http.LogUtils;
import ps.center.library.http.base.HttpManager;
import ps.center.library.http.base.HttpObserver;
import ps.center.library.http.base.Result;

public class Http {
    /**
     * Created lazily by get and then reused for all requests.
     */
    private static Http http;
    /**
     * A separate Http instance created when the class loads, used only as the monitor for the lazy
     * creation in get.
     */
    private static final Object lock = new Http();

    /**
     * Double-checked creation. The outer check skips locking once the instance exists, and the
     * inner check stops two threads that both saw null from each creating an instance.
     */
    public static Http get() {
        if (http == null) {
            synchronized (lock) {
                if (http == null) {
                    http = new Http();
                }
            }
        }
        return http;
    }

    /**
     * Asks HttpManager for the Apis implementation on every call; nothing is cached in this class.
     */
    public Apis getApis() {
        return HttpManager.getApi(Apis.class);
    }

    /**
     * The JSON is logged before encoding. A null request is logged and yields an empty string,
     * which the callers would still send as the encode field.
     */
    public String getRequestData(BusinessRequest request) {
        if (request != null) {
            Gson gson = new Gson();
            String data = gson.toJson(request);
            LogUtils.e(data);
            return OO3.enCode(data);
        }
        LogUtils.e("request = null");
        return "";
    }

    public void getMainListData(String clz, String province, Result<List<MainTypes>> result) {
        BusinessRequest.Params params = new BusinessRequest.Params();
        params.add("cls", clz);
        params.add("province", province);
        // The path picks the backend operation inside the payload. "get" and 40 are passed through
        // unchanged by every request method here.
        BusinessRequest request = new BusinessRequest(Urls.typeData, "get", params, 40);
        // subscribeOn keeps the call off the main thread, and observeOn brings the success, err
        // and end callbacks back onto the main thread.
        getApis().getMainTypeListData(getRequestData(request)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new HttpObserver<List<MainTypes>>() {
            @Override
            protected void success(List<MainTypes> d) {
                // A null result is allowed, and the response is then simply dropped.
                if (result != null) result.success(d);
            }

            @Override
            protected void err(int code, String msg) {
                if (result != null) result.err(code, msg);
            }

            @Override
            protected void end() {
                if (result != null) result.end();
            }
        });

    }

    /**
     * count is the third parameter in the signature but is added to the params last, after
     * province. The argument order here does not match the order of the keys.
     */
    public void mainListDetails(String clz, String zhangjie, String count, String province, Result<List<TrueAnswerDetails>>
            result) {
        BusinessRequest.Params params = new BusinessRequest.Params();
        params.add("cls", clz);
        params.add("zhangjie", zhangjie);
        params.add("province", province);
        params.add("count", count);
        // Uses Urls.mainListDetails with the four keys cls, zhangjie, province and count.
        BusinessRequest request = new BusinessRequest(Urls.mainListDetails , "get", params, 40);
        getApis().mainListDetails(getRequestData(request)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new HttpObserver<List<TrueAnswerDetails>>() {
            @Override
            protected void success(List<TrueAnswerDetails> d) {
                if (result != null) result.success(d);
            }

            @Override
            protected void err(int code, String msg) {
                if (result != null) result.err(code, msg);
            }

            @Override
            protected void end() {
                if (result != null) result.end();
            }
        });
    }

    /**
     * Same flow as getMainListData, with the same cls and province keys, but it uses the
     * trueAnswerList path.
     */
    public void trueAnswerList(String clz, String province, Result<List<TrueAnswerList>> result) {
        BusinessRequest.Params params = new BusinessRequest.Params();
        params.add("cls", clz);
        params.add("province", province);
        BusinessRequest request = new BusinessRequest(Urls.trueAnswerList , "get", params, 40);
        getApis().trueAnswerList(getRequestData(request)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new HttpObserver<List<TrueAnswerList>>() {
            @Override
            protected void success(List<TrueAnswerList> d) {
                if (result != null) result.success(d);
            }

            @Override
            protected void err(int code, String msg) {
                if (result != null) result.err(code, msg);
            }

            @Override
            protected void end() {
                if (result != null) result.end();
            }
        });

    }

    /**
     * Adds title to cls and province and targets the trueAnswerDetails path. The response is
     * decoded into the same model type that mainListDetails uses.
     */
    public void trueAnswerDetails(String clz, String province, String title, Result<List<TrueAnswerDetails>>
            result) {
        BusinessRequest.Params params = new BusinessRequest.Params();
        params.add("cls", clz);
        params.add("province", province);
        params.add("title", title);
        BusinessRequest request = new BusinessRequest(Urls.trueAnswerDetails , "get", params, 40);
        getApis().trueAnswerDetails(getRequestData(request)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new HttpObserver<List<TrueAnswerDetails>>() {
            @Override
            protected void success(List<TrueAnswerDetails> d) {
                if (result != null) result.success(d);
            }

            @Override
            protected void err(int code, String msg) {
                if (result != null) result.err(code, msg);
            }

            @Override
            protected void end() {
                if (result != null) result.end();
            }
        });
    }

    /**
     * The only request that sends a single key, cls, and it targets Urls.getLocation.
     */
    public void getLocation(String clz, Result<List<LocationAddress>> result) {
        BusinessRequest.Params params = new BusinessRequest.Params();
        params.add("cls", clz);
        BusinessRequest request = new BusinessRequest(Urls.getLocation , "get", params, 40);
        getApis().getLocation(getRequestData(request)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new HttpObserver<List<LocationAddress>>() {
            @Override
            protected void success(List<LocationAddress> d) {
                if (result != null) result.success(d);
            }

            @Override
            protected void err(int code, String msg) {
                if (result != null) result.err(code, msg);
            }

            @Override
            protected void end() {
                if (result != null) result.end();
            }
        });
    }
}
