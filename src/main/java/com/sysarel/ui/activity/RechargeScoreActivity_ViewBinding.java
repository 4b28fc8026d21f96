/*
 * Connects RechargeScoreActivity's ten bound fields to its layout, and routes clicks on the back
 * image and the pay row to the activity's onViewClicked. The constructor finds each id under a
 * root view, checks its type and stores it in the activity. unbind clears those fields and removes
 * both click listeners. A second unbind throws.
 */
package com.sysarel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysarel.R;

public class RechargeScoreActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bindings are live. A null value means unbind has already run.
   */
  private RechargeScoreActivity target;

  /**
   * Only the two clickable views are kept, so their listeners can be removed later.
   */
  private View backImageClick;
  private View aliPayClick;

  @UiThread
  public RechargeScoreActivity_ViewBinding(RechargeScoreActivity target) {
    // Binds against the window's decor view, which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeScoreActivity_ViewBinding(final RechargeScoreActivity target, View source) {
    this.target = target;

    View view;
    // A missing back_image id, or a view that is not an ImageView, makes binding throw here, with
    // the quoted description in the message.
    view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
    target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
    backImageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and status views are plain lookups with a type check, and they get no listener.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.screenBtn = Utils.findRequiredViewAsType(source, R.id.screen_btn, "field 'screenBtn'", LinearLayout.class);
    target.screenTitlebarLl = Utils.findRequiredViewAsType(source, R.id.screen_titlebar_ll, "field 'screenTitlebarLl'", LinearLayout.class);
    target.mineScore = Utils.findRequiredViewAsType(source, R.id.mine_score, "field 'mineScore'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", GridView.class);
    target.aliPayTv = Utils.findRequiredViewAsType(source, R.id.ali_pay_tv, "field 'aliPayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ali_pay, "field 'aliPay' and method 'onViewClicked'");
    target.aliPay = Utils.castView(view, R.id.ali_pay, "field 'aliPay'", LinearLayout.class);
    aliPayClick = view;
    // The pay row and the back image share onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeScoreActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImage = null;
    target.titleContent = null;
    target.rightImage = null;
    target.rightText = null;
    target.screenBtn = null;
    target.screenTitlebarLl = null;
    target.mineScore = null;
    target.mGridView = null;
    target.aliPayTv = null;
    target.aliPay = null;

    // Detaching the listeners stops late clicks from reaching an unbound activity.
    backImageClick.setOnClickListener(null);
    backImageClick = null;
    aliPayClick.setOnClickListener(null);
    aliPayClick = null;
  }
}
