/*
 * Connects MineFragment to its layout. The constructor looks up each required view, stores it in
 * the fragment's matching field, and wires the eight clickable views to onViewClicked through
 * debouncing listeners. Those clickable views are also kept here, so unbind can detach their
 * listeners after clearing the fragment's fields. unbind may run only once per instance.
 */
package com.sysarel.ui.fragment.mine.child;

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

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private MineFragment target;

  /**
   * These views are kept only so their click listeners can be removed in unbind; that includes
   * certerfitionLlView, which has no fragment field.
   */
  private View mineInformationView;
  private View ilikewhoView;
  private View wholikemeView;
  private View vipCenterView;
  private View setupLlView;
  private View mineHeadviewView;
  private View callKfView;
  private View certerfitionLlView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Views without a click binding are looked up and cast in one step. Clickable views are found
    // first and then cast, so the same View can also receive the listener.
    target.titlebarMine = Utils.findRequiredViewAsType(source, R.id.titlebar_mine, "field 'titlebarMine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mine_information, "field 'mineInformation' and method 'onViewClicked'");
    target.mineInformation = Utils.castView(view, R.id.mine_information, "field 'mineInformation'", LinearLayout.class);
    mineInformationView = view;
    // DebouncingOnClickListener suppresses clicks that follow too quickly after another bound
    // click, so only the first of two near-simultaneous taps reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ilikewho, "field 'ilikewho' and method 'onViewClicked'");
    target.ilikewho = Utils.castView(view, R.id.ilikewho, "field 'ilikewho'", LinearLayout.class);
    ilikewhoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wholikeme, "field 'wholikeme' and method 'onViewClicked'");
    target.wholikeme = Utils.castView(view, R.id.wholikeme, "field 'wholikeme'", LinearLayout.class);
    wholikemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_center, "field 'vipCenter' and method 'onViewClicked'");
    target.vipCenter = Utils.castView(view, R.id.vip_center, "field 'vipCenter'", LinearLayout.class);
    vipCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_ll, "field 'setupLl' and method 'onViewClicked'");
    target.setupLl = Utils.castView(view, R.id.setup_ll, "field 'setupLl'", LinearLayout.class);
    setupLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.showError = Utils.findRequiredViewAsType(source, R.id.show_error, "field 'showError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_headview, "field 'mineHeadview' and method 'onViewClicked'");
    target.mineHeadview = Utils.castView(view, R.id.mine_headview, "field 'mineHeadview'", ImageView.class);
    mineHeadviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.headIsvip = Utils.findRequiredViewAsType(source, R.id.head_isvip, "field 'headIsvip'", ImageView.class);
    target.mineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mineName'", TextView.class);
    target.mineId = Utils.findRequiredViewAsType(source, R.id.mine_id, "field 'mineId'", TextView.class);
    target.haveNumber = Utils.findRequiredViewAsType(source, R.id.have_number, "field 'haveNumber'", TextView.class);
    target.addNumber = Utils.findRequiredViewAsType(source, R.id.add_number, "field 'addNumber'", TextView.class);
    target.headSmall = Utils.findRequiredViewAsType(source, R.id.head_small, "field 'headSmall'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.call_kf, "field 'callKf' and method 'onViewClicked'");
    target.callKf = Utils.castView(view, R.id.call_kf, "field 'callKf'", LinearLayout.class);
    callKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iLikeTotals = Utils.findRequiredViewAsType(source, R.id.i_like_total, "field 'iLikeTotals'", TextView.class);
    // certerfition_ll is bound only for clicks; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.certerfition_ll, "method 'onViewClicked'");
    certerfitionLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call to unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so the state check above fails for any later call.
    this.target = null;

    // The field references are dropped so the fragment no longer holds views from a layout that is
    // being torn down.
    target.titlebarMine = null;
    target.mineInformation = null;
    target.ilikewho = null;
    target.wholikeme = null;
    target.vipCenter = null;
    target.setupLl = null;
    target.showError = null;
    target.mineHeadview = null;
    target.headIsvip = null;
    target.mineName = null;
    target.mineId = null;
    target.haveNumber = null;
    target.addNumber = null;
    target.headSmall = null;
    target.callKf = null;
    target.iLikeTotals = null;

    // Listeners are removed through the stored views, because the fragment's fields are already
    // null at this point.
    mineInformationView.setOnClickListener(null);
    mineInformationView = null;
    ilikewhoView.setOnClickListener(null);
    ilikewhoView = null;
    wholikemeView.setOnClickListener(null);
    wholikemeView = null;
    vipCenterView.setOnClickListener(null);
    vipCenterView = null;
    setupLlView.setOnClickListener(null);
    setupLlView = null;
    mineHeadviewView.setOnClickListener(null);
    mineHeadviewView = null;
    callKfView.setOnClickListener(null);
    callKfView = null;
    certerfitionLlView.setOnClickListener(null);
    certerfitionLlView = null;
  }
}
