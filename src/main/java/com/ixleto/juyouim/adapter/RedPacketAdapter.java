/*
 * RecyclerView adapter over a list of red-packet records. It inflates item_red_packet for each row
 * and fills in the title, time and amount. The constructor's flag sets one title for the whole
 * list, not one per item.
 */
package com.ixleto.juyouim.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixleto.juyouim.R;
import com.ixleto.juyouim.bean.SendRedPacketBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * A row per red packet with its amount and time; flag 2 means the packets were sent, any other
 * value that they were received.
 */
public class RedPacketAdapter extends RecyclerView.Adapter<RedPacketAdapter.ViewHolder> {
    private final Context context;
    private final List<SendRedPacketBean.RedPocketList> list;
    private final int flag;

    public RedPacketAdapter(Context context, List<SendRedPacketBean.RedPocketList> list, int flag) {
        this.context = context;
        this.list = list;
        this.flag = flag;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false lets the row's layout params
        // resolve without adding the row twice.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_red_packet, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SendRedPacketBean.RedPocketList item = list.get(position);
        holder.title.setText(flag == 2 ? "发出红包" : "收到红包");
        // sendTime is in epoch seconds, so it is scaled to milliseconds before formatting: 60
        // becomes 60000 ms. The pattern formats in the device's default time zone.
        holder.time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(item.getSendTime() * 1000L)));
        // The amount is a server string shown as it is after the yuan sign, with no numeric
        // formatting.
        holder.money.setText("￥" + item.getMoney());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the three TextViews once per inflated row, so a bind only sets text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView time;
        final TextView money;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            time = itemView.findViewById(R.id.tv_time);
            money = itemView.findViewById(R.id.tv_money);
        }
    }
}
