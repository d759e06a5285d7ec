/*
 * Grid adapter that draws each RechargeMoneyBean of the given list as a centred TextView cell. The
 * selection lives in each bean's check flag, so whoever flips the flags has to call
 * notifyDataSetChanged before the colours follow.
 */
package com.ixleto.juyouim.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixleto.juyouim.R;
import com.ixleto.juyouim.bean.wallet.RechargeMoneyBean;

import java.util.List;

/**
 * A grid cell per recharge amount; the checked one is white on blue, the others dark on grey.
 */
public class RechargeMoneyAdapter extends BaseAdapter {
    private final Context context;
    private final List<RechargeMoneyBean> list;

    public RechargeMoneyAdapter(Context context, List<RechargeMoneyBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id names a slot in the list, not a particular amount.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because every view this grid recycles was built by this method as a
        // TextView.
        TextView cell = (TextView) convertView;
        if (cell == null) {
            cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            // The height is 48 dp turned into pixels: at density 2.0 the cell is 96 px tall, and
            // its width fills the grid column.
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (48 * context.getResources().getDisplayMetrics().density)));
        }
        RechargeMoneyBean bean = list.get(position);
        cell.setText(bean.getMoney());
        // The background and the text colour are both reset on every bind, because a recycled cell
        // may still carry another amount's checked styling.
        cell.setBackgroundResource(bean.isCheck() ? R.drawable.blue_bg : R.drawable.gray_bg);
        cell.setTextColor(context.getResources().getColor(bean.isCheck() ? R.color.white : R.color.color_33));
        return cell;
    }
}
