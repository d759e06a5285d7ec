/*
 * Shows one month's red-packet records from the server as a vertical list, plus count and amount
 * labels for the whole set and for a sub range. When the activity is created, the views are bound,
 * the list and adapter are built, a month range is computed from the current time and the request
 * is sent; updateDate repeats the last two steps for another date. The adapter and the response
 * handler share redPocketList, which is cleared or appended in place. The reply handler posts its
 * view work to the activity's UI thread and skips it once the view is gone.
 */
package com.ixleto.juyouim.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixleto.juyouim.R;
import com.ixleto.juyouim.adapter.RedPacketAdapter;
import com.ixleto.juyouim.bean.SendRedPacketBean;
import com.ixleto.juyouim.ui.base.EasyFragment;
import com.ixleto.juyouim.util.DateUtils;
import com.ixleto.juyouim.util.ToastUtil;
import com.google.gson.Gson;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class DrawFragment extends EasyFragment {


    /**
     * Returned by ButterKnife.bind in onActivityCreated; onDestroyView uses it to null the bound
     * view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.one_name)
    TextView oneName;
    @BindView(R.id.all_number)
    TextView allNumber;
    @BindView(R.id.all_money)
    TextView allMoney;
    @BindView(R.id.two_name)
    TextView twoName;
    @BindView(R.id.month_number)
    TextView monthNumber;
    @BindView(R.id.month_money)
    TextView monthMoney;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    RedPacketAdapter adapter;
    /**
     * Backing list handed to the adapter in initView. Responses append to this same instance and
     * then notify the adapter, so it must be changed in place. It stays null until initView runs.
     */
    private List<SendRedPacketBean.RedPocketList> redPocketList;
    /**
     * Range bounds sent as request parameters; initTime formats both as yyyy-MM-dd HH:mm:ss
     * strings.
     */
    private String startTime;
    private String endTime;


    @Override
    protected int inflateLayoutId() {
        return R.layout.fragment_draw;
    }

    @Override
    protected void onActivityCreated(Bundle savedInstanceState, boolean fromCache) {
        // Binding must come first because initView reads recyclerView. initTime must set the range
        // before the request reads startTime and endTime.
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        initTime(System.currentTimeMillis());
        getSendRedPacketDateCount();
    }

    /**
     * Sets startTime and endTime to the first and last day of the month containing millis, in local
     * time, from 00:00:00 to 23:59:59.
     */
    private void initTime(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(millis);
        // The DateUtils helpers return decimal strings holding seconds. That is why the value is
        // parsed here and multiplied by 1000 below to get milliseconds for Date.
        long startSeconds = Long.parseLong(DateUtils.getSupportBeginDayofMonth(date));
        long endSeconds = Long.parseLong(DateUtils.getSupportEndDayofMonth(date));
        // Only the day part of each bound is kept, and the fixed clock times stretch the range
        // over both whole days.
        startTime = format.format(new Date(startSeconds * 1000L)) + " 00:00:00";
        endTime = format.format(new Date(endSeconds * 1000L)) + " 23:59:59";
    }

    private void initView() {
        redPocketList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new RedPacketAdapter(getActivity(), redPocketList, 2);// 2代表 发出
        recyclerView.setAdapter(adapter);
    }

    public void updateDate(Date time) {
        // A null list means initView has not run, so the adapter and views are absent and the call
        // is ignored.
        if (redPocketList == null) {
            return;
        }
        initTime(time.getTime());
        // Clearing first keeps the previous month's rows from staying in the list, since the
        // response only appends.
        redPocketList.clear();
        getSendRedPacketDateCount();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; a response that arrives after this point is dropped.
        unbinder.unbind();
    }

    // 获取用户发送的红包记录
    private void getSendRedPacketDateCount() {
        HashMap<String, String> params = new HashMap<>();
        // The access token comes from the logged-in user's status and is sent with the two range
        // bounds.
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("startTime", startTime);
        params.put("endTime", endTime);

        // The call returns at once; the result is handled in the callback below.
        HttpUtils.get().url(coreManager.getConfig().GET_SEND_RED_RECEIV_RANGE_DATE_COUNT)
                .params(params)
                .build()
                .execute(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The activity is read once and captured, because getActivity() returns null after
                // detach.
                final FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showNetError(activity);
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read into a string before parsing, and a response body can be
                // consumed only once.
                String string = response.body().string();
                Log.e("hm----获取发送的红包", string);
                // Gson maps the JSON onto SendRedPacketBean. Its total and sub fields feed the two
                // summary rows.
                SendRedPacketBean sendRedPacketBean = new Gson().fromJson(string, SendRedPacketBean.class);
                // On a non-1 result code nothing is updated.
                if (sendRedPacketBean.getResultCode() != 1) {
                    return;
                }
                // getActivity() returns null once the fragment is detached, and the views are
                // unbound once its view is destroyed; a reply that comes after either is dropped.
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() == null) {
                            return;
                        }
                        // New records are appended to the shared list, and the adapter is told to
                        // redraw all rows.
                        redPocketList.addAll(sendRedPacketBean.getData().getRedPocketList());
                        adapter.notifyDataSetChanged();
                        // Counts are wrapped as （共N笔）, so a totalCount of 3 shows （共3笔）. Amounts
                        // are shown as returned, with a ￥ prefix.
                        allNumber.setText("（共" + sendRedPacketBean.getData().getTotalCount() + "笔）");
                        allMoney.setText("￥" + sendRedPacketBean.getData().getTotalMoney());
                        // The sub values fill the month row, and the total values fill the overall
                        // row above it.
                        monthNumber.setText("（共" + sendRedPacketBean.getData().getSubCount() + "笔）");
                        monthMoney.setText("￥" + sendRedPacketBean.getData().getSubMoney());
                    }
                });
            }
        });
    }
}
