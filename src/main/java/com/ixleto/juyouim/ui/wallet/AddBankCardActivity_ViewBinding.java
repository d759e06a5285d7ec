/*
 * Butter Knife binding for AddBankCardActivity: the constructor looks up each required view by id
 * under a root view, casts it and stores it in the activity's field, and attaches a debouncing
 * click listener to the back icon, the code button and the confirm row, each forwarding to
 * onViewClicked. Those three views are also kept here so unbind can detach their listeners. unbind
 * nulls every field and listener once; a second call throws.
 */
package com.ixleto.juyouim.ui.wallet;

import android.view.View;
import android.widget.EditText;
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

public class AddBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private AddBankCardActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View ivTitleLeftClickView;

  private View getYzmClickView;

  private View querenClickView;

  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set;
    // onCreate calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with an error that quotes the description string, naming the field
    // and the click method.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", SkinImageView.class);
    ivTitleLeftClickView = view;
    // Clicks pass through Butter Knife's debouncing listener, which drops taps arriving too
    // quickly after one it has just handled, before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one step.
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", SkinTextView.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", SkinTextView.class);
    target.pbTitleCenter = Utils.findRequiredViewAsType(source, R.id.pb_title_center, "field 'pbTitleCenter'", ProgressBar.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", SkinImageView.class);
    target.ivTitleRightRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right_right, "field 'ivTitleRightRight'", SkinImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", SkinTextView.class);
    target.mergerStatus = Utils.findRequiredViewAsType(source, R.id.mergerStatus, "field 'mergerStatus'", MergerStatus.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_cardNumber, "field 'etCardNumber'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", EditText.class);
    target.telephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'telephone'", EditText.class);
    target.yzmPassword = Utils.findRequiredViewAsType(source, R.id.yzm_password, "field 'yzmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_yzm, "field 'getYzm' and method 'onViewClicked'");
    target.getYzm = Utils.castView(view, R.id.get_yzm, "field 'getYzm'", TextView.class);
    getYzmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.queren, "field 'queren' and method 'onViewClicked'");
    target.queren = Utils.castView(view, R.id.queren, "field 'queren'", LinearLayout.class);
    querenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBankCardActivity target = this.target;
    // Clearing target first makes any second unbind fail fast with this exception.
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
    target.etCardNumber = null;
    target.name = null;
    target.number = null;
    target.telephone = null;
    target.yzmPassword = null;
    target.getYzm = null;
    target.queren = null;

    // Removing the listeners drops the references to the activity that the views hold through
    // them.
    ivTitleLeftClickView.setOnClickListener(null);
    ivTitleLeftClickView = null;
    getYzmClickView.setOnClickListener(null);
    getYzmClickView = null;
    querenClickView.setOnClickListener(null);
    querenClickView = null;
  }
}
