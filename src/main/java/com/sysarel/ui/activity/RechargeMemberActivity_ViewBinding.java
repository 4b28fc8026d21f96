/*
 * Connects RechargeMemberActivity's view fields and click handling to its layout. The constructor
 * looks up each id under a root view and stores it in the activity's package-visible fields. It
 * attaches one listener to each of the four clickable views, and every listener forwards to the
 * activity's onViewClicked. unbind reverses this. It may be called only once per binding.
 */
package com.sysarel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysarel.R;

public class RechargeMemberActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. It is set to null by unbind, and unbind checks this to detect a
   * second call.
   */
  private RechargeMemberActivity target;

  /**
   * The four views that carry click listeners are kept here so that unbind can detach their
   * listeners. The other views need no such reference.
   */
  private View backImageClick;
  private View wxPayClick;
  private View aliPayClick;
  private View showItemTvClick;

  @UiThread
  public RechargeMemberActivity_ViewBinding(RechargeMemberActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content view can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeMemberActivity_ViewBinding(final RechargeMemberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using the description string in its message.
    // The layout must therefore contain every id bound here.
    view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
    // castView checks that the view found is an ImageView before it is assigned. A layout that
    // uses another widget type for this id fails here.
    target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
    backImageClick = view;
    // All four clickable views route to the same onViewClicked, so that method has to tell them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only read or updated, and never clicked, are looked up and type-checked in
    // one call, and no listener is kept for them.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.screenTitlebarLl = Utils.findRequiredViewAsType(source, R.id.screen_titlebar_ll, "field 'screenTitlebarLl'", LinearLayout.class);
    target.noVipshowLl = Utils.findRequiredViewAsType(source, R.id.no_vipshow_ll, "field 'noVipshowLl'", LinearLayout.class);
    target.vipId = Utils.findRequiredViewAsType(source, R.id.vip_id, "field 'vipId'", TextView.class);
    target.vipDuetime = Utils.findRequiredViewAsType(source, R.id.vip_duetime, "field 'vipDuetime'", TextView.class);
    target.vipshowLl = Utils.findRequiredViewAsType(source, R.id.vipshow_ll, "field 'vipshowLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.wx_pay, "field 'wxPay' and method 'onViewClicked'");
    target.wxPay = Utils.castView(view, R.id.wx_pay, "field 'wxPay'", LinearLayout.class);
    wxPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ali_pay, "field 'aliPay' and method 'onViewClicked'");
    target.aliPay = Utils.castView(view, R.id.ali_pay, "field 'aliPay'", LinearLayout.class);
    aliPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wxPayTv = Utils.findRequiredViewAsType(source, R.id.wx_pay_tv, "field 'wxPayTv'", TextView.class);
    target.aliPayTv = Utils.findRequiredViewAsType(source, R.id.ali_pay_tv, "field 'aliPayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_item_tv, "field 'showItemTv' and method 'onViewClicked'");
    target.showItemTv = Utils.castView(view, R.id.show_item_tv, "field 'showItemTv'", TextView.class);
    showItemTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'oldPrice'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'priceText'", TextView.class);
    target.novipPrice = Utils.findRequiredViewAsType(source, R.id.novip_price, "field 'novipPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeMemberActivity target = this.target;
    // A second unbind finds target already null and throws, so the caller must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so any later call hits the check above.
    this.target = null;

    target.backImage = null;
    target.titleContent = null;
    target.screenTitlebarLl = null;
    target.noVipshowLl = null;
    target.vipId = null;
    target.vipDuetime = null;
    target.vipshowLl = null;
    target.wxPay = null;
    target.aliPay = null;
    target.wxPayTv = null;
    target.aliPayTv = null;
    target.showItemTv = null;
    target.oldPrice = null;
    target.priceText = null;
    target.novipPrice = null;

    // Removing the listeners stops the views from calling into the activity after unbind. Without
    // this, the views would keep the activity reachable.
    backImageClick.setOnClickListener(null);
    backImageClick = null;
    wxPayClick.setOnClickListener(null);
    wxPayClick = null;
    aliPayClick.setOnClickListener(null);
    aliPayClick = null;
    showItemTvClick.setOnClickListener(null);
    showItemTvClick = null;
  }
}
