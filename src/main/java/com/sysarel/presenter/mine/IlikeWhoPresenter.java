/*
 * Loads one page of the like list for the given liketype and hands it to the view; a "belike" page
 * that loads successfully also sends bus code 10009.
 */
package com.sysarel.presenter.mine;

import com.sysarel.contract.mine.IlikeWhoContract;
import com.sysarel.model.api.RetrofitClient;
import com.sysarel.model.bean.IlikeWhoBean;
import com.sysarel.rxbus.RxBus;

import io.reactivex.functions.Consumer;

public class IlikeWhoPresenter extends IlikeWhoContract.IlikeWhoPresenter {

    public static IlikeWhoPresenter newInstance() {
        return new IlikeWhoPresenter();
    }

    /**
     * liketype must be non-null, because equals is called on it. On a server failure or a network
     * error the view gets a message and finishRefresh; success goes through updateList only.
     */
    @Override
    public void getIlikeWhoDatas(final String liketype, int page) {
        request(RetrofitClient.getApi().getLikes(liketype, page), new Consumer<IlikeWhoBean>() {
            @Override
            public void accept(IlikeWhoBean bean) throws Exception {
                if (bean.isSuccess()) {
                    mIView.updateList(bean);
                    if (liketype.equals("belike")) {
                        //新增的喜欢已看过, 我的页面重新获取
                        RxBus.get().send(10009);
                    }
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
