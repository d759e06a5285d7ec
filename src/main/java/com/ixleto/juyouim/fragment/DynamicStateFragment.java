/*
 * Discovery screen that turns taps on its rows and labels into navigation. initView looks up the
 * rows and text labels, sets the title and registers the fragment itself as click listener on the
 * wired views. onClick then maps the clicked id to an activity, a QR-code scan request or an
 * in-app web page. A row and its matching label share one case, so either one opens the same
 * target.
 */
package com.ixleto.juyouim.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleto.juyouim.R;
import com.ixleto.juyouim.ui.MainActivity;
import com.ixleto.juyouim.ui.base.EasyFragment;
import com.ixleto.juyouim.ui.circle.DynamicStateDetailsActivity;
import com.ixleto.juyouim.ui.me.NearPersonActivity;
import com.ixleto.juyouim.ui.me.SelectFriendsActivity;
import com.ixleto.juyouim.ui.wallet.CriterionActivity;
import com.ixleto.juyouim.ui.wallet.DiscoveryHtml01218;
import com.ixleto.juyouim.view.SkinTextView;

public class DynamicStateFragment extends EasyFragment{

    /**
     * Text labels inside the rows; those given a listener route through onClick like their rows.
     */
    TextView dongtai_tv,saoyisao_tv,zhunze_tv,yijianzhuanfa_tv,baidu_tv,weibo_tv,xiecheng_tv;

    /**
     * Clickable rows; qunfa_rl and zhunzhe_rl are looked up at the end of initView.
     */
    RelativeLayout dongta_rl, saoyisao_rl, fujinderen_rl, baidu_rl,weibo_rl,xiecheng_rl,qunfa_rl,zhunzhe_rl;

    SkinTextView tv_title_center;

    @Override
    protected int inflateLayoutId() {
        return R.layout.dynamic_state_fragment;
    }

    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean fromCache) {
        // Nothing else is set up here, so all behavior comes from the listeners that initView
        // installs.
        initView(); //初始化控件
    }

    private void initView() {
        // Each cast must match the element type in dynamic_state_fragment, or a ClassCastException
        // is thrown.
        dongta_rl = (RelativeLayout) findViewById(R.id.dongta_rl);
        saoyisao_rl = (RelativeLayout) findViewById(R.id.saoyisao_rl);
        fujinderen_rl = (RelativeLayout) findViewById(R.id.fujinderen_rl);
        baidu_rl = (RelativeLayout) findViewById(R.id.baidu_rl);
        tv_title_center = (SkinTextView) findViewById(R.id.tv_title_center);
        weibo_rl = (RelativeLayout) findViewById(R.id.weibo_rl);
        xiecheng_rl = (RelativeLayout) findViewById(R.id.xiecheng_rl);
        dongtai_tv = (TextView) findViewById(R.id.dongtai_tv);
        saoyisao_tv = (TextView) findViewById(R.id.saoyisao_tv);
        zhunze_tv = (TextView) findViewById(R.id.zhunze_tv);
        yijianzhuanfa_tv = (TextView) findViewById(R.id.yijianzhuanfa_tv);
        baidu_tv = (TextView) findViewById(R.id.baidu_tv);
        weibo_tv = (TextView) findViewById(R.id.weibo_tv);
        xiecheng_tv = (TextView) findViewById(R.id.xiecheng_tv);
        // The fragment is the listener, so every registered view ends up in onClick below.
        dongtai_tv.setOnClickListener(this);
        saoyisao_tv.setOnClickListener(this);
        zhunze_tv.setOnClickListener(this);
        yijianzhuanfa_tv.setOnClickListener(this);
        weibo_tv.setOnClickListener(this);
        xiecheng_tv.setOnClickListener(this);
        dongta_rl.setOnClickListener(this);
        saoyisao_rl.setOnClickListener(this);
        fujinderen_rl.setOnClickListener(this);
        baidu_rl.setOnClickListener(this);
        tv_title_center.setText("发现");
        weibo_rl.setOnClickListener(this);
        xiecheng_rl.setOnClickListener(this);

        qunfa_rl = (RelativeLayout) findViewById(R.id.qunfa_rl);
        qunfa_rl.setOnClickListener(this);

        zhunzhe_rl = (RelativeLayout) findViewById(R.id.zhunzhe_rl);
        zhunzhe_rl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the switch then routes by view id.
        super.onClick(v);
        switch (v.getId()){
            case R.id.dongta_rl: // 动态
            case R.id.dongtai_tv:
                startActivity(new Intent(getActivity(), DynamicStateDetailsActivity.class));
                break;
            case R.id.saoyisao_rl: // 扫一扫
            case R.id.saoyisao_tv:
                // The scan request goes through MainActivity with this fragment's activity.
                MainActivity.requestQrCodeScan(getActivity());
                break;
            // Only the row is wired for this entry; there is no label case.
            case R.id.fujinderen_rl: // 附近的人
                startActivity(new Intent(getActivity(), NearPersonActivity.class));
                break;
            case R.id.baidu_rl:  // 百度
            case R.id.baidu_tv:
                // Each web entry passes a fixed address to DiscoveryHtml01218.startUpActivity.
                DiscoveryHtml01218.startUpActivity(getActivity(), "https://m.baidu.com/");
                break;
            case R.id.weibo_rl:  // 微博
            case R.id.weibo_tv:
                DiscoveryHtml01218.startUpActivity(getActivity(), "https://weibo.com/");
                break;
            case R.id.xiecheng_rl:  //携程
            case R.id.xiecheng_tv:
                DiscoveryHtml01218.startUpActivity(getActivity(), "https://m-buyer.javamall.com.cn");
                break;
            // This case has no statements and falls through, so the row and yijianzhuanfa_tv both
            // open SelectFriendsActivity.
            case R.id.qunfa_rl:
                // 一键转发
            case R.id.yijianzhuanfa_tv:
                startActivity(new Intent(getActivity(), SelectFriendsActivity.class));
                break;
            case R.id.zhunze_tv:
            case R.id.zhunzhe_rl:
                // 用户准则
                startActivity(new Intent(getActivity(), CriterionActivity.class));
            // The guideline case has no break and falls into default, which only breaks, so
            // nothing else runs.
            default:
                break;
        }
    }

}
