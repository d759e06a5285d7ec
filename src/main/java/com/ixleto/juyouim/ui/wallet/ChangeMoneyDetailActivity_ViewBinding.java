/*
 * Butter Knife binding for ChangeMoneyDetailActivity: it finds each required view by id under a
 * root view and assigns it to the activity's field. Four views take clicks, the back icon, the
 * title, and the sent and draw tab labels, each through a debouncing listener that forwards to
 * onViewClicked; those views are kept here so unbind can detach them. unbind clears every field
 * and listener once and throws on a second call.
 */
package com.ixleto.juyouim.ui.wallet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleto.juyouim.R;
import com.ixleto.juyouim.view.MergerStatus;
import com.ixleto.juyouim.view.SkinImageView;
import com.ixleto.juyouim.view.SkinTextView;

public class ChangeMoneyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check in unbind relies on it.
   */
  private ChangeMoneyDetailActivity target;

  private View ivTitleLeftClickView;

  /**
   * Click views are held only so unbind can remove their listeners.
   */
  private View tvTitleCenterClickView;

  private View sentClickView;

  private View drawClickView;

  public ChangeMoneyDetailActivity_ViewBinding(ChangeMoneyDetailActivity target) {
    // Binds against the window's decor view, so setContentView must run first, as it does in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeMoneyDetailActivity_ViewBinding(final ChangeMoneyDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", SkinImageView.class);
    ivTitleLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", SkinTextView.class);
    // The title is looked up as a click view rather than a plain field, since tapping it opens the
    // month picker.
    view = Utils.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter' and method 'onViewClicked'");
    target.tvTitleCenter = Utils.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'", SkinTextView.class);
    tvTitleCenterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pbTitleCenter = Utils.findRequiredViewAsType(source, R.id.pb_title_center, "field 'pbTitleCenter'", ProgressBar.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", SkinImageView.class);
    target.ivTitleRightRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right_right, "field 'ivTitleRightRight'", SkinImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", SkinTextView.class);
    target.mergerStatus = Utils.findRequiredViewAsType(source, R.id.mergerStatus, "field 'mergerStatus'", MergerStatus.class);
    // The sent and draw labels both forward to onViewClicked, which switches fragments by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.sent, "field 'sent' and method 'onViewClicked'");
    target.sent = Utils.castView(view, R.id.sent, "field 'sent'", TextView.class);
    sentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.draw, "field 'draw' and method 'onViewClicked'");
    target.draw = Utils.castView(view, R.id.draw, "field 'draw'", TextView.class);
    drawClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fragment container is bound like any plain view; fragment transactions in the activity
    // address it by its id, not through this field.
    target.fragmentMain = Utils.findRequiredViewAsType(source, R.id.fragment_main, "field 'fragmentMain'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ChangeMoneyDetailActivity target = this.target;
    // A second unbind fails here because target was cleared the first time.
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
    target.sent = null;
    target.draw = null;
    target.fragmentMain = null;

    // Listeners are removed and the click views dropped so nothing keeps the activity reachable
    // through them.
    ivTitleLeftClickView.setOnClickListener(null);
    ivTitleLeftClickView = null;
    tvTitleCenterClickView.setOnClickListener(null);
    tvTitleCenterClickView = null;
    sentClickView.setOnClickListener(null);
    sentClickView = null;
    drawClickView.setOnClickListener(null);
    drawClickView = null;
  }
}
