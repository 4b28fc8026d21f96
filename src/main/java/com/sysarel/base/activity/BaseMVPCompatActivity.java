/*
 * Adds a presenter to BaseCompatActivity. initData, which runs before initView, creates the
 * presenter through initPresenter and attaches this activity as its view, so a subclass has to
 * implement that presenter's view interface or the cast fails. onDestroy dismisses an open
 * progress dialog and detaches the presenter, which clears its pending requests.
 */
package com.sysarel.base.activity;

import android.app.ProgressDialog;
import android.support.annotation.NonNull;

import com.sysarel.base.BasePresenter;
import com.sysarel.base.IBaseView;

public abstract class BaseMVPCompatActivity<P extends BasePresenter> extends BaseCompatActivity {

    protected P mPresenter;
    private ProgressDialog mProgressDialog;

    @SuppressWarnings("unchecked")
    @Override
    protected void initData() {
        mPresenter = (P) initPresenter();
        mPresenter.attachMV((IBaseView) this);
    }

    @NonNull
    public abstract BasePresenter initPresenter();

    public void showProgressDialog(String msg) {
        mProgressDialog = ProgressDialog.show(this, null, msg, false, true);
    }

    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideProgressDialog();
        mPresenter.detachMV();
    }
}
