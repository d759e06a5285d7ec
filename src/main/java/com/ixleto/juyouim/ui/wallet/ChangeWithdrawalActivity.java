/*
 * Summary screen that fills three labels from the string extras bank_card_name, money and
 * cover_charge, and closes on its finish button. All three have to be passed as strings; a missing
 * extra is joined in as the text null.
 */
package com.ixleto.juyouim.ui.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixleto.juyouim.R;
import com.ixleto.juyouim.ui.base.BaseActivity;

/**
 * 提现详情: the card, amount and fee of a withdrawal.
 */
public class ChangeWithdrawalActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_withdrawal);
        initTitleBar("提现详情");
        ((TextView) findViewById(R.id.bank_card_name)).setText("到账银行卡：" + getIntent().getStringExtra("bank_card_name"));
        ((TextView) findViewById(R.id.money)).setText("提现金额：￥" + getIntent().getStringExtra("money"));
        ((TextView) findViewById(R.id.cover_charge)).setText("手续费：￥" + getIntent().getStringExtra("cover_charge"));
        findViewById(R.id.finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
