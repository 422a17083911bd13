/*
 * Declares the Retrofit endpoints the network layer can call; each returns an RxJava Observable of
 * the raw ResponseBody, so parsing is left to the subscriber. Methods taking @Url use that string
 * as the request address, while those taking @Path fill it into the {url} template relative to the
 * base URL.
 */
package com.bradenor.loanmoney.model.net;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * <p/>
 * 描述：retrofit访问类
 */
public interface ApiService {

    @GET
    Observable<ResponseBody> get(@Url String url, @QueryMap Map<String, String> maps);

    /**
     * Form-encoded POST: each map entry becomes one field of the request body.
     */
    @POST("{url}")
    @FormUrlEncoded
    Observable<ResponseBody> post(@Path("url") String url, @FieldMap Map<String, String> maps);

    @POST("{url}")
    Observable<ResponseBody> post(@Path("url") String url);

    @GET("{url}")
    Observable<ResponseBody> get(@Path("url") String url);

    @GET
    Observable<ResponseBody> getData(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postUrl(@Url String url, @FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postQuest(@Url String url, @FieldMap Map<String, String> maps);

    /**
     * Multipart upload with three text parts named modeName, type and userId plus one file part.
     */
    @Multipart
    @POST
    Observable<ResponseBody> postPhoto(@Url String url, @Part("modeName") RequestBody modeName, @Part("type") RequestBody type, @Part MultipartBody.Part img, @Part("userId") RequestBody userId);

    @GET
    Observable<ResponseBody> getQuest(@Url String url);

}
