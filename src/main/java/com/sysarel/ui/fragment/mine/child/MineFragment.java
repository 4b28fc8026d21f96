/*
 * Shows the signed-in user's profile screen and acts as the view half of an MVP pair. Clicks, bus
 * events, activity results and permission results are forwarded to the presenter, and the
 * presenter calls back into the set, show and goto methods to fill in text, avatar and VIP badge
 * or to open other screens. initUI registers the fragment on RxBus, builds the two popup windows
 * and then asks for location access; once access has been handled, the coordinates are passed to
 * the presenter. An avatar picked elsewhere arrives as a bus event and is previewed locally. It is
 * then uploaded through the presenter unless the cached avatar status reads "waiting". onDestroy
 * undoes the bus registration made in initUI.
 */
package com.sysarel.ui.fragment.mine.child;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.sysarel.R;
import com.sysarel.application.GlobalApplication;
import com.sysarel.base.BasePresenter;
import com.sysarel.base.fragment.BaseMVPCompatFragment;
import com.sysarel.contract.mine.MineFragmentContract;
import com.sysarel.model.bean.Headbean;
import com.sysarel.model.bean.rxbus.RxEventHeadBean;
import com.sysarel.presenter.mine.MineFragmentPresenter;
import com.sysarel.rxbus.RxBus;
import com.sysarel.rxbus.Subscribe;
import com.sysarel.ui.activity.CertificationActivity;
import com.sysarel.ui.activity.HeadSettingActivity;
import com.sysarel.ui.activity.IlikeWhoActivity;
import com.sysarel.ui.activity.LoginActivity;
import com.sysarel.ui.activity.PersonInfoActivity;
import com.sysarel.ui.activity.RechargeMemberActivity;
import com.sysarel.ui.activity.RechargeScoreActivity;
import com.sysarel.ui.activity.SetUpActivity;
import com.sysarel.utils.AppUtils;
import com.sysarel.utils.BitMapUtils;
import com.sysarel.utils.FileUtils;
import com.sysarel.utils.GPSUtils;
import com.sysarel.utils.MemoryData;
import com.sysarel.utils.SpUtils;
import com.sysarel.utils.ToastUtils;
import com.sysarel.widgets.CommomDialog;
import com.sysarel.widgets.PersonalPopupWindow;
import com.sysarel.widgets.PersonalWxWindow;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class MineFragment extends BaseMVPCompatFragment<MineFragmentContract.MineFragmentPresenter> implements MineFragmentContract.IMineFragmentView {

    @BindView(R.id.titlebar_mine)
    LinearLayout titlebarMine;
    @BindView(R.id.mine_information)
    LinearLayout mineInformation;//个人资料
    @BindView(R.id.ilikewho)
    LinearLayout ilikewho;//我喜欢的人
    @BindView(R.id.wholikeme)
    LinearLayout wholikeme;//谁喜欢我
    @BindView(R.id.vip_center)
    LinearLayout vipCenter;
    @BindView(R.id.setup_ll)
    LinearLayout setupLl;
    @BindView(R.id.show_error)
    TextView showError;
    @BindView(R.id.mine_headview)
    ImageView mineHeadview;
    @BindView(R.id.head_isvip)
    ImageView headIsvip;
    @BindView(R.id.mine_name)
    TextView mineName;
    @BindView(R.id.mine_id)
    TextView mineId;
    @BindView(R.id.have_number)
    TextView haveNumber;
    @BindView(R.id.add_number)
    TextView addNumber;
    @BindView(R.id.head_small)
    ImageView headSmall;//头像
    @BindView(R.id.call_kf)
    LinearLayout callKf;//联系客服
    @BindView(R.id.i_like_total)
    TextView iLikeTotals;//我喜欢的总数

    /**
     * This is the chooser shown when the presenter asks for it. It is created by initPopupView, so
     * the popup methods below need initUI to have run first.
     */
    PersonalPopupWindow popupWindow;
    /**
     * This is the support-contact window toggled by the call_kf row. It is built once in initUI
     * with the key kf_wx and two empty strings.
     */
    PersonalWxWindow personalWxWindow;//弹窗


    /**
     * The arguments are an empty Bundle, and nothing in this class reads them.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Returns a fresh MineFragmentPresenter for the base class to hold.
     */
    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return MineFragmentPresenter.newInstance();
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Pushes the title bar down by the status bar height, so it is not drawn under the status
        // bar; for example, a 24 px status bar gives a 24 px top margin.
        AppUtils.setMargins(titlebarMine, 0, AppUtils.getStatusBarHeight(), 0, 0);
        //注册事件总线
        RxBus.get().register(this);
        // The bus registration just before this line is what lets the @Subscribe methods below
        // run; onDestroy removes it.
        personalWxWindow = new PersonalWxWindow(getActivity(), "", "", "kf_wx");
        //初始化弹窗
        initPopupView();
        getLocationPermission();
    }





    /***
     * 获取位置信息的权限
     */
    private void getLocationPermission() {
        // The stored flag becomes "true" after the first permission answer, granted or not. Later
        // starts therefore skip the prompt and go straight to getLocation, while a missing value
        // reads as "" and triggers the request.
        if (SpUtils.getString(GlobalApplication.getContext(), "isShowLocationPermisstion", "").equals("true")) {
            getLocation();
        } else {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            // The flag is set before the result is checked, so a refusal is also
                            // remembered and the request is not repeated on the next start.
                            SpUtils.putString(GlobalApplication.getContext(), "isShowLocationPermisstion", "true");
                            if (!aBoolean) {
                                ToastUtils.showToast("App未能获取全部需要的相关权限，部分功能可能不能正常使用.");
                            }
                            // This runs whether or not access was granted; the toast only warns
                            // about a refusal.
                            getLocation();
                        }
                    });
        }
    }

    //定位服务
    private void getLocation() {
        // Coordinates are submitted only when the provider is enabled and a location exists;
        // otherwise nothing is sent, and no retry is scheduled here.
        Location location = GPSUtils.getInstance(getActivity()).getLocation();
        if (GPSUtils.getInstance(getActivity()).isLocationProviderEnabled()) {
            if (location != null) {

                // Coordinates are sent as decimal strings built by concatenation; for example,
                // 31.23 becomes "31.23".
                String lat = location.getLatitude() + "";
                String lng = location.getLongitude() + "";
                mPresenter.toSubmitLocation(lat, lng);
            }
        }

    }


    //监听点击事件
    @OnClick({R.id.mine_information, R.id.ilikewho, R.id.wholikeme, R.id.vip_center, R.id.setup_ll
            , R.id.mine_headview, R.id.call_kf, R.id.certerfition_ll})
    public void onViewClicked(View view) {
        // One handler serves all eight ids bound in MineFragment_ViewBinding, and a click from any
        // other id does nothing.
        Intent intent;
        switch (view.getId()) {
            case R.id.mine_information://个人资料
                intent = new Intent();
                intent.setClass(mActivity, PersonInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.ilikewho://我喜欢的人
                intent = new Intent();
                intent.putExtra("liketype", "ilike");
                intent.setClass(mActivity, IlikeWhoActivity.class);
                startActivity(intent);
                break;
            case R.id.wholikeme://谁喜欢我
                // If the cached profile, its code or its VIP flag is null, the click is ignored.
                // Otherwise exactly "Yes" lets the presenter handle it, and any other value sends
                // the user to the membership page tagged wholikeme.
                if (MemoryData.getInstance().getPersonalInfoBean() != null && MemoryData.getInstance().getPersonalInfoBean().getCode() != null && MemoryData.getInstance().getPersonalInfoBean().getCode().getIsVip() != null) {
                    if (MemoryData.getInstance().getPersonalInfoBean().getCode().getIsVip().equals("Yes")) {
                        mPresenter.btnWholikeI();
                    } else {
                        intent = new Intent();
                        intent.putExtra("isfrom", "wholikeme");
                        intent.setClass(mActivity, RechargeMemberActivity.class);
                        startActivity(intent);
                    }
                }

                break;
            case R.id.vip_center://会员中心
                intent = new Intent();
                intent.setClass(mActivity, RechargeMemberActivity.class);
                startActivity(intent);
                break;
            case R.id.setup_ll://设置
                intent = new Intent();
                intent.setClass(mActivity, SetUpActivity.class);
                startActivity(intent);
                break;
            case R.id.mine_headview://头像
                // Avatar editing is driven by the presenter; this view only offers the popup,
                // gallery and head-setting methods for it to call.
                mPresenter.changeHeader();
                break;
            case R.id.call_kf://联系客服
                // Toggles the window, so a second tap while it is showing closes it.
                if (personalWxWindow != null) {
                    if (personalWxWindow.isShowing()) {
                        personalWxWindow.dismiss();
                    } else {
                        // The anchor is a fresh, unattached inflation of fragment_mine rather than
                        // the fragment's own view; only the bottom-left gravity and the zero
                        // offsets position the window.
                        View parent = LayoutInflater.from(mActivity).inflate(R.layout.fragment_mine, null);
                        personalWxWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.LEFT, 0, 0);//显示在底部

                    }
                }
                break;
            case R.id.certerfition_ll:
                intent = new Intent();
                intent.setClass(mActivity, CertificationActivity.class);
                startActivity(intent);
                break;
        }
    }


    /**
     * @param mineName   名字
     * @param mineId     ID
     * @param haveNumber 当前别找数量
     * @param addNumber  新增加的找
     */
    @Override
    public void setNameIDNumber(String mineName, String mineId, String haveNumber, String addNumber, String iLikeTotals) {
        // The presenter passes in strings that are already formatted, and the ID gets a prefix;
        // for example, "1024" shows as "ID:1024".
        this.mineName.setText(mineName);
        this.mineId.setText("ID:" + mineId);
        this.haveNumber.setText(haveNumber);
        this.iLikeTotals.setText(iLikeTotals);
        // The badge is shown only when the count is not exactly "0", e.g. "3" shows "+3"; "0" hides
        // it. addNumber must not be null.
        if (!addNumber.equals("0")) {//说明有值，并不是0，相当于有新增东西。
            this.addNumber.setVisibility(View.VISIBLE);
            this.addNumber.setText("+" + addNumber);
        } else {
            this.addNumber.setVisibility(View.GONE);
        }
    }


    @Override
    public void showHeadUrl(String errorMag, String url) {
        // An empty url shows the two default drawables and leaves showError as it was; url and
        // errorMag must not be null.
        if (url.equals("")) {
            mineHeadview.setBackgroundResource(R.drawable.mine_headdef);
            headSmall.setBackgroundResource(R.drawable.default_header);
        } else {
            if (errorMag.equals("")) {
                showError.setVisibility(View.GONE);
            } else {
                showError.setVisibility(View.VISIBLE);
                showError.setText(errorMag);
            }
            //显示头像
            Glide.with(mActivity).load("http://cdn.avatars.example/" + url + "-avatar_700").into(mineHeadview);
            Glide.with(mActivity).load("http://cdn.avatars.example/" + url + "-avatar_100")
                    .apply(RequestOptions.circleCropTransform()).into(headSmall);
        }
    }

    /**
     * The body is empty, so a bitmap passed here is not shown.
     */
    @Override
    public void showHead(Bitmap bt) {

    }

    /**
     * The request code comes from the presenter, and the picked image comes back through
     * onActivityResult, which hands it on to the presenter.
     */
    @Override
    public void gotoSystemPhoto(int REQUEST_SYSTEMPHOTO) {//跳转到系统相册
        //跳转到系统相册选择图片
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intentFromGallery, "请选择图片"), REQUEST_SYSTEMPHOTO);
    }


    //跳转回来时的方法
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded without calling super, so the presenter alone decides which
        // request codes it handles.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // super runs before the presenter, so the base class and the presenter both see every
        // result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //跳转到头像设置界面
    @Override
    public void gotoHeadSettingActivity(Uri uri) {
        // A null uri is dropped; any other uri goes to HeadSettingActivity as the intent data.
        if(uri==null)return;
        Intent intent = new Intent();
        intent.setClass(mActivity, HeadSettingActivity.class);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void showNetworkError(String text) {//显示错误信息
        ToastUtils.showToast(text);
    }

    @Override
    public void loginOutJump() {
        Intent intent = new Intent();
        intent.setClass(mActivity, LoginActivity.class);
        startActivity(intent);
        // The host activity is finished, so pressing back after logout does not return to this
        // screen.
        mActivity.finish();
    }

    /**
     * 显示VIP图标
     *
     * @param isVIP
     */
    @Override
    public void isShowVip(Boolean isVIP) {
        // isVIP is unboxed here, so a null value throws.
        if (isVIP) {
            headIsvip.setVisibility(View.VISIBLE);
        } else {
            headIsvip.setVisibility(View.GONE);
        }
    }

    /***
     * 弹窗
     */
    @Override
    public void showPopupView() {
        // Uses the same unattached anchor as the contact window; popupWindow must already exist
        // from initPopupView.
        View parent = LayoutInflater.from(mActivity).inflate(R.layout.fragment_mine, null);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.LEFT, 0, 0);//显示在底部
    }

    @Override
    public void dismissPopupView() {
        popupWindow.dismiss();
    }

    @Override
    public void initPopupView() {
        // Replaces any earlier popup and routes its two buttons to the presenter, whose handlers
        // decide what happens next.
        popupWindow = new PersonalPopupWindow(mActivity);
        popupWindow.setOnItemClickListener(new PersonalPopupWindow.OnItemClickListener() {
            @Override
            public void onPhotoClicked() {
                mPresenter.btnPhotoClicked();
            }

            @Override
            public void onCancelClicked() {
                mPresenter.btnCancelClicked();
            }
        });
    }

    @Override
    public boolean popupIsShowing() {
        // Lets the presenter check before showing or dismissing; this throws if initPopupView has
        // not run.
        return popupWindow.isShowing();
    }

    @Override
    public void togotoWhoLikeMe() {
        // Opens the same list activity as the ilikewho row, but in its "belike" mode instead of
        // "ilike".
        Intent intent = new Intent();
        intent.putExtra("liketype", "belike");
        intent.setClass(mActivity, IlikeWhoActivity.class);
        startActivity(intent);
    }



    //点击拥有的找进入充值联系人
    @Override
    public void toChargeScore() {
        Intent intent = new Intent();
        // Uses mContext rather than mActivity as the Intent's context.
        intent.setClass(mContext,RechargeScoreActivity.class);
        startActivity(intent);
    }

    //总线事件
    @Subscribe(code = 10001) //上传头像数据
    public void rxBusEvent(RxEventHeadBean headBean) {
        // Handles avatar images posted on the bus under code 10001; an event without a uri is
        // ignored.
        Uri uri = headBean.getUri();
        if(uri==null) {
            return;
        }
        // A null status, or one whose string form is exactly "true", uploads at once; any other
        // status goes through the JSON check below. The cached profile and its code must be
        // present when this runs.
        if (MemoryData.getInstance().getPersonalInfoBean().getCode().getAvatarStatus() == null || ("" + MemoryData.getInstance().getPersonalInfoBean().getCode().getAvatarStatus()).equals("true")) {
            // The content uri is turned into a file path first, because BitmapFactory.decodeFile
            // reads from a path.
            String filePath = FileUtils.getRealFilePathFromUri(AppUtils.getContext(), uri);
            Bitmap bm = BitmapFactory.decodeFile(filePath);
            // The preview changes only if the file decodes, but submitHead is called with the
            // path either way, even when decoding failed.
            if(bm != null){
                mineHeadview.setImageBitmap(bm);
                headSmall.setImageBitmap(BitMapUtils.makeRoundCorner(bm));
            }
            mPresenter.submitHead(filePath);
        } else {//等待状态或者审核中
            try {
                Gson gson = new Gson();
                // The status is written to JSON and read back so that whatever object
                // getAvatarStatus returns becomes a Headbean. A status that can't be read ends the
                // event with no upload and a message.
                Headbean bean = gson.fromJson(gson.toJson(MemoryData.getInstance().getPersonalInfoBean().getCode().getAvatarStatus()), Headbean.class);
                // Only the exact status "waiting" blocks the upload, showing a dialog with just an
                // OK button. Any other value, including a null status inside the bean, uploads the
                // same way as the branch above.
                if ("waiting".equals(bean.getStatus())) {
                    new CommomDialog(getActivity(), R.style.dialog, "头像审核中,请先看其他人资料", new CommomDialog.OnCloseListener() {

                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            dialog.dismiss();
                        }
                    }).setNegativeButton("").setPositiveButton("OK").setTitle("提示").show();
                } else {
                    String filePath = FileUtils.getRealFilePathFromUri(AppUtils.getContext(), uri);
                    Bitmap bm = BitmapFactory.decodeFile(filePath);
                    if(bm != null){
                        mineHeadview.setImageBitmap(bm);
                        headSmall.setImageBitmap(BitMapUtils.makeRoundCorner(bm));
                    }
                    mPresenter.submitHead(filePath);
                }
            } catch (Exception e) {
                // Any exception in this branch, from parsing or from the upload steps, ends with
                // this toast and nothing else.
                ToastUtils.showToast("头像上传失败");
            }
        }
    }

    /**
     * Events without a payload use their own methods: code 10008 calls setPersonalDatas, and code
     * 10009 calls updatePersonalInfo.
     */
    @Subscribe(code = 10008)
    public void rxBusEvent() {
        mPresenter.setPersonalDatas();
    }

    @Subscribe(code = 10009)
    public void rxBusEvents() {
        mPresenter.updatePersonalInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initUI, so the bus stops delivering events to a destroyed
        // fragment.
        RxBus.get().unRegister(this);
    }



    @Override
    public int getLayoutId() {
        // The same layout is also inflated again, unattached, as the anchor for both popup
        // windows.
        return R.layout.fragment_mine;
    }
}
