/*
 * Collects a bank card number, holder name, ID number and phone, asks the server for a bind key
 * that comes with an SMS code, then binds the card with that key and the code the user types.
 * Tapping get_yzm runs getQCode, which validates the form, starts the 60-second button countdown
 * and calls getBindCode; a successful reply stores the key in bindKey. Tapping queren runs submit,
 * which validates again, adds the code and card length checks, then passes bindKey to bindCard,
 * whose success closes the screen. onDestroy cancels the countdown.
 */
package com.ixleto.juyouim.ui.wallet;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixleto.juyouim.R;
import com.ixleto.juyouim.bean.wallet.BindCardBean;
import com.ixleto.juyouim.bean.wallet.BindCodeBean;
import com.ixleto.juyouim.ui.base.BaseActivity;
import com.ixleto.juyouim.util.ToastUtil;
import com.ixleto.juyouim.view.MergerStatus;
import com.ixleto.juyouim.view.SkinImageView;
import com.ixleto.juyouim.view.SkinTextView;
import com.google.gson.Gson;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 添加银行卡
 */

public class AddBankCardActivity extends BaseActivity {


    @BindView(R.id.iv_title_left)
    SkinImageView ivTitleLeft;
    @BindView(R.id.tv_title_left)
    SkinTextView tvTitleLeft;
    @BindView(R.id.tv_title_center)
    SkinTextView tvTitleCenter;
    @BindView(R.id.pb_title_center)
    ProgressBar pbTitleCenter;
    @BindView(R.id.iv_title_right)
    SkinImageView ivTitleRight;
    @BindView(R.id.iv_title_right_right)
    SkinImageView ivTitleRightRight;
    @BindView(R.id.tv_title_right)
    SkinTextView tvTitleRight;
    @BindView(R.id.mergerStatus)
    MergerStatus mergerStatus;
    @BindView(R.id.et_cardNumber)
    EditText etCardNumber;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.number)
    EditText number;
    @BindView(R.id.telephone)
    EditText telephone;
    @BindView(R.id.yzm_password)
    EditText yzmPassword;
    @BindView(R.id.get_yzm)
    TextView getYzm;
    @BindView(R.id.queren)
    LinearLayout queren;
    /**
     * Key from the most recent getBindCode reply with result code 1; it starts empty and submit
     * sends whatever it holds, so confirming before any code request has succeeded sends an empty
     * key.
     */
    String bindKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitleCenter.setText("添加银行卡");

    }

    /**
     * Each of the three ids is wired by the generated binding through a debouncing listener; any
     * other id falls through the switch and does nothing.
     */
    @OnClick({R.id.iv_title_left, R.id.get_yzm, R.id.queren})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.get_yzm:
                getQCode();
                break;
            case R.id.queren:
                submit();
                break;
        }
    }

    /**
     * Checks card, name, ID number, phone and code for emptiness in that order, showing a toast
     * and stopping at the first empty one; text is not trimmed, so a field of spaces passes. Only
     * then is the card length checked, and bindCard is called with the stored key.
     */
    private void submit() {

        // validate
        String cardNumber = etCardNumber.getText().toString();
        if ("".equals(cardNumber)) {
            Toast.makeText(this, "请输入卡号", Toast.LENGTH_SHORT).show();
            return;
        }
        String name_ = name.getText().toString();
        if ("".equals(name_)) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        String number_ = number.getText().toString();
        if ("".equals(number_)) {
            Toast.makeText(this, "请输入身份证号", Toast.LENGTH_SHORT).show();
            return;
        }
        String telephone_ = telephone.getText().toString();
        if ("".equals(telephone_)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        String yzm = yzmPassword.getText().toString();
        if ("".equals(yzm)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Accepted lengths are 7 to 23 characters inclusive: a 16-digit card passes, while a
        // 6-digit one is rejected with a toast whose text ends in the actual length, 6.
        if (etCardNumber.getText().toString().length() < 7 || etCardNumber.getText().toString().length() > 23) {
            Toast.makeText(this, "请输入7-21位卡号" + etCardNumber.getText().toString().length(), Toast.LENGTH_SHORT).show();
            return;
        } else {
            bindCard(bindKey, yzmPassword.getText().toString());
        }
    }

    /**
     * 获取绑卡key
     */
    private void getBindCode(String name, String telephone, String cardNumber, String number) {

        Log.e("hm---url", coreManager.getConfig().GET_BIND_CODE);
        // Request parameters are the session access token plus the four form values; the reply
        // carries the key that bindCard later needs.
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("name", name);
        params.put("phone", "" + telephone);
        params.put("bankCard", "" + cardNumber);
        params.put("idCard", "" + number);
        HttpUtils.get().url(coreManager.getConfig().GET_BIND_CODE)
                .params(params).build().execute(new okhttp3.Callback() {
            // On a network failure bindKey is left unchanged and the user is told.
            public void onFailure(Call call, IOException e) {
                showToastOnUiThread(getString(R.string.net_exception));
            }

            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read once into a string and parsed with Gson; result code 1 stores
                // the key without any message to the user, and any other code shows the server's
                // message.
                String str = response.body().string();
                Log.e("hm----获取验证码", str);
                BindCodeBean resultCodeBean = new Gson().fromJson(str, BindCodeBean.class);
                if (resultCodeBean.getResultCode() == 1) {
                    bindKey = resultCodeBean.getData().getKey();
                } else {
                    showToastOnUiThread(resultCodeBean.getResultMsg());
                }
            }
        });

    }

    /**
     * 获取验证码
     */

    private void getQCode() {

        // validate
        String cardNumber = etCardNumber.getText().toString();
        // Runs the same empty checks as submit except for the code, which the user cannot have yet
        // at this step.
        if ("".equals(cardNumber)) {
            Toast.makeText(this, "请输入卡号", Toast.LENGTH_SHORT).show();
            return;
        }
        String name_ = name.getText().toString();
        if ("".equals(name_)) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        String number_ = number.getText().toString();
        if ("".equals(number_)) {
            Toast.makeText(this, "请输入身份证号", Toast.LENGTH_SHORT).show();
            return;
        }
        String telephone_ = telephone.getText().toString();
        if ("".equals(telephone_)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }


        // The phone is trimmed before its length test, so a number padded with spaces still passes
        // if the trimmed text is exactly 11 characters; 10 or 12 characters get the "correct
        // number" toast.
        String phoneStr = telephone.getText().toString().trim();
        if (phoneStr.equals("") || phoneStr == null) {
            Toast.makeText(this, "手机号不可为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (phoneStr.length() == 11) {
            // The countdown starts before the request is sent, so the button stays locked for the
            // full minute even when the request fails.
            countDownTimer.start();

            getBindCode(name_, phoneStr, cardNumber, number_);
        } else {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }

    }


    /**
     * 绑卡
     */
    private void bindCard(String key, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        // key is whatever bindKey held when submit ran; smsCode is the code the user typed.
        params.put("key", key);
        params.put("smsCode", "" + code);
        HttpUtils.get().url(coreManager.getConfig().BIND_CARD)
                .params(params).build().execute(new okhttp3.Callback() {
            public void onFailure(Call call, IOException e) {
                showToastOnUiThread(getString(R.string.net_exception));
            }

            public void onResponse(Call call, final Response response) throws IOException {
                String s = response.body().string();
                Log.e("hm----绑定卡", s);
                final BindCardBean resultCodeBean = new Gson().fromJson(s, BindCardBean.class);
                // On result code 1 the toast and finish are posted with runOnUiThread because they
                // touch the UI from the network callback; finish then leads to onDestroy, which
                // cancels the countdown.
                if (resultCodeBean.getResultCode() == 1) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            ToastUtil.showToast(AddBankCardActivity.this, "绑卡成功");
                            finish();
                        }
                    });
                } else {
                    showToastOnUiThread(resultCodeBean.getResultMsg());
                }
            }
        });
    }

    /**
     * 倒计时
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        // Ticks every second over 60 seconds; the remaining milliseconds are divided by 1000 with
        // truncation, so 59,400 ms shows "59s". The button is disabled on every tick so repeated
        // taps can't request another code.
        @Override
        public void onTick(long millisUntilFinished) {
            getYzm.setText(millisUntilFinished / 1000 + "s");
            getYzm.setEnabled(false);
        }

        @Override
        public void onFinish() {
            getYzm.setText("获取验证码");
            getYzm.setEnabled(true);
        }

    };

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching views after the screen is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
