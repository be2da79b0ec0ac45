/*
 * Declares the Retrofit endpoints. Every method is a form-encoded POST to the same absolute URL
 * and carries a single field, encode. That field holds the encoded request string built by
 * Http.getRequestData, so which operation runs depends on the payload, not on the URL. Each
 * response is read as a BaseBean wrapping a list of the matching model type.
 */
package com.elvazo.gongkao.http;

import com.elvazo.gongkao.http.model.LocationAddress;
import com.elvazo.gongkao.http.model.MainTypes;
import com.elvazo.gongkao.http.model.TrueAnswerDetails;
import com.elvazo.gongkao.http.model.TrueAnswerList;

import io.reactivex.Observable;

import java.util.List;

import ps.center.library.http.base.BaseBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Apis {
    /**
     * The declared return type decides how the response body is deserialized. The request itself
     * differs from the others only in its encode value.
     */
    @FormUrlEncoded
    @POST("https://api.example/proxy/aa/bb")
    Observable<BaseBean<List<MainTypes>>> getMainTypeListData(@Field("encode") String data);

    @FormUrlEncoded
    @POST("https://api.example/proxy/aa/bb")
    Observable<BaseBean<List<TrueAnswerDetails>>> mainListDetails(@Field("encode") String data);

    @FormUrlEncoded
    @POST("https://api.example/proxy/aa/bb")
    Observable<BaseBean<List<TrueAnswerList>>> trueAnswerList(@Field("encode") String data);

    @FormUrlEncoded
    @POST("https://api.example/proxy/aa/bb")
    Observable<BaseBean<List<TrueAnswerDetails>>> trueAnswerDetails(@Field("encode") String data);


    @FormUrlEncoded
    @POST("https://api.example/proxy/aa/bb")
    Observable<BaseBean<List<LocationAddress>>> getLocation(@Field("encode") String data);


}
