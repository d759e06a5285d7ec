/*
 * Lists the user's bound cards as plain text rows and fetches them again from the bank-list
 * endpoint on every resume, so a card added in AddBankCardActivity shows up on return. The cards
 * array and the adapter's labels are rebuilt together, which keeps list positions matching array
 * indexes for the tap handler.
 */
package com.ixleto.juyouim.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixleto.juyouim.R;
import com.ixleto.juyouim.bean.wallet.BankListBean;
import com.ixleto.juyouim.bean.wallet.CardInfoBean;
import com.ixleto.juyouim.ui.base.BaseActivity;
import com.ixleto.juyouim.util.ToastUtil;
import com.ixleto.juyouim.widget.ConfirmDialog3;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;
import com.xuan.xuanhttplibrary.okhttp.result.Result;

import okhttp3.Call;

/**
 * 我的银行卡: the bound cards, and an entry that adds one. Started with isAdd=1, a tapped card goes
 * back to the caller as a CardInfoBean under "cardInfo".
 */
public class MyCardActivity extends BaseActivity {
    /**
     * Starts as an empty array, not null, so anything reading it before the first response sees
     * zero cards.
     */
    private BankListBean.Data[] cards = new BankListBean.Data[0];
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card);
        initTitleBar("我的银行卡");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView list = findViewById(R.id.card_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without isAdd=1 a tap does nothing, so the same screen serves as a plain list
                // and as a card picker.
                if (getIntent().getIntExtra("isAdd", 0) == 1) {
                    CardInfoBean cardInfo = new CardInfoBean();
                    cardInfo.data = cards[position];
                    // RESULT_OK with the card is set only on a tap; leaving by the back arrow
                    // keeps the default cancelled result, so callers have to check the result
                    // code.
                    setResult(RESULT_OK, new Intent().putExtra("cardInfo", cardInfo));
                    finish();
                }
            }
        });
        findViewById(R.id.add_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyCardActivity.this, AddBankCardActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the list each time the screen returns to
        // the front, for instance after a card is added.
        getBankList();
    }

    private void getBankList() {
        HttpUtils.get().url(coreManager.getConfig().GET_BANK_LIST)
                .params("access_token", coreManager.getSelfStatus().accessToken)
                .build()
                .execute(new BaseCallback<BankListBean.Data[]>(BankListBean.Data[].class) {
                    @Override
                    public void onResponse(ObjectResult<BankListBean.Data[]> result) {
                        // A failed or null response leaves both cards and the adapter as they
                        // were, so the earlier list stays on screen.
                        if (Result.checkSuccess(MyCardActivity.this, result) && result.getData() != null) {
                            cards = result.getData();
                            // Clearing first keeps row n matched to cards[n]; without it, rows
                            // would pile up and a tap would pick the wrong card.
                            adapter.clear();
                            for (BankListBean.Data card : cards) {
                                // Each row's text is ConfirmDialog3.cardLabel of the card's name
                                // and card number.
                                adapter.add(ConfirmDialog3.cardLabel(card.getName(), card.getBankCard()));
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtil.showNetError(MyCardActivity.this);
                    }
                });
    }
}
