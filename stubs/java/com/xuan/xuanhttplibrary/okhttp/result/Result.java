/*
 * Stand-in for the HTTP helper library's reply: {"resultCode":1,"resultMsg":"…","data":…}, where
 * resultCode 1 is success.
 */
package com.xuan.xuanhttplibrary.okhttp.result;

import android.content.Context;
import android.widget.Toast;

public class Result {
    private int resultCode;
    private String resultMsg;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    /**
     * True on success; otherwise toasts the server's message and returns false.
     */
    public static boolean checkSuccess(Context context, Result result) {
        if (result != null && result.resultCode == 1) {
            return true;
        }
        if (result != null && result.resultMsg != null) {
            Toast.makeText(context, result.resultMsg, Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
