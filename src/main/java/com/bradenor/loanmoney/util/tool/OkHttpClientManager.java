/*
 * Sends HTTP requests asynchronously through one shared OkHttpClient and reports each outcome on
 * the main thread. The static entry points build a GET, a form POST or a multipart upload and pass
 * it to deliverResult. deliverResult reads the callback's declared type argument to decide between
 * handing over the raw body text and mapping it with Gson. A network failure, a non-2xx status or
 * a parse error each becomes one onError message, posted through the main-looper Handler like
 * every success.
 */
package com.bradenor.loanmoney.util.tool;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OkHttp 异步请求；结果都在主线程回调
 */
public class OkHttpClientManager {

    /**
     * Created lazily under the class lock; the client, handler and Gson are shared by all
     * requests.
     */
    private static OkHttpClientManager mInstance;

    private final OkHttpClient mOkHttpClient;
    private final Handler mDelivery;
    private final Gson mGson;

    private OkHttpClientManager() {
        mOkHttpClient = new OkHttpClient();
        // Bound to the main looper so callbacks run on the UI thread whichever OkHttp thread
        // finished the call.
        mDelivery = new Handler(Looper.getMainLooper());
        mGson = new Gson();
    }

    private static synchronized OkHttpClientManager getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpClientManager();
        }
        return mInstance;
    }

    /**
     * 异步 GET
     */
    public static void getAsyn(String url, ResultCallback<?> callback) {
        Request request = new Request.Builder().url(url).build();
        getInstance().deliverResult(request, callback);
    }

    /**
     * 异步 POST 表单；值为 null 的参数不发送
     */
    public static void postAsyn(String url, ResultCallback<?> callback, Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Null values are dropped, e.g. {a=1, b=null} posts only a=1; a null map sends an
                // empty form.
                if (entry.getValue() != null) {
                    builder.add(entry.getKey(), entry.getValue());
                }
            }
        }
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        getInstance().deliverResult(request, callback);
    }

    /**
     * 上传文件：multipart 表单，文件在 "file"，另有 modeName、type、userId 三个字段；回调收到返回的文本
     */
    public static void uploadMultiFile(String url, final PhotoResultCallback callback, File file,
                                       String modeName, String type, String userId) {
        // The content type is guessed from the file name; an unknown extension falls back to
        // application/octet-stream.
        String mime = URLConnection.getFileNameMap().getContentTypeFor(file.getName());
        RequestBody fileBody = RequestBody.create(
                MediaType.parse(mime != null ? mime : "application/octet-stream"), file);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .addFormDataPart("modeName", modeName)
                .addFormDataPart("type", type)
                .addFormDataPart("userId", userId)
                .build();
        Request request = new Request.Builder().url(url).post(body).build();
        // The anonymous ResultCallback<String> makes resultType return String, so the upload
        // receives the raw body text.
        getInstance().deliverResult(request, new ResultCallback<String>() {
            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onResponse(String response) {
                callback.onResponse(response);
            }
        });
    }

    private void deliverResult(Request request, final ResultCallback<?> callback) {
        // The target type is resolved before enqueuing, from the callback's class.
        final Type type = resultType(callback);
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read before the status check; on a non-2xx status the text is
                    // not passed on and the message is the code, e.g. "HTTP 404".
                    String text = response.body().string();
                    if (!response.isSuccessful()) {
                        sendError(callback, new IOException("HTTP " + response.code()));
                        return;
                    }
                    // String callbacks get the text unchanged; any other type goes through Gson,
                    // and a parse failure lands in the catch below as onError.
                    Object result = type == String.class ? text : mGson.fromJson(text, type);
                    sendSuccess(callback, result);
                } catch (Exception e) {
                    sendError(callback, e);
                } finally {
                    // Closing in finally releases the response on every path, including the early
                    // return.
                    response.close();
                }
            }
        });
    }

    private void sendError(final ResultCallback<?> callback, final Exception e) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                // Falls back to toString when the exception has no message, so onError never
                // receives null.
                callback.onError(e.getMessage() != null ? e.getMessage() : e.toString());
            }
        });
    }

    /**
     * result was built for the type resultType found on this same callback, which is what lets it
     * be handed to onResponse as T.
     */
    @SuppressWarnings("unchecked")
    private void sendSuccess(final ResultCallback<?> callback, final Object result) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                ((ResultCallback<Object>) callback).onResponse(result);
            }
        });
    }

    /**
     * 回调类实现 ResultCallback 时写下的 T；取不到时按 String
     */
    private static Type resultType(ResultCallback<?> callback) {
        // Only interfaces the callback's own class implements directly are checked. new
        // ResultCallback<List<String>>() {} gives the ParameterizedType List<String>, while a
        // subclass of such a class, or a bare type variable, falls back to String.
        for (Type type : callback.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == ResultCallback.class) {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (argument instanceof Class || argument instanceof ParameterizedType) {
                    return argument;
                }
            }
        }
        return String.class;
    }

    /**
     * 请求回调；T 为 String 时收到返回的文本，否则收到用 Gson 映射成的 T
     */
    public interface ResultCallback<T> {
        void onError(String msg);

        /**
         * Runs on the main thread, after Gson mapping when T is not String.
         */
        void onResponse(T response);
    }

    /**
     * 上传文件的回调，收到返回的文本
     */
    public interface PhotoResultCallback {
        void onError(String msg);

        void onResponse(String response);
    }
}
