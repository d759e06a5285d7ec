/*
 * Title-less dialog: its setters fill in the action label, amount and balance, and a watcher
 * follows the length of its password field. The listener has to be set before the user finishes
 * typing, since the watcher reads it when the sixth character arrives.
 */
package com.ixleto.juyouim.ui.me.redpacket;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.ixleto.juyouim.R;

/**
 * Asks for the six-digit pay password of an action on an amount; the sixth digit dismisses it and
 * hands the password to the listener.
 */
public class PayPasswordVerifyDialog extends Dialog {
    private OnInputFinishListener onInputFinishListener;

    public PayPasswordVerifyDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pay_password);
        ((EditText) findViewById(R.id.et_password)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a length of exactly six fires: the dialog is dismissed first, then the
                // listener gets the text. With no listener set, the typed password goes nowhere.
                if (s.length() == 6) {
                    dismiss();
                    if (onInputFinishListener != null) {
                        onInputFinishListener.onInputFinish(s.toString());
                    }
                }
            }
        });
    }

    public void setAction(String action) {
        ((TextView) findViewById(R.id.tv_action)).setText(action);
    }

    /**
     * No rounding or formatting is applied, so "10" shows as ￥10.
     */
    public void setMoney(String money) {
        ((TextView) findViewById(R.id.tv_money)).setText("￥" + money);
    }

    /**
     * Prefixes the given balance text the same way, also with no numeric formatting.
     */
    public void setBalance(String balance) {
        ((TextView) findViewById(R.id.tv_balance)).setText("余额 ￥" + balance);
    }

    public void setOnInputFinishListener(OnInputFinishListener onInputFinishListener) {
        this.onInputFinishListener = onInputFinishListener;
    }

    /**
     * The listener receives the six characters exactly as typed, unhashed.
     */
    public interface OnInputFinishListener {
        void onInputFinish(String password);

        void ChangeType();
    }
}
