package com.sysarel.base;

import com.sysarel.model.bean.BaseBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the view between attachMV and detachMV, and the requests that it started.
 */
public abstract class BasePresenter<V extends IBaseView> {

    protected V mIView;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public void attachMV(V view) {
        mIView = view;
        onStart();
    }

    public void detachMV() {
        mDisposables.clear();
        mIView = null;
    }

    //绑定视图后调用
    public void onStart() {
    }

    /**
     * Runs the call off the main thread and hands its answer to onNext on it; a failed call shows
     * a network error.
     */
    protected <T> void request(Observable<T> call, Consumer<T> onNext) {
        request(call, onNext, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mIView.showNetworkError("网络异常,请稍后重试");
            }
        });
    }

    protected <T> void request(Observable<T> call, Consumer<T> onNext, Consumer<Throwable> onError) {
        mDisposables.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError));
    }

    /**
     * Like request, but only a "success" answer reaches onSuccess; any other shows its message.
     */
    protected <T extends BaseBean> void requestSuccess(Observable<T> call, final Consumer<T> onSuccess) {
        request(call, new Consumer<T>() {
            @Override
            public void accept(T bean) throws Exception {
                if (bean.isSuccess()) {
                    onSuccess.accept(bean);
                } else {
                    mIView.showNetworkError(bean.getMsg());
                }
            }
        });
    }
}
