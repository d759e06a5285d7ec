/*
 * Runs a bank-card top-up screen: the user picks one of eight fixed amounts in a grid, confirms a
 * bank card, requests an SMS code and then pays. On creation it fetches the card list and keeps
 * the first card in data. The next button opens a card dialog. Its confirm leads to submit, and
 * its cancel opens MyCardActivity, whose result comes back through onActivityResult. submit's
 * dialog calls getPayCode, which stores payKey, and its confirm passes that key to pay. The three
 * requests answer through okhttp3 callbacks, so their UI work goes through showToastOnUiThread or
 * runOnUiThread.
 */
package com.ixleto.juyouim.ui.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixleto.juyouim.R;
import com.ixleto.juyouim.adapter.RechargeMoneyAdapter;
import com.ixleto.juyouim.bean.wallet.BankListBean;
import com.ixleto.juyouim.bean.wallet.BindCodeBean;
import com.ixleto.juyouim.bean.wallet.CardInfoBean;
import com.ixleto.juyouim.bean.wallet.PayBean;
import com.ixleto.juyouim.bean.wallet.RechargeMoneyBean;
import com.ixleto.juyouim.ui.base.BaseActivity;
import com.ixleto.juyouim.util.ToastUtil;
import com.ixleto.juyouim.view.MergerStatus;
import com.ixleto.juyouim.view.SkinImageView;
import com.ixleto.juyouim.view.SkinTextView;
import com.ixleto.juyouim.widget.ConfirmDialog3;
import com.ixleto.juyouim.widget.ConfirmDialog4;
import com.google.gson.Gson;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class RechargeActivity extends BaseActivity {

    @BindView(R.id.iv_title_left)
    SkinImageView ivTitleLeft;
    @BindView(R.id.iv_title_right)
    SkinImageView ivTitleRight;
    @BindView(R.id.iv_title_right_right)
    SkinImageView ivTitleRightRight;
    @BindView(R.id.tv_title_left)
    SkinTextView tvTitleLeft;
    @BindView(R.id.tv_title_center)
    SkinTextView tvTitleCenter;
    @BindView(R.id.pb_title_center)
    ProgressBar pbTitleCenter;
    @BindView(R.id.tv_title_right)
    SkinTextView tvTitleRight;
    @BindView(R.id.mergerStatus)
    MergerStatus mergerStatus;
    @BindView(R.id.grid_view)
    GridView gridView;
    @BindView(R.id.next)
    TextView next;
    /**
     * Eight fixed amounts built in initView; the grid click handler keeps exactly one entry with
     * check set to true.
     */
    List<RechargeMoneyBean> moneyList;
    RechargeMoneyAdapter adapter;
    /**
     * Card used for the recharge: the first card from getBankList, or the card returned by
     * MyCardActivity. It is null until one of these arrives, and while it is null the next button
     * shows the add-card toast.
     */
    BankListBean.Data data;
    //充值随机码
    String payKey = "";
    /**
     * Index into moneyList of the selected amount; starts at 0 to match the first entry, which
     * initView marks checked.
     */
    int selectedPosition=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        // initView must come after ButterKnife.bind because it uses the bound tvTitleCenter and
        // gridView.
        initView();
        //获取银行卡列表
        getBankList();
    }

    /**
     * Builds the amounts from 10 to 3000 in the order shown. setMoney takes a text with a yuan
     * suffix, and setPayMoney takes the bare number that submit later passes on as the amount.
     * Only the first entry starts checked, which matches selectedPosition 0.
     */
    private void initView() {
        moneyList = new ArrayList<>();
        RechargeMoneyBean rechargeMoneyBean = new RechargeMoneyBean();
        rechargeMoneyBean.setId(1);
        rechargeMoneyBean.setCheck(true);
        rechargeMoneyBean.setMoney("10.0元");
        rechargeMoneyBean.setPayMoney("10");
        moneyList.add(rechargeMoneyBean);
        RechargeMoneyBean rechargeMoneyBean2 = new RechargeMoneyBean();
        rechargeMoneyBean2.setId(1);
        rechargeMoneyBean2.setCheck(false);
        rechargeMoneyBean2.setMoney("30.0元");
        rechargeMoneyBean2.setPayMoney("30");
        moneyList.add(rechargeMoneyBean2);
        RechargeMoneyBean rechargeMoneyBean3 = new RechargeMoneyBean();
        rechargeMoneyBean3.setId(1);
        rechargeMoneyBean3.setCheck(false);
        rechargeMoneyBean3.setMoney("50.0元");
        rechargeMoneyBean3.setPayMoney("50");
        moneyList.add(rechargeMoneyBean3);
        RechargeMoneyBean rechargeMoneyBean4 = new RechargeMoneyBean();
        rechargeMoneyBean4.setId(1);
        rechargeMoneyBean4.setCheck(false);
        rechargeMoneyBean4.setMoney("100.0元");
        rechargeMoneyBean4.setPayMoney("100");
        moneyList.add(rechargeMoneyBean4);
        RechargeMoneyBean rechargeMoneyBean5 = new RechargeMoneyBean();
        rechargeMoneyBean5.setId(1);
        rechargeMoneyBean5.setCheck(false);
        rechargeMoneyBean5.setMoney("200.0元");
        rechargeMoneyBean5.setPayMoney("200");
        moneyList.add(rechargeMoneyBean5);
        RechargeMoneyBean rechargeMoneyBean6 = new RechargeMoneyBean();
        rechargeMoneyBean6.setId(1);
        rechargeMoneyBean6.setCheck(false);
        rechargeMoneyBean6.setMoney("500.0元");
        rechargeMoneyBean6.setPayMoney("500");
        moneyList.add(rechargeMoneyBean6);
        RechargeMoneyBean rechargeMoneyBean7 = new RechargeMoneyBean();
        rechargeMoneyBean7.setId(1);
        rechargeMoneyBean7.setCheck(false);
        rechargeMoneyBean7.setMoney("1000.0元");
        rechargeMoneyBean7.setPayMoney("1000");
        moneyList.add(rechargeMoneyBean7);
        RechargeMoneyBean rechargeMoneyBean8 = new RechargeMoneyBean();
        rechargeMoneyBean8.setId(1);
        rechargeMoneyBean8.setCheck(false);
        rechargeMoneyBean8.setMoney("3000.0元");
        rechargeMoneyBean8.setPayMoney("3000");
        moneyList.add(rechargeMoneyBean8);
        tvTitleCenter.setText("充值");
        adapter = new RechargeMoneyAdapter(RechargeActivity.this, moneyList);
        gridView.setAdapter(adapter);
        // Radio-style selection: the tapped entry is checked, every other entry is unchecked, and
        // notifyDataSetChanged redraws the grid. For example, tapping position 3 sets
        // selectedPosition to 3, so submit sends "100".
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedPosition=position;
                moneyList.get(position).setCheck(true);
                for(int i=0;i<moneyList.size();i++){
                    if(i !=position){
                        moneyList.get(i).setCheck(false);
                    }
                }
                adapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * The back arrow closes the screen. The next button needs a card in data, which is still null
     * if the getBankList reply has not arrived or the list came back empty.
     */
    @OnClick({R.id.iv_title_left, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
                case R.id.next:
                    if(data!=null){
                        showBankInfo();
                    }else{
                        ToastUtil.showLongToast(RechargeActivity.this,"请先添加银行卡");
                    }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled, which is the one started from showBankInfo's cancel, and
        // only when a result intent exists. The returned card replaces data and the confirm dialog
        // opens again for it.
        if (data != null) {
            if (requestCode == 1) {
                CardInfoBean cardInfoBean = (CardInfoBean) data.getSerializableExtra("cardInfo");
                // this. is needed because the Intent parameter, also named data, shadows the
                // field.
                this.data = cardInfoBean.data;
                showBankInfo();
            }
        }
    }

    /**
     * Shows the name and number of the card in data; callers make sure data is non-null first.
     */
    private void showBankInfo() {
        ConfirmDialog3 dialog = new ConfirmDialog3(RechargeActivity.this, data.getName(),data.getBankCard(), "") {
            @Override
            public void EnsureEvent() {
                dismiss();
                submit();
            }

            @Override
            public void cancelEvent() {
                super.cancelEvent();
                // isAdd is set to 1 and request code 1 is used so that onActivityResult picks up
                // the chosen card.
                Intent intent = new Intent(RechargeActivity.this, MyCardActivity.class);
                intent.putExtra("isAdd",1);
                startActivityForResult(intent, 1);
            }
        };
        // The dialog can be left only through its buttons, not by touching outside it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 获取银行卡列表
     */
    private void getBankList() {
        Map<String, String> map = new HashMap<>();
        // The access token of the current session authorizes each of the three requests on this
        // screen.
        map.put("access_token", coreManager.getSelfStatus().accessToken);
        HttpUtils.get().url(coreManager.getConfig().GET_BANK_LIST)
                .params(map)
                .build()
                .execute(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        showToastOnUiThread(getString(R.string.net_exception));
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String string = response.body().string();
                        Log.e("hm----获取银行卡列表", string);
                        BankListBean bankListBean = new Gson().fromJson(string, BankListBean.class);
                        // resultCode 1 means success. A successful but empty list leaves data as
                        // it was.
                        if (bankListBean.getResultCode() == 1) {
                            if (bankListBean.getData() != null && bankListBean.getData().size() != 0) {
                                // Only the first card of the list is used.
                                data = bankListBean.getData().get(0);
                            }
                        } else {
                            // On failure the server's message is shown, and data stays null unless
                            // a card was already chosen.
                            showToastOnUiThread(bankListBean.getResultMsg());
                        }
                    }
                });
    }

    /**
     * 提交数据
     */
    private void submit() {
        // The amount comes from the selected grid entry, so position 0 sends "10". The dialog's
        // cancel button requests the SMS code, and its confirm hands over the code the user typed.
        ConfirmDialog4 dialog = new ConfirmDialog4(RechargeActivity.this, data.getName(), data.getBankCard(), moneyList.get(selectedPosition).getPayMoney(), data.getBankInfoId(), "") {
            @Override
            public void EnsureEvent(String smsCode) {
                dismiss();
                // payKey is filled only by a successful getPayCode response, and pay clears it
                // once a reply arrives or the request fails. Confirming before a code has been
                // requested therefore shows the retry toast instead of paying.
                if (!TextUtils.isEmpty(payKey)) {
                    //去支付
                    pay(smsCode,payKey);
                } else {
                    ToastUtil.showLongToast(RechargeActivity.this,"短信获取出现故障，请重试");
                }
            }

            @Override
            public void cancelEvent(String money, String bankInfoId) {
                //重新获取短信验证码
                getPayCode(money, bankInfoId);
            }
        };
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 获取充值短信验证码
     */
    private void getPayCode(String money, String bankInfoId) {
        // Sends the amount and the card id.
        Map<String, String> map = new HashMap<>();
        map.put("access_token", coreManager.getSelfStatus().accessToken);
        map.put("amount", money);
        map.put("id", bankInfoId);
        HttpUtils.get().url(coreManager.getConfig().GET_PAY_CODE)
                .params(map)
                .build()
                .execute(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        showToastOnUiThread(getString(R.string.net_exception));
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String string = response.body().string();
                        Log.e("hm----充值获取验证码", string);
                        BindCodeBean bindCodeBean = new Gson().fromJson(string, BindCodeBean.class);
                        if (bindCodeBean.getResultCode() == 1) {
                            // On resultCode 1 the returned key is kept for pay. On any other code
                            // the message is shown and payKey keeps its old value.
                            payKey = bindCodeBean.getData().getKey();
                        } else {
                            showToastOnUiThread(bindCodeBean.getResultMsg());
                        }
                    }
                });
    }

    /**
     * 充值支付接口
     */
    private void pay(String smsCode, String payKey) {
        // Hides the soft keyboard before sending the SMS code together with the key from
        // getPayCode.
        closeKeyWord();
        Map<String, String> map = new HashMap<>();
        map.put("access_token", coreManager.getSelfStatus().accessToken);
        map.put("smsCode", smsCode);
        map.put("key", payKey);
        HttpUtils.get().url(coreManager.getConfig().PAY)
                .params(map)
                .build()
                .execute(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // The outcome is unknown, so the key is dropped and a new code is needed.
                        RechargeActivity.this.payKey = "";
                        showToastOnUiThread(getString(R.string.net_exception));
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String string = response.body().string();
                        Log.e("hm----充值", string);
                        PayBean payBean = new Gson().fromJson(string, PayBean.class);
                        // Any parsed reply clears the key, so a new attempt has to request a fresh
                        // code.
                        RechargeActivity.this.payKey = "";
                        // The toast and finish run on the UI thread through runOnUiThread. The
                        // screen closes whether the payment succeeded or failed.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (payBean.getResultCode() == 1) {
                                    ToastUtil.showToast(RechargeActivity.this, "充值成功");
                                } else {
                                    ToastUtil.showToast(RechargeActivity.this, "充值失败");
                                }
                                finish();
                            }
                        });
                    }
                });
    }

    /**
     * Hides the soft keyboard for the window's decor view token, whichever view holds focus.
     */
    @Override
    public void closeKeyWord() {
        InputMethodManager manager = ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE));
        manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

    }
}
