/*
 * Stand-in for the HTTP helper library's reply that carries data.
 */
package com.xuan.xuanhttplibrary.okhttp.result;

public class ObjectResult<T> extends Result {
    private T data;

    public T getData() {
        return data;
    }
}
