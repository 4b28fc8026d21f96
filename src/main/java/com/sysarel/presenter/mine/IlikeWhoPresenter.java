package com.sysarel.presenter.mine;

import com.sysarel.contract.mine.IlikeWhoContract;
import com.sysarel.model.api.RetrofitClient;
import com.sysarel.model.bean.IlikeWhoBean;

import io.reactivex.functions.Consumer;

public class IlikeWhoPresenter extends IlikeWhoContract.IlikeWhoPresenter {

    public static IlikeWhoPresenter newInstance() {
        return new IlikeWhoPresenter();
    }

    @Override
    public void getIlikeWhoDatas(String liketype, int page) {
        request(RetrofitClient.getApi().getLikes(liketype, page), new Consumer<IlikeWhoBean>() {
            @Override
            public void accept(IlikeWhoBean bean) throws Exception {
                if (bean.isSuccess()) {
                    mIView.updateList(bean);
                } else {
                    mIView.showNetworkError(bean.getMsg());
                    mIView.finishRefresh();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mIView.showNetworkError("网络异常,请稍后重试");
                mIView.finishRefresh();
            }
        });
    }
}
