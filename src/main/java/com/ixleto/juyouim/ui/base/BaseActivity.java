/*
 * Base of these activities. onCreate builds a CoreManager, from which subclasses read server URLs,
 * the token and the user id, and the class offers title-bar, toast and keyboard helpers. A
 * subclass must call super.onCreate before using coreManager, and must set a layout with the
 * title-bar views before calling initTitleBar.
 */
package com.ixleto.juyouim.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ixleto.juyouim.R;
import com.ixleto.juyouim.util.ToastUtil;

public class BaseActivity extends FragmentActivity {
    /**
     * Null until onCreate runs, and rebuilt on each creation, so the user id it holds is the one
     * stored when the activity was created.
     */
    protected CoreManager coreManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        coreManager = new CoreManager(this);
    }

    /**
     * Titles the included title bar; its back arrow closes the screen.
     */
    protected void initTitleBar(String title) {
        ((TextView) findViewById(R.id.tv_title_center)).setText(title);
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Toasts from a network callback's thread by posting to the main thread, which leaves the
     * callback's thread free.
     */
    protected void showToastOnUiThread(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(BaseActivity.this, message);
            }
        });
    }

    /**
     * Hides the soft keyboard through the focused view's window token; with no focused view it
     * does nothing.
     */
    public void closeKeyWord() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
