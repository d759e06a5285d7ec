/*
 * Fills ExpendFragment's eight annotated view fields from an inflated layout and clears them on
 * unbind. The constructor looks up each id under source and checks it against the field's type.
 * unbind nulls the same fields and drops its reference to the fragment, so a second call throws.
 */
package com.ixleto.juyouim.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleto.juyouim.R;

public class ExpendFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind, which is how a repeated call is
   * detected.
   */
  private ExpendFragment target;

  public ExpendFragment_ViewBinding(ExpendFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes ButterKnife throw, with the field name in its
    // message.
    target.oneName = Utils.findRequiredViewAsType(source, R.id.one_name, "field 'oneName'", TextView.class);
    target.allNumber = Utils.findRequiredViewAsType(source, R.id.all_number, "field 'allNumber'", TextView.class);
    target.allMoney = Utils.findRequiredViewAsType(source, R.id.all_money, "field 'allMoney'", TextView.class);
    target.twoName = Utils.findRequiredViewAsType(source, R.id.two_name, "field 'twoName'", TextView.class);
    target.monthNumber = Utils.findRequiredViewAsType(source, R.id.month_number, "field 'monthNumber'", TextView.class);
    target.monthMoney = Utils.findRequiredViewAsType(source, R.id.month_money, "field 'monthMoney'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The swipe container is bound here, though ExpendFragment does not configure it.
    target.listSwip = Utils.findRequiredViewAsType(source, R.id.list_swip, "field 'listSwip'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExpendFragment target = this.target;
    // A repeated unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oneName = null;
    target.allNumber = null;
    target.allMoney = null;
    target.twoName = null;
    target.monthNumber = null;
    target.monthMoney = null;
    target.recyclerView = null;
    target.listSwip = null;
  }
}
