/*
 * Fills the registration screen's fields on the target activity and wires six of its views to the
 * target's single click handler. The constructor looks up each view by id under the source view
 * and assigns it to the target. For each clickable view it also keeps the view in a field of its
 * own and attaches a debouncing listener. unbind undoes this exactly once: it clears the target's
 * fields and then detaches the six listeners.
 */
package com.sysarel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysarel.R;

/**
 * Binds the register views and sends clicks on six views to onViewClicked(View).
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees the null and throws.
   */
  private RegisterActivity target;

  /**
   * Each of the six View fields keeps one clickable view, so unbind can still reach it and remove
   * its listener after the target's own fields are cleared.
   */
  private View rbManView;

  private View rbWomanView;

  private View nextButtonView;

  private View rgGobackView;

  private View sureRegisterView;

  private View rgMessagecodeView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binds against the window's decor view, so ids are looked up across the whole activity
    // layout; the content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException if the id is absent under source,
    // quoting the field and method text, so a removed layout id fails here instead of leaving a
    // null field.
    target.rgNickname = Utils.findRequiredViewAsType(source, R.id.rg_nickname, "field 'rgNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rg_man, "field 'rbMan' and method 'onViewClicked'");
    target.rbMan = Utils.castView(view, R.id.rg_man, "field 'rbMan'", RadioButton.class);
    rbManView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes before the reset posted
    // after the previous click has run, and that flag is shared by all such listeners, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onViewClicked receives the same call from all six views and must
        // tell them apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rg_woman, "field 'rbWoman' and method 'onViewClicked'");
    target.rbWoman = Utils.castView(view, R.id.rg_woman, "field 'rbWoman'", RadioButton.class);
    rbWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgAll = Utils.findRequiredViewAsType(source, R.id.rg_all, "field 'rgAll'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onViewClicked'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nickSelectLl = Utils.findRequiredViewAsType(source, R.id.nick_select_ll, "field 'nickSelectLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rg_goback, "field 'rgGoback' and method 'onViewClicked'");
    target.rgGoback = Utils.castView(view, R.id.rg_goback, "field 'rgGoback'", TextView.class);
    rgGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgPhone = Utils.findRequiredViewAsType(source, R.id.rg_phone, "field 'rgPhone'", EditText.class);
    target.rgCode = Utils.findRequiredViewAsType(source, R.id.rg_code, "field 'rgCode'", EditText.class);
    target.rgPassword = Utils.findRequiredViewAsType(source, R.id.rg_password, "field 'rgPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure_register, "field 'sureRegister' and method 'onViewClicked'");
    target.sureRegister = Utils.castView(view, R.id.sure_register, "field 'sureRegister'", Button.class);
    sureRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerBgFl = Utils.findRequiredViewAsType(source, R.id.register_bg_fl, "field 'registerBgFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rg_messagecode, "field 'rgMessagecode' and method 'onViewClicked'");
    target.rgMessagecode = Utils.castView(view, R.id.rg_messagecode, "field 'rgMessagecode'", Button.class);
    rgMessagecodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerLl = Utils.findRequiredViewAsType(source, R.id.register_ll, "field 'registerLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Guards the listener views below, which are already null after a first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgNickname = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.rgAll = null;
    target.nextButton = null;
    target.nickSelectLl = null;
    target.rgGoback = null;
    target.rgPhone = null;
    target.rgCode = null;
    target.rgPassword = null;
    target.sureRegister = null;
    target.registerBgFl = null;
    target.rgMessagecode = null;
    target.registerLl = null;

    // Listeners are removed through the kept views, because the target's fields are already null
    // at this point.
    rbManView.setOnClickListener(null);
    rbManView = null;
    rbWomanView.setOnClickListener(null);
    rbWomanView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    rgGobackView.setOnClickListener(null);
    rgGobackView = null;
    sureRegisterView.setOnClickListener(null);
    sureRegisterView = null;
    rgMessagecodeView.setOnClickListener(null);
    rgMessagecodeView = null;
  }
}
