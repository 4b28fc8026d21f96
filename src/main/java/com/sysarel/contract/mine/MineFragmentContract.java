/*
 * Pairs the Mine tab's presenter with its view. The presenter submits the location, opens the
 * who-likes-me and score-recharge pages, handles the avatar popup, picker and upload, and shows
 * cached or refreshed profile data. It also receives activity and permission results, which the
 * view passes on to it. The view does the actual work, such as asking for permissions, opening the
 * picker and showing the popup, because it holds the Fragment.
 */
package com.sysarel.contract.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.sysarel.base.BasePresenter;
import com.sysarel.base.IBaseView;

public interface MineFragmentContract {

    abstract class MineFragmentPresenter extends BasePresenter<IMineFragmentView> {
        public abstract void toSubmitLocation(String lat, String lng);

        public abstract void btnWholikeI();

        public abstract void changeHeader();

        public abstract void btnPhotoClicked();

        public abstract void btnCancelClicked();

        public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

        public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

        //上传头像
        public abstract void submitHead(String path);

        //显示内存中的个人信息
        public abstract void setPersonalDatas();

        //重新获取个人信息并显示
        public abstract void updatePersonalInfo();
    }

    interface IMineFragmentView extends IBaseView {
        /**
         * The counts are ints in PersonalInfoBean but arrive here as strings, so the caller
         * converts them first.
         */
        void setNameIDNumber(String mineName, String mineId, String haveNumber, String addNumber, String iLikeTotals);

        void showHeadUrl(String errorMag, String url);

        void showHead(Bitmap bt);

        /**
         * Takes the request code that the picker's result carries back in onActivityResult.
         */
        void gotoSystemPhoto(int REQUEST_SYSTEMPHOTO);

        void gotoHeadSettingActivity(Uri uri);

        void loginOutJump();

        void isShowVip(Boolean isVIP);

        void showPopupView();

        void dismissPopupView();

        void initPopupView();

        boolean popupIsShowing();

        void togotoWhoLikeMe();

        void toChargeScore();

        //Fragment 的权限申请
        void requestPermissions(String[] permissions, int requestCode);
    }
}
