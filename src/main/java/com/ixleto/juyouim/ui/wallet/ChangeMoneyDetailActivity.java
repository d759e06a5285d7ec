/*
 * Shows the user's sent and received money records as two fragments that share one container,
 * switched by two tab labels, with the title showing the current year and month. onCreate builds
 * both fragments, shows the sent one first and prepares a year-month picker; tapping a tab hides
 * the visible fragment and adds or shows the other, keeping type and the tab colours in step.
 * Tapping the title opens the picker.
 */
package com.ixleto.juyouim.ui.wallet;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ixleto.juyouim.R;
import com.ixleto.juyouim.fragment.DrawFragment;
import com.ixleto.juyouim.fragment.IncomeFragment;
import com.ixleto.juyouim.ui.base.BaseActivity;
import com.ixleto.juyouim.view.MergerStatus;
import com.ixleto.juyouim.view.SkinImageView;
import com.ixleto.juyouim.view.SkinTextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 支出收入
 */
public class ChangeMoneyDetailActivity extends BaseActivity {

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
    @BindView(R.id.sent)
    TextView sent;
    @BindView(R.id.draw)
    TextView draw;
    @BindView(R.id.fragment_main)
    FrameLayout fragmentMain;

    DrawFragment expendFragment;    //发出
    IncomeFragment incomeFragment;   //收到

    /**
     * Fragment visible in the container; switchFragment hides it before showing the next one and
     * then replaces this reference.
     */
    Fragment currentFragment;       //当前界面

    int type = 1;     //1发出，2收到

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_money_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initTime();
        expendFragment = new DrawFragment();
        incomeFragment = new IncomeFragment();
        currentFragment = expendFragment;
        // The sent list is shown first to match the default type of 1; replace drops the lists that
        // a recreated screen restores, since type and title start afresh.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_main, currentFragment).commit();
    }

    /**
     * 标题显示当前年月，并初始化时间选择器
     */
    private void initTime() {

        // The title shows the year, 年, the two-digit month and 月, using the device's default
        // locale and time zone; getTime uses the same pattern so a picked month looks the same.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy年MM月");
        Date date = new Date(System.currentTimeMillis());
        tvTitleCenter.setText(sd.format(date));

        //初始化时间选择器，年月
        initTimePicker();
    }

    @OnClick({R.id.iv_title_left, R.id.draw, R.id.sent, R.id.tv_title_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            // The draw label selects type 2 and the income fragment, which the type comment names
            // as received.
            case R.id.draw:
                type = 2;
                switchFragment(incomeFragment);
                switchType(type);
                break;
            case R.id.sent:
                type = 1;
                switchFragment(expendFragment);
                switchType(type);
                break;
            case R.id.tv_title_center:
                // Picking a month retitles the screen and reloads the sent list for that month.
                pvTime.show(view);
                break;
        }
    }

    /**
     * The selected tab gets color_33 and the other color_99; any type other than 1 or 2 leaves
     * both colours unchanged.
     */
    private void switchType(int type) {
        if (type == 1) {//发出
            sent.setTextColor(getResources().getColor(R.color.color_33));
            draw.setTextColor(getResources().getColor(R.color.color_99));
        } else if (type == 2) {//收到
            sent.setTextColor(getResources().getColor(R.color.color_99));
            draw.setTextColor(getResources().getColor(R.color.color_33));
        }
    }

    //切换fragment
    private void switchFragment(Fragment targetFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A fragment is added to the container on its first visit and only shown afterwards, so
        // both stay alive and keep their state while hidden; the current one is hidden in the same
        // transaction either way.
        if (!targetFragment.isAdded()) {
            transaction.hide(currentFragment).add(R.id.fragment_main, targetFragment).commit();
        } else {
            transaction.hide(currentFragment).show(targetFragment).commit();
        }
        currentFragment = targetFragment;
    }

    /**
     * Built once in initTimePicker during onCreate and reused on each title tap.
     */
    private TimePickerView pvTime;


    //初始化年月选择器
    private void initTimePicker() {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Log.i("pvTime", "onTimeSelect");
                tvTitleCenter.setText(getTime(date));
                expendFragment.updateDate(date);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false}).isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // In dialog mode the picker is stretched to full width with wrapped height at the bottom
        // edge, slides in with the picker animation and dims the screen behind it by 0.3.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            //选择器贴底部，左右不留边距
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {    //修改动画样式
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);   //改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);    //设置背景暗度
            }

        }
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Logs the picked time in milliseconds, then formats it with the same year-month pattern
        // as the initial title.
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }
}
