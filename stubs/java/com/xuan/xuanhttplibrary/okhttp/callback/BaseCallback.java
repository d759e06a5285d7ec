/*
 * Stand-in for the HTTP helper library's callback: parses the reply into ObjectResult<T> with Gson
 * and calls onResponse, or onError, on the main thread.
 */
package com.xuan.xuanhttplibrary.okhttp.callback;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class BaseCallback<T> implements Callback {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Class<T> clazz;

    public BaseCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    public abstract void onResponse(ObjectResult<T> result);

    public abstract void onError(Call call, Exception e);

    @Override
    public void onFailure(final Call call, final IOException e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onError(call, e);
            }
        });
    }

    @Override
    public void onResponse(final Call call, Response response) {
        final ObjectResult<T> result;
        try {
            result = new Gson().fromJson(response.body().string(),
                    TypeToken.getParameterized(ObjectResult.class, clazz).getType());
        } catch (Exception e) {
            onFailure(call, e instanceof IOException ? (IOException) e : new IOException(e));
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onResponse(result);
            }
        });
    }
}
