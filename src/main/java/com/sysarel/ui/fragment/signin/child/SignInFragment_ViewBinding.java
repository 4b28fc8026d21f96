/*
 * Binds the views in SignInFragment's layout to its annotated fields and wires the four click
 * targets to its click method, using ButterKnife helpers. The constructor looks up each view in
 * source, casts it to the field's type and stores it on target. It also keeps the clickable views
 * in fields so that unbind can detach their listeners later. unbind may run only once, and it
 * nulls every field and listener the constructor set.
 */
package com.sysarel.ui.fragment.signin.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysarel.R;
import com.sysarel.widgets.AntForestView;

public class SignInFragment_ViewBinding implements Unbinder {
  private SignInFragment target;

  /**
   * These four View fields hold the clickable views, one per click id, in the order they are
   * bound, so that unbind can clear their listeners.
   */
  private View view2131230937;

  private View view2131231042;

  private View view2131231314;

  private View view2131231313;

  @UiThread
  public SignInFragment_ViewBinding(final SignInFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is missing from the
    // layout or the view has a different type.
    target.titlebarMessage = Utils.findRequiredViewAsType(source, R.id.titlebar_message, "field 'titlebarMessage'", LinearLayout.class);
    target.idWaterball = Utils.findRequiredViewAsType(source, R.id.id_waterball, "field 'idWaterball'", AntForestView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_my_assets, "field 'idTvAssets' and method 'click'");
    target.idTvAssets = Utils.castView(view, R.id.id_tv_my_assets, "field 'idTvAssets'", TextView.class);
    view2131230937 = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled, so a quick double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.idLlAddAssetsAnim = Utils.findRequiredViewAsType(source, R.id.id_ll_add_assets_anim, "field 'idLlAddAssetsAnim'", FrameLayout.class);
    target.remainDers = Utils.findRequiredViewAsType(source, R.id.remainders, "field 'remainDers'", TextView.class);
    target.ivScore = Utils.findRequiredViewAsType(source, R.id.iv_score, "field 'ivScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_score, "field 'llScore' and method 'click'");
    target.llScore = Utils.castView(view, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    view2131231042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score, "field 'tvScore' and method 'click'");
    target.tvScore = Utils.castView(view, R.id.tv_score, "field 'tvScore'", TextView.class);
    view2131231314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_score, "field 'tvRechargeScore' and method 'click'");
    target.tvRechargeScore = Utils.castView(view, R.id.tv_recharge_score, "field 'tvRechargeScore'", TextView.class);
    view2131231313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInFragment target = this.target;
    // A second call finds target already null and throws, so callers must call unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarMessage = null;
    target.idWaterball = null;
    target.idTvAssets = null;
    target.idLlAddAssetsAnim = null;
    target.remainDers = null;
    target.ivScore = null;
    target.llScore = null;
    target.tvScore = null;
    target.tvRechargeScore = null;

    // Each listener is cleared before its view reference is dropped, so the views no longer hold
    // the anonymous listeners that refer to target.
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
    view2131231314.setOnClickListener(null);
    view2131231314 = null;
    view2131231313.setOnClickListener(null);
    view2131231313 = null;
  }
}
