/*
 * Builds an untitled payment dialog from the shared bank-card layout. It fills in the tip, the
 * amount with a yuan sign and the card label, and hides the cancel button. Both button clicks go
 * to abstract callbacks that a subclass supplies. The amount and card id are kept only so they can
 * be handed back when the code button is clicked.
 */
package com.ixleto.juyouim.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.ixleto.juyouim.R;

/**
 * Pays an amount from a card with an SMS code: the get-code button calls cancelEvent(money,
 * bankInfoId), confirm calls EnsureEvent with the code typed in.
 */
public abstract class ConfirmDialog4 extends Dialog implements View.OnClickListener {
    private final String money;
    private final String bankInfoId;
    private final EditText code;

    public ConfirmDialog4(Context context, String name, String bankCard, String money, String bankInfoId, String tip) {
        super(context);
        this.money = money;
        this.bankInfoId = bankInfoId;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature has to run before setContentView, because Android throws if a
        // window feature is requested after content has been added.
        setContentView(R.layout.dialog_bank_card);
        ((TextView) findViewById(R.id.tv_tip)).setText(tip);
        ((TextView) findViewById(R.id.tv_money)).setText("￥" + money);
        ((TextView) findViewById(R.id.tv_card)).setText(ConfirmDialog3.cardLabel(name, bankCard));
        code = findViewById(R.id.et_code);
        findViewById(R.id.cancel).setVisibility(View.GONE);
        findViewById(R.id.get_code).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm) {
            EnsureEvent(code.getText().toString());
        } else {
            cancelEvent(money, bankInfoId);
        }
    }

    public abstract void EnsureEvent(String smsCode);

    public abstract void cancelEvent(String money, String bankInfoId);
}
