/*
 * Reads a pay password from one field and accepts it only at exactly six characters. It then sends
 * the password's MD5 with the access token to the update-pay-password endpoint. On a successful
 * result it stores a per-user flag in the settings, shows a toast and closes; on a network error
 * it shows a toast and stays open.
 */
package com.ixleto.juyouim.ui.me.redpacket;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ixleto.juyouim.R;
import com.ixleto.juyouim.ui.base.BaseActivity;
import com.ixleto.juyouim.util.Md5Util;
import com.ixleto.juyouim.util.PreferenceUtils;
import com.ixleto.juyouim.util.ToastUtil;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;
import com.xuan.xuanhttplibrary.okhttp.result.Result;

import okhttp3.Call;

/**
 * 设置支付密码: sets the pay password of a user who has none.
 */
public class ChangePayPasswordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pay_password);
        initTitleBar("设置支付密码");
        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = ((EditText) findViewById(R.id.et_pay_password)).getText().toString();
                // Length is the only check: any six characters pass, while five or seven get the
                // reminder toast.
                if (password.length() == 6) {
                    setPayPassword(password);
                } else {
                    ToastUtil.showToast(ChangePayPasswordActivity.this, "请输入6位支付密码");
                }
            }
        });
    }

    private void setPayPassword(String password) {
        // The request carries the hashed password, not the typed text, plus the signed-in user's
        // token from CoreManager.
        HttpUtils.get().url(coreManager.getConfig().UPDATE_PAY_PASSWORD)
                .params("access_token", coreManager.getSelfStatus().accessToken)
                .params("payPassword", Md5Util.toMD5(password))
                .build()
                .execute(new BaseCallback<Void>(Void.class) {
                    @Override
                    public void onResponse(ObjectResult<Void> result) {
                        // checkSuccess decides whether the result counts as success; when it does
                        // not, nothing below runs and the screen stays open.
                        if (Result.checkSuccess(ChangePayPasswordActivity.this, result)) {
                            // The key ends with the user id, so user id 42 stores
                            // isPayPasswordSet42, and another account on the same device keeps its
                            // own flag.
                            PreferenceUtils.putBoolean(ChangePayPasswordActivity.this,
                                    "isPayPasswordSet" + coreManager.getSelf().getUserId(), true);
                            ToastUtil.showToast(ChangePayPasswordActivity.this, "支付密码设置成功");
                            finish();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // A network error only shows a toast; the typed password stays in the
                        // field, so confirm can be tapped again.
                        ToastUtil.showNetError(ChangePayPasswordActivity.this);
                    }
                });
    }
}
