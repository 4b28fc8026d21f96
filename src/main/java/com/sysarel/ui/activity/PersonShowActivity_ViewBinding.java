/*
 * Binds PersonShowActivity's view fields to views found by id under a root view, and sends clicks
 * on twelve of them to the activity's single onViewClicked method. The constructor finds each
 * view, casts it to the type the field expects and stores it on the target. It also keeps each
 * clickable view in a private field here, so that unbind can later remove that view's listener.
 * unbind nulls the target's fields and those listeners and can succeed only once per binding,
 * because it clears target and throws when it finds target already null.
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

public class PersonShowActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null here is how unbind detects that it has already
   * run.
   */
  private PersonShowActivity target;

  /**
   * These twelve fields each keep a view that has a click listener, so unbind can detach it
   * without another lookup. The activity's own field for the same view is cleared separately.
   */
  private View backImageView;
  private View screenBtnView;
  private View infoGotoChartView;
  private View infoIslikeLlView;
  private View infoGetWechatLlView;
  private View presentForotherView;
  private View vipImgoneView;
  private View vipImgtwoView;
  private View vipImgthreeView;
  private View vipImgfourView;
  private View vipImgfiveView;
  private View pliceBtnView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window. The
   * content view must already be set, otherwise the lookups below fail.
   */
  @UiThread
  public PersonShowActivity_ViewBinding(PersonShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonShowActivity_ViewBinding(final PersonShowActivity target, View source) {
    this.target = target;

    // Reused as a scratch slot for each view that needs both a typed field and a click listener.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source, and the
    // message includes the description string. castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
    target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
    backImageView = view;
    // Each listener captures the final target and passes the clicked view to onViewClicked. That
    // method gets only the view, so it must tell the buttons apart by id.
    // DebouncingOnClickListener drops a repeat click that arrives before its shared enable flag is
    // reset on the next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step. They are not kept in this class
    // because they have no listener to detach.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    // screenBtn is a LinearLayout. If its layout element becomes an incompatible type, castView
    // throws during binding, not when the view is clicked.
    view = Utils.findRequiredView(source, R.id.screen_btn, "field 'screenBtn' and method 'onViewClicked'");
    target.screenBtn = Utils.castView(view, R.id.screen_btn, "field 'screenBtn'", LinearLayout.class);
    screenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
    target.screenTitlebarLl = Utils.findRequiredViewAsType(source, R.id.screen_titlebar_ll, "field 'screenTitlebarLl'", LinearLayout.class);
    // The info views from here on are plain display views. The activity fills them in, and this
    // class only assigns them.
    target.infoHead = Utils.findRequiredViewAsType(source, R.id.info_head, "field 'infoHead'", ImageView.class);
    target.infoIsvip = Utils.findRequiredViewAsType(source, R.id.info_isvip, "field 'infoIsvip'", ImageView.class);
    target.infoIslike = Utils.findRequiredViewAsType(source, R.id.info_islike, "field 'infoIslike'", ImageView.class);
    target.infoName = Utils.findRequiredViewAsType(source, R.id.info_name, "field 'infoName'", TextView.class);
    target.infoAgeHeightEdu = Utils.findRequiredViewAsType(source, R.id.info_age_height_edu, "field 'infoAgeHeightEdu'", TextView.class);
    target.infoEducetion = Utils.findRequiredViewAsType(source, R.id.info_educetion, "field 'infoEducetion'", TextView.class);
    target.infoId = Utils.findRequiredViewAsType(source, R.id.info_id, "field 'infoId'", TextView.class);
    target.infoIdea = Utils.findRequiredViewAsType(source, R.id.info_idea, "field 'infoIdea'", TextView.class);
    target.infoBirthday = Utils.findRequiredViewAsType(source, R.id.info_birthday, "field 'infoBirthday'", TextView.class);
    target.infoLive = Utils.findRequiredViewAsType(source, R.id.info_live, "field 'infoLive'", TextView.class);
    target.infoHometown = Utils.findRequiredViewAsType(source, R.id.info_hometown, "field 'infoHometown'", TextView.class);
    target.infoProfesson = Utils.findRequiredViewAsType(source, R.id.info_professon, "field 'infoProfesson'", TextView.class);
    target.infoIncome = Utils.findRequiredViewAsType(source, R.id.info_income, "field 'infoIncome'", TextView.class);
    target.infoIsmarry = Utils.findRequiredViewAsType(source, R.id.info_ismarry, "field 'infoIsmarry'", TextView.class);
    target.infoHeight = Utils.findRequiredViewAsType(source, R.id.info_height, "field 'infoHeight'", TextView.class);
    target.infoWeight = Utils.findRequiredViewAsType(source, R.id.info_weight, "field 'infoWeight'", TextView.class);
    target.infoHouse = Utils.findRequiredViewAsType(source, R.id.info_house, "field 'infoHouse'", TextView.class);
    // infoGotoChart is bound the same way as the other clickable layouts, and its listener also
    // leads to onViewClicked.
    view = Utils.findRequiredView(source, R.id.info_gotoChart, "field 'infoGotoChart' and method 'onViewClicked'");
    target.infoGotoChart = Utils.castView(view, R.id.info_gotoChart, "field 'infoGotoChart'", LinearLayout.class);
    infoGotoChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.infoGetWechat = Utils.findRequiredViewAsType(source, R.id.info_getWechat, "field 'infoGetWechat'", ImageView.class);
    target.infoConstellation = Utils.findRequiredViewAsType(source, R.id.info_constellation, "field 'infoConstellation'", TextView.class);
    // The clickable row infoIslikeLl and the image infoIslike bound above are separate views with
    // separate ids. Only the row receives clicks.
    view = Utils.findRequiredView(source, R.id.info_islike_ll, "field 'infoIslikeLl' and method 'onViewClicked'");
    target.infoIslikeLl = Utils.castView(view, R.id.info_islike_ll, "field 'infoIslikeLl'", LinearLayout.class);
    infoIslikeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_getWechat_ll, "field 'infoGetWechatLl' and method 'onViewClicked'");
    target.infoGetWechatLl = Utils.castView(view, R.id.info_getWechat_ll, "field 'infoGetWechatLl'", LinearLayout.class);
    infoGetWechatLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // presentForother is an ImageView, yet it is wired to the same handler as the layouts.
    view = Utils.findRequiredView(source, R.id.present_forother, "field 'presentForother' and method 'onViewClicked'");
    target.presentForother = Utils.castView(view, R.id.present_forother, "field 'presentForother'", ImageView.class);
    presentForotherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five vipImg views share one handler. Any difference between them depends on the view id
    // that onViewClicked receives.
    view = Utils.findRequiredView(source, R.id.vip_imgone, "field 'vipImgone' and method 'onViewClicked'");
    target.vipImgone = Utils.castView(view, R.id.vip_imgone, "field 'vipImgone'", ImageView.class);
    vipImgoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_imgtwo, "field 'vipImgtwo' and method 'onViewClicked'");
    target.vipImgtwo = Utils.castView(view, R.id.vip_imgtwo, "field 'vipImgtwo'", ImageView.class);
    vipImgtwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_imgthree, "field 'vipImgthree' and method 'onViewClicked'");
    target.vipImgthree = Utils.castView(view, R.id.vip_imgthree, "field 'vipImgthree'", ImageView.class);
    vipImgthreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_imgfour, "field 'vipImgfour' and method 'onViewClicked'");
    target.vipImgfour = Utils.castView(view, R.id.vip_imgfour, "field 'vipImgfour'", ImageView.class);
    vipImgfourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_imgfive, "field 'vipImgfive' and method 'onViewClicked'");
    target.vipImgfive = Utils.castView(view, R.id.vip_imgfive, "field 'vipImgfive'", ImageView.class);
    vipImgfiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // pliceBtn is the last clickable view. Together with the others it makes twelve listeners, and
    // unbind removes all of them.
    view = Utils.findRequiredView(source, R.id.plice_btn, "field 'pliceBtn' and method 'onViewClicked'");
    target.pliceBtn = Utils.castView(view, R.id.plice_btn, "field 'pliceBtn'", LinearLayout.class);
    pliceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The idcard and ipAddress views are bound only as display views, with no click handling.
    target.idcardTextLl = Utils.findRequiredViewAsType(source, R.id.idcard_text_ll, "field 'idcardTextLl'", LinearLayout.class);
    target.idcardText = Utils.findRequiredViewAsType(source, R.id.idcard_text, "field 'idcardText'", TextView.class);
    target.idcardLl = Utils.findRequiredViewAsType(source, R.id.idcard_ll, "field 'idcardLl'", LinearLayout.class);
    target.idcardName = Utils.findRequiredViewAsType(source, R.id.idcard_name, "field 'idcardName'", TextView.class);
    target.idcardNumber = Utils.findRequiredViewAsType(source, R.id.idcard_number, "field 'idcardNumber'", TextView.class);
    target.idcardAddress = Utils.findRequiredViewAsType(source, R.id.idcard_address, "field 'idcardAddress'", TextView.class);
    target.ipAddress = Utils.findRequiredViewAsType(source, R.id.ip_address, "field 'ipAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local variable before clearing the field. The nulling below still reaches
    // the activity, and a second call sees null and throws.
    PersonShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field on the activity reads null, so any activity code that
    // touches these views after unbind gets null.
    target.backImage = null;
    target.titleContent = null;
    target.rightText = null;
    target.screenBtn = null;
    target.rightImage = null;
    target.screenTitlebarLl = null;
    target.infoHead = null;
    target.infoIsvip = null;
    target.infoIslike = null;
    target.infoName = null;
    target.infoAgeHeightEdu = null;
    target.infoEducetion = null;
    target.infoId = null;
    target.infoIdea = null;
    target.infoBirthday = null;
    target.infoLive = null;
    target.infoHometown = null;
    target.infoProfesson = null;
    target.infoIncome = null;
    target.infoIsmarry = null;
    target.infoHeight = null;
    target.infoWeight = null;
    target.infoHouse = null;
    target.infoGotoChart = null;
    target.infoGetWechat = null;
    target.infoConstellation = null;
    target.infoIslikeLl = null;
    target.infoGetWechatLl = null;
    target.presentForother = null;
    target.vipImgone = null;
    target.vipImgtwo = null;
    target.vipImgthree = null;
    target.vipImgfour = null;
    target.vipImgfive = null;
    target.pliceBtn = null;
    target.idcardTextLl = null;
    target.idcardText = null;
    target.idcardLl = null;
    target.idcardName = null;
    target.idcardNumber = null;
    target.idcardAddress = null;
    target.ipAddress = null;

    // Listeners are removed through the views stored here, because the target's fields are already
    // null. Each listener holds the activity, so clearing it removes that reference from the view.
    backImageView.setOnClickListener(null);
    backImageView = null;
    screenBtnView.setOnClickListener(null);
    screenBtnView = null;
    infoGotoChartView.setOnClickListener(null);
    infoGotoChartView = null;
    infoIslikeLlView.setOnClickListener(null);
    infoIslikeLlView = null;
    infoGetWechatLlView.setOnClickListener(null);
    infoGetWechatLlView = null;
    presentForotherView.setOnClickListener(null);
    presentForotherView = null;
    vipImgoneView.setOnClickListener(null);
    vipImgoneView = null;
    vipImgtwoView.setOnClickListener(null);
    vipImgtwoView = null;
    vipImgthreeView.setOnClickListener(null);
    vipImgthreeView = null;
    vipImgfourView.setOnClickListener(null);
    vipImgfourView = null;
    vipImgfiveView.setOnClickListener(null);
    vipImgfiveView = null;
    pliceBtnView.setOnClickListener(null);
    pliceBtnView = null;
  }
}
