/*
 * Shows short or long toasts from text or from a string resource. The two error helpers use the
 * resource overload, which resolves the text through the context and then reuses the string
 * overload.
 */
package com.ixleto.juyouim.util;

import android.content.Context;
import android.widget.Toast;

import com.ixleto.juyouim.R;

public class ToastUtil {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        showToast(context, context.getString(resId));
    }

    public static void showLongToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showErrorData(Context context) {
        showToast(context, R.string.data_exception);
    }

    public static void showNetError(Context context) {
        showToast(context, R.string.net_exception);
    }
}
