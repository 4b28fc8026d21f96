/*
 * The presenter loads one page of likes in either direction and passes it to the view's
 * updateList; finishRefresh lets the view stop its refresh indicator.
 */
package com.sysarel.contract.mine;

import com.sysarel.base.BasePresenter;
import com.sysarel.base.IBaseView;
import com.sysarel.model.bean.IlikeWhoBean;

public interface IlikeWhoContract {

    abstract class IlikeWhoPresenter extends BasePresenter<ILikeWhoView> {
        //liketype: ilike 我喜欢谁, belike 谁喜欢我
        public abstract void getIlikeWhoDatas(String liketype, int page);
    }

    interface ILikeWhoView extends IBaseView {
        void updateList(IlikeWhoBean ilikeWhoBean);

        void finishRefresh();
    }
}
