/*
 * Binds two views of a ShareActivity's layout, the title-bar back icon and the save text, into the
 * activity's fields, and sends clicks on both to its single onViewClicked handler. The constructor
 * does all binding, and unbind() undoes it once.
 */
package com.ixleto.juyouim.ui.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleto.juyouim.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View ivTitleLeftView;

  private View saveView;

  /**
   * With no source view given, the window's decor view is searched, so the content view must be
   * set before this constructor runs.
   */
  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only goes into the error thrown when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind() throws instead of passing silently, because target was cleared to null by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.save = null;

    // The saved View references exist so the click listeners can be detached here after the
    // activity's fields are already null.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
