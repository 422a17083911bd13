package com.bradenor.loanmoney.model.net;

import java.io.File;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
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

    @POST("{url}")
    @FormUrlEncoded
    Observable<ResponseBody> post(@Path("url") String url, @FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST("{url}")
    Observable<ResponseBody> post(@Path("url") String url);

    @GET("{url}")
    Observable<ResponseBody> get(@Path("url") String url);

    /**
     * Each method returns a cold Observable, so nothing is sent until it is subscribed.
     */
    @GET
    Observable<ResponseBody> getData(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postUrl(@Url String url, @FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postQuest(@Url String url, @FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postPhoto(@Url String url, @Field("modeName") String modeName, @Field("type") String type, @Field("img") File img,@Field("userId") String userId);

    @GET
    Observable<ResponseBody> getQuest(@Url String url);

}
