/*
 * Runs the Mine tab. On start it fetches the personal profile, caches it in MemoryData and renders
 * it. The header popup leads to a permission check, the system gallery, a head-setting screen and
 * finally a multipart avatar upload, after which the profile is fetched again. Request codes 1001
 * and 1002 tie the gallery and permission calls to their result callbacks, so both sides must use
 * the same constants.
 */
package com.sysarel.presenter.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.sysarel.application.GlobalApplication;
import com.sysarel.contract.mine.MineFragmentContract;
import com.sysarel.model.api.RetrofitClient;
import com.sysarel.model.bean.BaseBean;
import com.sysarel.model.bean.PersonalInfoBean;
import com.sysarel.rxbus.RxBus;
import com.sysarel.utils.MemoryData;

import java.io.File;

import io.reactivex.functions.Consumer;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MineFragmentPresenter extends MineFragmentContract.MineFragmentPresenter {

    private static final int REQUEST_SYSTEMPHOTO = 1001;
    private static final int REQUEST_PHOTO_PERMISSION = 1002;
    /**
     * API 33 and up use the media-images permission; older releases fall back to reading external
     * storage.
     */
    private static final String PHOTO_PERMISSION = Build.VERSION.SDK_INT >= 33
            ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;

    public static MineFragmentPresenter newInstance() {
        return new MineFragmentPresenter();
    }

    @Override
    public void onStart() {
        updatePersonalInfo();
    }

    @Override
    public void toSubmitLocation(String lat, String lng) {
        requestSuccess(RetrofitClient.getApi().submitLocation(lat, lng), new Consumer<BaseBean<Object>>() {
            @Override
            public void accept(BaseBean<Object> bean) throws Exception {
            }
        });
    }

    @Override
    public void btnWholikeI() {
        mIView.togotoWhoLikeMe();
    }

    /**
     * Toggles the header popup: tapping again while it shows closes it.
     */
    @Override
    public void changeHeader() {
        if (mIView.popupIsShowing()) {
            mIView.dismissPopupView();
        } else {
            mIView.showPopupView();
        }
    }

    /**
     * The popup is dismissed first in either branch. With permission already granted the gallery
     * opens directly; otherwise the answer to the request arrives in onRequestPermissionsResult.
     */
    @Override
    public void btnPhotoClicked() {
        mIView.dismissPopupView();
        if (ContextCompat.checkSelfPermission(GlobalApplication.getContext(), PHOTO_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            mIView.gotoSystemPhoto(REQUEST_SYSTEMPHOTO);
        } else {
            mIView.requestPermissions(new String[]{PHOTO_PERMISSION}, REQUEST_PHOTO_PERMISSION);
        }
    }

    @Override
    public void btnCancelClicked() {
        mIView.dismissPopupView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful gallery pick that comes with a result Intent goes on; its data Uri is
        // passed to the head-setting screen.
        if (requestCode == REQUEST_SYSTEMPHOTO && resultCode == Activity.RESULT_OK && data != null) {
            mIView.gotoHeadSettingActivity(data.getData());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_PHOTO_PERMISSION) {
            return;
        }
        // An empty grantResults array counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mIView.gotoSystemPhoto(REQUEST_SYSTEMPHOTO);
        } else {
            mIView.showNetworkError("没有读取相册的权限");
        }
    }

    @Override
    public void submitHead(String path) {
        File file = new File(path);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        requestSuccess(RetrofitClient.getApi().uploadHead(part), new Consumer<BaseBean<Object>>() {
            @Override
            public void accept(BaseBean<Object> bean) throws Exception {
                mIView.showNetworkError(bean.getMsg());
                updatePersonalInfo();
            }
        });
    }

    @Override
    public void setPersonalDatas() {
        // Reads the cached bean, so a profile must already be in MemoryData. Numbers become
        // strings by appending to "", null avatar fields become "", and only an exact "Yes" marks
        // VIP.
        PersonalInfoBean.CodeBean info = MemoryData.getInstance().getPersonalInfoBean().getCode();
        if (info == null) {
            return;
        }
        mIView.setNameIDNumber(info.getNickname(), info.getId() + "", info.getHaveNumber() + "",
                info.getAddNumber() + "", info.getILikeTotals() + "");
        mIView.showHeadUrl(info.getAvatarMsg() == null ? "" : info.getAvatarMsg(), info.getAvatar() == null ? "" : info.getAvatar());
        mIView.isShowVip("Yes".equals(info.getIsVip()));
    }

    @Override
    public void updatePersonalInfo() {
        request(RetrofitClient.getApi().getPersonalInfo(), new Consumer<PersonalInfoBean>() {
            @Override
            public void accept(PersonalInfoBean bean) throws Exception {
                if (bean.isSuccess()) {
                    // Cached before setPersonalDatas because that method reads MemoryData, not
                    // this bean; a "nologin" status sends the user out instead.
                    MemoryData.getInstance().setPersonalInfoBean(bean);
                    setPersonalDatas();
                    //会员页面重新显示
                    RxBus.get().send(10002);
                } else if ("nologin".equals(bean.getStatus())) {
                    mIView.loginOutJump();
                } else {
                    mIView.showNetworkError(bean.getMsg());
                }
            }
        });
    }
}
