/*
 * Connects LoginActivity to its layout. The constructor finds each required view by id and stores
 * it in the matching activity field. For each of the six clickable views it attaches a debounced
 * listener that forwards the clicked view to onViewClicked, which switches on its id. Each
 * clickable view is also kept in a private field so unbind can remove its listener after clearing
 * the activity's fields. unbind works once; a second call throws.
 */
package com.sysarel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysarel.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind can detach the listener from btn_login; the fields below play the same
   * role for their views.
   */
  private View view7f080040;

  private View view7f0800a5;

  private View view7f080175;

  private View view7f080276;

  private View view7f080024;

  private View view7f080025;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view7f080040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the single handler can tell the views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_password, "field 'fgPassword' and method 'onViewClicked'");
    target.fgPassword = Utils.castView(view, R.id.fg_password, "field 'fgPassword'", TextView.class);
    view7f0800a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_register, "field 'newRegister' and method 'onViewClicked'");
    target.newRegister = Utils.castView(view, R.id.new_register, "field 'newRegister'", TextView.class);
    view7f080175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_btn_login, "field 'wxBtnLogin' and method 'onViewClicked'");
    target.wxBtnLogin = Utils.castView(view, R.id.wx_btn_login, "field 'wxBtnLogin'", Button.class);
    view7f080276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit texts and radio button get no listener here; LoginActivity sets the radio button's
    // listener itself.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.agree_agreement, "field 'agreeAgreement' and method 'onViewClicked'");
    target.agreeAgreement = Utils.castView(view, R.id.agree_agreement, "field 'agreeAgreement'", TextView.class);
    view7f080024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginRad = Utils.findRequiredViewAsType(source, R.id.login_rad, "field 'loginRad'", RadioButton.class);
    // This view has no field in the activity, so it is looked up only to receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.agree_agreement_user, "method 'onViewClicked'");
    view7f080025 = view;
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
    LoginActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.fgPassword = null;
    target.newRegister = null;
    target.wxBtnLogin = null;
    target.edtPhone = null;
    target.edtPassword = null;
    target.agreeAgreement = null;
    target.loginRad = null;

    // Removing each listener releases the anonymous listener's reference to the activity.
    view7f080040.setOnClickListener(null);
    view7f080040 = null;
    view7f0800a5.setOnClickListener(null);
    view7f0800a5 = null;
    view7f080175.setOnClickListener(null);
    view7f080175 = null;
    view7f080276.setOnClickListener(null);
    view7f080276 = null;
    view7f080024.setOnClickListener(null);
    view7f080024 = null;
    view7f080025.setOnClickListener(null);
    view7f080025 = null;
  }
}
