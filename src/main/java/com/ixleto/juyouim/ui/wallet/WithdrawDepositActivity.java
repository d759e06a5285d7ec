/*
 * Lets a user withdraw wallet balance to a bank card. It reads the card and balance passed in by
 * the caller and shows them. It checks the entered amount against that balance and asks for the
 * pay password in a dialog. The password is verified on the server, and only after that is a
 * cash-out request sent. On success it refreshes the balance, opens a result screen with the fee,
 * and closes. The fields blance (the balance text) and data (the chosen card) are shared by the
 * click handlers, the card picker's result and the network callbacks.
 */
package com.ixleto.juyouim.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixleto.juyouim.R;
import com.ixleto.juyouim.Reporter;
import com.ixleto.juyouim.bean.redpacket.Balance;
import com.ixleto.juyouim.bean.wallet.BankListBean;
import com.ixleto.juyouim.bean.wallet.CardInfoBean;
import com.ixleto.juyouim.bean.wallet.PayBean;
import com.ixleto.juyouim.helper.DialogHelper;
import com.ixleto.juyouim.ui.base.BaseActivity;
import com.ixleto.juyouim.ui.me.redpacket.ChangePayPasswordActivity;
import com.ixleto.juyouim.ui.me.redpacket.PayPasswordVerifyDialog;
import com.ixleto.juyouim.util.Md5Util;
import com.ixleto.juyouim.util.NoFastClickUtils;
import com.ixleto.juyouim.util.PreferenceUtils;
import com.ixleto.juyouim.util.ToastUtil;
import com.ixleto.juyouim.view.MergerStatus;
import com.ixleto.juyouim.view.SkinImageView;
import com.ixleto.juyouim.view.SkinTextView;
import com.google.gson.Gson;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;
import com.xuan.xuanhttplibrary.okhttp.result.Result;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class WithdrawDepositActivity extends BaseActivity {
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
	@BindView(R.id.card_pic)
	ImageView cardPic;
	@BindView(R.id.card_number)
	TextView cardNumber;
	@BindView(R.id.my_card)
	LinearLayout myCard;
	@BindView(R.id.tixian_money)
	EditText tixianMoney;
	@BindView(R.id.all_yue)
	TextView allYue;
	@BindView(R.id.all_tixian)
	TextView allTixian;
	@BindView(R.id.shouxufeitext)
	TextView shouxufeitext;
	@BindView(R.id.tixian)
	TextView tixian;
	@BindView(R.id.queren)
	LinearLayout queren;
	/**
	 * Balance as text; it starts as the "blance" intent extra and is replaced with a two-decimal
	 * string by initData().
	 */
	String blance;
	/**
	 * The card that withdrawals go to; it starts from the "cardInfo" extra and is replaced when
	 * another card is picked.
	 */
	BankListBean.Data data;
	PayPasswordVerifyDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding must come before initView(), which writes to the bound views, and data must be
		// set before it because setCard() reads data.
		setContentView(R.layout.activity_withdraw_deposit);
		ButterKnife.bind(this);
		CardInfoBean cardInfo = (CardInfoBean) getIntent().getSerializableExtra("cardInfo");
		blance = getIntent().getStringExtra("blance");
		data = cardInfo.data;
		initView();
		checkHasPayPassword();
	}

	private void checkHasPayPassword(){
		// A missing preference counts as set, so only an explicit false for this user id sends
		// them off to create a pay password.
		boolean isPaySet = PreferenceUtils.getBoolean(this, "isPayPasswordSet" + coreManager.getSelf().getUserId(), true);
		if (!isPaySet){
			/* 未设置支付密码 */
			ToastUtil.showToast(this, R.string.tip_no_pay_password);
			Intent intent = new Intent(this, ChangePayPasswordActivity.class);
			startActivity(intent);
			// Finishing means this screen can't be used without a pay password; the user must come
			// back after setting one.
			finish();
		}
	}


	private void initView() {
		tvTitleCenter.setText("零钱提现");
		setCard();
		allYue.setText(blance);
		tixianMoney.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The confirm row is enabled and shown blue whenever the input holds any text,
				// valid amount or not; real validation waits for the click.
				if (s.length() > 0) {
					queren.setEnabled(true);
					queren.setBackgroundResource(R.drawable.blue_bg);
					tixian.setTextColor(getResources().getColor(R.color.white));
				} else {
					queren.setEnabled(false);
					queren.setBackgroundResource(R.drawable.gray_bg);
					tixian.setTextColor(getResources().getColor(R.color.color_cc));
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	private void setCard() {
		String trueName;
		String cardTail;
		// Names longer than four characters are cut to their first four, e.g. "ABCDEF" shows as
		// "ABCD".
		if (!TextUtils.isEmpty(data.getName())) {
			if (data.getName().length() > 4) {
				trueName = data.getName().substring(0, 4);
			} else {
				trueName = data.getName();
			}
		} else {
			trueName = data.getName();
		}
		if (!TextUtils.isEmpty(data.getBankCard())) {
			// Only the last four characters of the card number are shown, e.g. "6222001234" gives
			// "1234", so the label reads "ABCD(尾号1234)".
			cardTail = data.getBankCard().substring(data.getBankCard().length() - 4, data.getBankCard().length());
		} else {
			cardTail = "";
		}
		cardNumber.setText(trueName + "(尾号" + cardTail + ")");
	}


	@OnClick({R.id.iv_title_left, R.id.my_card, R.id.all_tixian, R.id.queren})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_title_left:
				finish();
				break;
			case R.id.my_card:
				Intent intent = new Intent(this, MyCardActivity.class);
				// Request code 1 is what onActivityResult matches to take the chosen card.
				intent.putExtra("isAdd", 1);
				startActivityForResult(intent, 1);
				break;
			case R.id.all_tixian:
				// Copying the whole balance into the input also fires the text watcher, which
				// enables the confirm row.
				tixianMoney.setText(blance);
				break;
			case R.id.queren:
				closeKeyWord();
				if (!TextUtils.isEmpty(tixianMoney.getText().toString())) {
					float money = Float.parseFloat(tixianMoney.getText().toString());
					// The amount must be above zero and no more than the balance, e.g. with
					// balance "50.00" an input of "60" is rejected with a toast.
					if (money > 0 && money <= Float.parseFloat(blance)) {
						inputPassword(tixianMoney.getText().toString(), blance);
					} else {
						ToastUtil.showToast(this, "输入金额与账户余额不相符");
					}
				} else {
					ToastUtil.showToast(this, "请输入提现金额");
				}
				break;
		}
	}

	private void inputPassword(final String money, final String balance) {
		dialog = new PayPasswordVerifyDialog(this);
		dialog.setAction("提现");
		dialog.setMoney(money);
		dialog.setBalance(balance);
		dialog.setOnInputFinishListener(new PayPasswordVerifyDialog.OnInputFinishListener() {
			@Override
			public void onInputFinish(String password) {
				// The password entered in the dialog goes to the server check, carrying the amount
				// already validated in onViewClicked.
				yanzheng(password, money);
			}

			@Override
			public void ChangeType() {
			}
		});
		dialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker returns null data, so the current card is kept.
		if (data != null) {
			if (requestCode == 1) {
				CardInfoBean cardInfo = (CardInfoBean) data.getSerializableExtra("cardInfo");
				this.data = cardInfo.data;
				setCard();
			}
		}
	}

	private void submit(String id, final String amount) {
		HashMap<String, String> values = new HashMap<>();
		// The request sends the card's bank-info id and the amount string as the user entered it.
		values.put("access_token", coreManager.getSelfStatus().accessToken);
		values.put("id", id);
		values.put("amount", amount);
		HttpUtils.get().url(coreManager.getConfig().CASH_OUT)
				.params(values)
				.build()
				.execute(new okhttp3.Callback() {
					@Override
					public void onFailure(Call call, IOException e) {
						showToastOnUiThread(getString(R.string.net_exception));
					}

					@Override
					public void onResponse(Call call, Response response) throws IOException {
						String result = response.body().string();
						Log.e("hm----提现", result);
						final PayBean bean = new Gson().fromJson(result, PayBean.class);
						if (bean.getResultCode() == 1) {
							String coverCharge;
							Float fl = Float.parseFloat(amount);
							//手续费
							if (fl <= 100) {
								coverCharge = "1";
							} else {
								coverCharge = "" + fl.doubleValue() * 0.006;
							}
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// initData() starts its own async balance refresh; the result
									// screen is opened and this activity finished without waiting
									// for it.
									initData();
									Intent intent = new Intent(WithdrawDepositActivity.this, ChangeWithdrawalActivity.class);
									intent.putExtra("bank_card_name", data.getName());
									// The input is read again on the UI thread to give the result
									// screen the amount exactly as typed.
									intent.putExtra("money", tixianMoney.getText().toString());
									intent.putExtra("cover_charge", ""+coverCharge);
									startActivity(intent);
									finish();
								}
							});
						} else {
							showToastOnUiThread(bean.getResultMsg());
						}
					}
				});
	}

	private void initData() {
		HashMap<String, String> params = new HashMap<>();
		params.put("access_token", coreManager.getSelfStatus().accessToken);
		HttpUtils.get().url(coreManager.getConfig().RECHARGE_GET)
				.params(params)
				.build()
				.execute(new BaseCallback<Balance>(Balance.class) {
					@Override
					public void onResponse(ObjectResult<Balance> result) {
						if (result.getResultCode() == 1 && result.getData() != null) {
							DecimalFormat df = new DecimalFormat("0.00");
							Balance balance = result.getData();
							// The balance is rounded through the "0.00" pattern before it is
							// stored on the user, e.g. 12.3 is kept as 12.30, and the same string
							// is shown with a currency sign.
							coreManager.getSelf().setBalance(Double.parseDouble(df.format(balance.getBalance())));
							blance = df.format(Double.parseDouble(df.format(balance.getBalance())));
							allYue.setText("￥" + blance);
						} else {
							ToastUtil.showErrorData(WithdrawDepositActivity.this);
						}
					}

					@Override
					public void onError(Call call, Exception e) {
						ToastUtil.showNetError(WithdrawDepositActivity.this);
					}
				});
	}

	/**
	 * The entered password is MD5-hashed and sent as oldPayPassword to the UPDATE_PAY_PASSWORD
	 * endpoint; a successful result counts as verified and leads to submit().
	 */
	private void yanzheng(String oldPayPassword, final String money) {
		HttpUtils.get().url(coreManager.getConfig().UPDATE_PAY_PASSWORD)
				.params("access_token", coreManager.getSelfStatus().accessToken)
				.params("oldPayPassword", Md5Util.toMD5(oldPayPassword))
				.build()
				.execute(new BaseCallback<Void>(Void.class) {
					@Override
					public void onResponse(ObjectResult<Void> result) {
						if (Result.checkSuccess(WithdrawDepositActivity.this, result)) {
							// submit() is reached only when NoFastClickUtils.isFastClick() returns
							// true.
							if (!NoFastClickUtils.isFastClick()) {
								return;
							}
							submit(data.getBankInfoId(), ""+money);
						}
					}

					@Override
					public void onError(Call call, Exception e) {
						// A verification error closes the progress dialog, shows the exception
						// message (or the generic network text when it is empty), and ends the
						// activity.
						Reporter.post("修改支付密码接口调用失败，", e);
						DialogHelper.dismissProgressDialog();
						String tip = e.getMessage();
						if (TextUtils.isEmpty(tip)) {
							tip = getString(R.string.net_exception);
						}
						ToastUtil.showToast(WithdrawDepositActivity.this, tip);
						finish();
					}
				});
	}


}
