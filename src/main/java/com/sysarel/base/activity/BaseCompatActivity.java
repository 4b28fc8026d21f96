/*
 * Base for the app's activities. onCreate sets the layout from getLayoutId, binds ButterKnife
 * views, then calls initData before initView, and onDestroy unbinds the views. It also has
 * shortcuts to start activities by class and a switch that drops the closing animation. Its call
 * method runs a server request on an IO thread, then on the main thread either passes a successful
 * BaseBean on or toasts the answer's message or a network error.
 */
package com.sysarel.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.sysarel.model.bean.BaseBean;
import com.sysarel.utils.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.yokeyword.fragmentation.SupportActivity;

public abstract class BaseCompatActivity extends SupportActivity {

    protected Context mContext;
    private Unbinder mUnbinder;
    /**
     * When false, finish replaces the exit transition with no animation; true keeps the default.
     */
    private boolean isTransAnim = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        // initData runs before initView so a subclass can prepare state, such as a presenter, that
        // view setup then uses. ButterKnife is bound first so both steps can touch the bound
        // views.
        initData();
        initView(savedInstanceState);
    }

    protected void initData() {
    }

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivityForResult(Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clz);
        // With a null bundle the activity starts without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    //是否使用切换动画
    public void setIsTransAnim(boolean isTransAnim) {
        this.isTransAnim = isTransAnim;
    }

    @Override
    public void finish() {
        super.finish();
        if (!isTransAnim) {
            // overridePendingTransition has to follow finish to replace its exit animation; 0, 0
            // means no animation.
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }

    /**
     * Runs a server call off the main thread; a "success" answer goes to onSuccess on it, any
     * other answer or a failed call is toasted.
     */
    protected <T extends BaseBean> void call(Observable<T> observable, final Consumer<T> onSuccess) {
        // subscribeOn moves the network call to an IO thread, and observeOn brings the answer back
        // to the main thread, where the toast and onSuccess can touch views.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<T>() {
            @Override
            public void accept(T bean) throws Exception {
                // Any status other than "success", including null, goes to the toast with its msg;
                // only a success reaches onSuccess.
                if (bean.isSuccess()) {
                    onSuccess.accept(bean);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showToast("网络异常,请稍后重试");
            }
        });
    }
}
