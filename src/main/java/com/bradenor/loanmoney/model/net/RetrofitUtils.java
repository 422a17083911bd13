/*
 * Singleton NetWorkUtils implementation over Retrofit with the RxJava 1 call adapter. Each public
 * method copies the parameters, dropping null values, and builds a GET or POST observable from
 * ApiService. It reads the response body as text on the io scheduler and calls back on the Android
 * main thread. For CallBackBean the text is first parsed by Gson, still off the main thread, into
 * the type argument found by reflection on the callback's class. Network, read and parse failures
 * all reach callback.onError as a message string.
 */
package com.bradenor.loanmoney.model.net;

import com.bradenor.loanmoney.base.app.ConfigNet;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * <p/>
 * 描述：NetWorkUtils 的 Retrofit + RxJava 实现。请求在 io 线程发出，结果回到主线程；
 * CallBack 收到返回的文本，CallBackBean 收到用 Gson 映射成其泛型 T 的对象
 */
public class RetrofitUtils implements NetWorkUtils {

    /**
     * Created lazily by the synchronized accessor.
     */
    private static RetrofitUtils instance;

    private final ApiService apiService;
    /**
     * One Gson instance is shared by all requests; it parses on io threads.
     */
    private final Gson gson = new Gson();

    private RetrofitUtils() {
        // Retrofit requires a baseUrl ending in "/", which ConfigNet.SERVER has. No converter
        // factory is added, so responses arrive as raw ResponseBody.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ConfigNet.SERVER)
                .client(new OkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized RetrofitUtils retrofitUtilsInstance() {
        if (instance == null) {
            instance = new RetrofitUtils();
        }
        return instance;
    }

    @Override
    public <T> void getHttp(String url, Map<String, String> params, CallBack<T> callBack) {
        // The deliver overload is chosen by the callback's static type: CallBack receives text,
        // and CallBackBean receives a parsed object.
        deliver(text(apiService.get(url, fields(params))), callBack);
    }

    @Override
    public <T> void getHttps(String url, Map<String, String> params, CallBackBean<T> callBack) {
        deliver(text(apiService.get(url, fields(params))), callBack);
    }

    @Override
    public <T> void postHttp(String url, Map<String, String> params, CallBack<T> callBack) {
        deliver(text(apiService.postUrl(url, fields(params))), callBack);
    }

    @Override
    public <T> void postHttps(String url, Map<String, String> params, CallBackBean<T> callBack) {
        deliver(text(apiService.postUrl(url, fields(params))), callBack);
    }

    /**
     * 参数可为 null；值为 null 的参数不发送（与 SignaUtils 加签时一致）
     */
    private static Map<String, String> fields(Map<String, String> params) {
        // Builds a new map, so the caller's map is left as it is. Example: {a:"1", b:null} sends
        // only a.
        Map<String, String> map = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    map.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return map;
    }

    /**
     * 在 io 线程发出请求并读出返回的文本
     */
    private static Observable<String> text(Observable<ResponseBody> call) {
        // subscribeOn(io) runs the HTTP call and the body read below it off the main thread.
        return call.subscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, String>() {
                    @Override
                    public String call(ResponseBody body) {
                        try {
                            // string() reads the whole body and closes it.
                            return body.string();
                        } catch (IOException e) {
                            // Wraps the checked IOException so it reaches the subscriber's
                            // onError.
                            throw Exceptions.propagate(e);
                        }
                    }
                });
    }

    private static <T> void deliver(Observable<String> text, final CallBack<T> callBack) {
        text.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    // Nothing is needed on completion, because the single result has already gone
                    // out in onNext.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(message(e));
                    }

                    @Override
                    public void onNext(String response) {
                        callBack.onSuccess(response);
                    }
                });
    }

    private <T> void deliver(Observable<String> text, final CallBackBean<T> callBack) {
        final Type type = beanType(callBack);
        // Placed before observeOn, so parsing runs on the io thread, and a JSON syntax error
        // arrives at onError, not in onNext.
        text.map(new Func1<String, T>() {
                    @Override
                    public T call(String response) {
                        // The result is cast to T unchecked; with Object.class Gson returns maps,
                        // lists and primitives.
                        return gson.fromJson(response, type);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(message(e));
                    }

                    @Override
                    public void onNext(T bean) {
                        callBack.onSuccess(bean);
                    }
                });
    }

    /**
     * 回调类实现 CallBackBean 时写下的 T，例如 new CallBackBean&lt;StrategyBean&gt;(){…} 得到 StrategyBean
     */
    private static Type beanType(CallBackBean<?> callBack) {
        // Only interfaces declared directly on the callback's own class are examined. new
        // CallBackBean<StrategyBean>(){…} yields StrategyBean; a lambda, or a class that gets
        // CallBackBean from a superclass, falls through to Object.class.
        for (Type type : callBack.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == CallBackBean.class) {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                // A type variable or wildcard, such as CallBackBean<T> inside a generic class, is
                // skipped because Gson cannot resolve it.
                if (argument instanceof Class || argument instanceof ParameterizedType) {
                    return argument;
                }
            }
        }
        return Object.class;
    }

    private static String message(Throwable e) {
        // getMessage can be null, for example on a NullPointerException; toString then supplies at
        // least the exception class name.
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }
}
