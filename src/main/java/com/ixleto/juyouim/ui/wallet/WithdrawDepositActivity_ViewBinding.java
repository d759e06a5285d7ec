/*
 * Binds the withdrawal screen's views into WithdrawDepositActivity's fields and sends clicks on
 * four of them to its onViewClicked. Those four are the back icon, the card row, the "withdraw
 * all" text and the confirm row. Views that only display or take input are bound by id and type
 * with no listener. unbind() clears every field and detaches each listener, and may be called only
 * once.
 */
package com.ixleto.juyouim.ui.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleto.juyouim.R;
import com.ixleto.juyouim.view.MergerStatus;
import com.ixleto.juyouim.view.SkinImageView;
import com.ixleto.juyouim.view.SkinTextView;

public class WithdrawDepositActivity_ViewBinding implements Unbinder {
  private WithdrawDepositActivity target;

  /**
   * Listener-bearing views are also kept here so unbind() can detach them after the activity's
   * fields are nulled.
   */
  private View ivTitleLeftView;

  private View myCardView;

  private View allTixianView;

  private View querenView;

  public WithdrawDepositActivity_ViewBinding(WithdrawDepositActivity target) {
    // The decor view is searched, so setContentView must already have run, as it does in the
    // activity's onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawDepositActivity_ViewBinding(final WithdrawDepositActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once and used for both the field and the listener; a
    // missing id fails here with this description in the error.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", SkinImageView.class);
    ivTitleLeftView = view;
    // Each of the four click listeners sends to the same onViewClicked, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Type-checked lookup with no listener; a view of another class in the layout fails here
    // instead of at first use.
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", SkinTextView.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", SkinTextView.class);
    target.pbTitleCenter = Utils.findRequiredViewAsType(source, R.id.pb_title_center, "field 'pbTitleCenter'", ProgressBar.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", SkinImageView.class);
    target.ivTitleRightRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right_right, "field 'ivTitleRightRight'", SkinImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", SkinTextView.class);
    target.mergerStatus = Utils.findRequiredViewAsType(source, R.id.mergerStatus, "field 'mergerStatus'", MergerStatus.class);
    target.cardPic = Utils.findRequiredViewAsType(source, R.id.card_pic, "field 'cardPic'", ImageView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_card, "field 'myCard' and method 'onViewClicked'");
    target.myCard = Utils.castView(view, R.id.my_card, "field 'myCard'", LinearLayout.class);
    myCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tixianMoney = Utils.findRequiredViewAsType(source, R.id.tixian_money, "field 'tixianMoney'", EditText.class);
    target.allYue = Utils.findRequiredViewAsType(source, R.id.all_yue, "field 'allYue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_tixian, "field 'allTixian' and method 'onViewClicked'");
    target.allTixian = Utils.castView(view, R.id.all_tixian, "field 'allTixian'", TextView.class);
    allTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shouxufeitext = Utils.findRequiredViewAsType(source, R.id.shouxufeitext, "field 'shouxufeitext'", TextView.class);
    target.tixian = Utils.findRequiredViewAsType(source, R.id.tixian, "field 'tixian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.queren, "field 'queren' and method 'onViewClicked'");
    target.queren = Utils.castView(view, R.id.queren, "field 'queren'", LinearLayout.class);
    querenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawDepositActivity target = this.target;
    // Unbinding twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleLeft = null;
    target.tvTitleCenter = null;
    target.pbTitleCenter = null;
    target.ivTitleRight = null;
    target.ivTitleRightRight = null;
    target.tvTitleRight = null;
    target.mergerStatus = null;
    target.cardPic = null;
    target.cardNumber = null;
    target.myCard = null;
    target.tixianMoney = null;
    target.allYue = null;
    target.allTixian = null;
    target.shouxufeitext = null;
    target.tixian = null;
    target.queren = null;

    // Removing the listeners drops their references to the old activity, which each anonymous
    // listener holds through target.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    myCardView.setOnClickListener(null);
    myCardView = null;
    allTixianView.setOnClickListener(null);
    allTixianView = null;
    querenView.setOnClickListener(null);
    querenView = null;
  }
}
