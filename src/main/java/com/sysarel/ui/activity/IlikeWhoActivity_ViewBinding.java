/*
 * Connects IlikeWhoActivity to its layout: the constructor looks up each required view by id,
 * casts it into the activity's field, and attaches a debounced click listener on the back image
 * that calls onViewClicked. unbind reverses this by clearing the fields and the listener, and may
 * run only once per binding.
 */
package com.sysarel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysarel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IlikeWhoActivity_ViewBinding implements Unbinder {
  private IlikeWhoActivity target;

  /**
   * Holds the back image so unbind can detach its click listener after the activity field is
   * cleared.
   */
  private View view7f080031;

  @UiThread
  public IlikeWhoActivity_ViewBinding(IlikeWhoActivity target) {
    // Uses the window's decor view as the root, so all views must already be in the activity's
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IlikeWhoActivity_ViewBinding(final IlikeWhoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onViewClicked'");
    target.backImage = Utils.castView(view, R.id.back_image, "field 'backImage'", ImageView.class);
    view7f080031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.screenBtn = Utils.findRequiredViewAsType(source, R.id.screen_btn, "field 'screenBtn'", LinearLayout.class);
    target.screenTitlebarLl = Utils.findRequiredViewAsType(source, R.id.screen_titlebar_ll, "field 'screenTitlebarLl'", LinearLayout.class);
    target.peopleList = Utils.findRequiredViewAsType(source, R.id.people_list, "field 'peopleList'", RecyclerView.class);
    target.refreshSpringview = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshSpringview'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IlikeWhoActivity target = this.target;
    // A second unbind call fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImage = null;
    target.titleContent = null;
    target.rightImage = null;
    target.rightText = null;
    target.screenBtn = null;
    target.screenTitlebarLl = null;
    target.peopleList = null;
    target.refreshSpringview = null;

    // Detaching the listener drops the activity reference held by the anonymous listener.
    view7f080031.setOnClickListener(null);
    view7f080031 = null;
  }
}
