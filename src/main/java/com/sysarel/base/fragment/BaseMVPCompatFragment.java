/*
 * Ties a fragment's presenter to the life of its view. initData creates the presenter and attaches
 * the fragment as its view, and onDestroyView detaches it, which clears its pending requests. A
 * rebuilt view gets a new presenter.
 */
package com.sysarel.base.fragment;

import android.support.annotation.NonNull;

import com.sysarel.base.BasePresenter;
import com.sysarel.base.IBaseView;

public abstract class BaseMVPCompatFragment<P extends BasePresenter> extends BaseCompatFragment {

    protected P mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void initData() {
        mPresenter = (P) initPresenter();
        mPresenter.attachMV((IBaseView) this);
    }

    @NonNull
    public abstract BasePresenter initPresenter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.detachMV();
    }
}
