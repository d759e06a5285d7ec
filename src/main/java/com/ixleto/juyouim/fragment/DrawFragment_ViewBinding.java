/*
 * Binds DrawFragment's seven annotated view fields from an inflated layout and clears them again.
 * The constructor looks up each id under source and checks it against the field's type. unbind
 * nulls the same fields and drops the target, so it can succeed only once.
 */
package com.ixleto.juyouim.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleto.juyouim.R;

public class DrawFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, which is how a repeated unbind is
   * detected.
   */
  private DrawFragment target;

  public DrawFragment_ViewBinding(DrawFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes ButterKnife throw,
    // naming the field in its message.
    target.oneName = Utils.findRequiredViewAsType(source, R.id.one_name, "field 'oneName'", TextView.class);
    target.allNumber = Utils.findRequiredViewAsType(source, R.id.all_number, "field 'allNumber'", TextView.class);
    target.allMoney = Utils.findRequiredViewAsType(source, R.id.all_money, "field 'allMoney'", TextView.class);
    target.twoName = Utils.findRequiredViewAsType(source, R.id.two_name, "field 'twoName'", TextView.class);
    target.monthNumber = Utils.findRequiredViewAsType(source, R.id.month_number, "field 'monthNumber'", TextView.class);
    target.monthMoney = Utils.findRequiredViewAsType(source, R.id.month_money, "field 'monthMoney'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DrawFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding the destroyed views.
    target.oneName = null;
    target.allNumber = null;
    target.allMoney = null;
    target.twoName = null;
    target.monthNumber = null;
    target.monthMoney = null;
    target.recyclerView = null;
  }
}
