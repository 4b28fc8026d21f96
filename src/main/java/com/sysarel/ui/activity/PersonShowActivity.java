/*
 * Loads one member's profile by the "userid" extra and fills the bound views: header, details,
 * real-name block and IP. The like control toggles the like on the server and redraws the star,
 * and the WeChat control opens a popup with that member's WeChat. The five VIP images open the
 * member recharge screen, and the loaded profile is kept in person for later clicks.
 */
package com.sysarel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sysarel.R;
import com.sysarel.base.activity.BaseCompatActivity;
import com.sysarel.model.api.RetrofitClient;
import com.sysarel.model.bean.BaseBean;
import com.sysarel.model.bean.PersonalInfoBean;
import com.sysarel.rxbus.RxBus;
import com.sysarel.utils.ToastUtils;
import com.sysarel.widgets.PersonalWxWindow;

import io.reactivex.functions.Consumer;

/**
 * Another member's page (extra "userid"): profile, certification, like state and WeChat.
 */
public class PersonShowActivity extends BaseCompatActivity {

    /**
     * ButterKnife binds these fields by id. initView writes to titleContent at once, so binding
     * must happen before initView runs.
     */
    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.screen_btn)
    LinearLayout screenBtn;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.screen_titlebar_ll)
    LinearLayout screenTitlebarLl;
    /**
     * Header block filled by showPerson; showLike sets infoIslike's image from the star drawables.
     */
    @BindView(R.id.info_head)
    ImageView infoHead;
    @BindView(R.id.info_isvip)
    ImageView infoIsvip;
    @BindView(R.id.info_islike)
    ImageView infoIslike;
    @BindView(R.id.info_name)
    TextView infoName;
    /**
     * Detail texts, each set straight from one profile getter in showPerson; height and weight get
     * cm and kg appended.
     */
    @BindView(R.id.info_age_height_edu)
    TextView infoAgeHeightEdu;
    @BindView(R.id.info_educetion)
    TextView infoEducetion;
    @BindView(R.id.info_id)
    TextView infoId;
    @BindView(R.id.info_idea)
    TextView infoIdea;
    @BindView(R.id.info_birthday)
    TextView infoBirthday;
    @BindView(R.id.info_live)
    TextView infoLive;
    @BindView(R.id.info_hometown)
    TextView infoHometown;
    @BindView(R.id.info_professon)
    TextView infoProfesson;
    @BindView(R.id.info_income)
    TextView infoIncome;
    @BindView(R.id.info_ismarry)
    TextView infoIsmarry;
    @BindView(R.id.info_height)
    TextView infoHeight;
    @BindView(R.id.info_weight)
    TextView infoWeight;
    @BindView(R.id.info_house)
    TextView infoHouse;
    @BindView(R.id.info_gotoChart)
    LinearLayout infoGotoChart;
    @BindView(R.id.info_getWechat)
    ImageView infoGetWechat;
    @BindView(R.id.info_constellation)
    TextView infoConstellation;
    @BindView(R.id.info_islike_ll)
    LinearLayout infoIslikeLl;
    @BindView(R.id.info_getWechat_ll)
    LinearLayout infoGetWechatLl;
    /**
     * The five vip_img views share one click branch that starts RechargeMemberActivity.
     */
    @BindView(R.id.present_forother)
    ImageView presentForother;
    @BindView(R.id.vip_imgone)
    ImageView vipImgone;
    @BindView(R.id.vip_imgtwo)
    ImageView vipImgtwo;
    @BindView(R.id.vip_imgthree)
    ImageView vipImgthree;
    @BindView(R.id.vip_imgfour)
    ImageView vipImgfour;
    @BindView(R.id.vip_imgfive)
    ImageView vipImgfive;
    @BindView(R.id.plice_btn)
    LinearLayout pliceBtn;
    /**
     * Real-name block: idcardText always shows the status line, while idcardLl, with name, number
     * and address, is visible only for a certified profile.
     */
    @BindView(R.id.idcard_text_ll)
    LinearLayout idcardTextLl;
    @BindView(R.id.idcard_text)
    TextView idcardText;
    @BindView(R.id.idcard_ll)
    LinearLayout idcardLl;
    @BindView(R.id.idcard_name)
    TextView idcardName;
    @BindView(R.id.idcard_number)
    TextView idcardNumber;
    @BindView(R.id.idcard_address)
    TextView idcardAddress;
    @BindView(R.id.ip_address)
    TextView ipAddress;

    /**
     * Comes from the "userid" extra and is used for both the profile load and the like request.
     */
    private String userid;
    /**
     * Null until the profile response arrives; the WeChat click does nothing before then.
     */
    private PersonalInfoBean.CodeBean person;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_show;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleContent.setText("个人主页");
        userid = getIntent().getStringExtra("userid");
        // The response's code payload goes straight to showPerson, which needs it to be non-null.
        call(RetrofitClient.getApi().getPerson(userid), new Consumer<PersonalInfoBean>() {
            @Override
            public void accept(PersonalInfoBean bean) throws Exception {
                showPerson(bean.getCode());
            }
        });
    }

    private void showPerson(PersonalInfoBean.CodeBean info) {
        person = info;
        // The avatar loads only when its name is non-null and non-empty, placed between a fixed
        // host prefix and a size suffix; otherwise the layout's image stays.
        if (info.getAvatar() != null && !info.getAvatar().equals("")) {
            Glide.with(this).load("http://cdn.avatars.example/" + info.getAvatar() + "-avatar_700").into(infoHead);
        }
        // Only an exact "Yes" shows the VIP badge; null or any other value hides it with GONE.
        infoIsvip.setVisibility("Yes".equals(info.getIsVip()) ? View.VISIBLE : View.GONE);
        showLike(info.isIslike());
        infoName.setText(info.getNickname());
        // Example: age 28, height 170 and education Bachelor give "28岁 | 170cm | Bachelor".
        infoAgeHeightEdu.setText(info.getAge() + "岁 | " + info.getHeight() + "cm | " + info.getEducation());
        infoEducetion.setText(info.getEducation());
        infoId.setText("ID:" + info.getId());
        infoIdea.setText(info.getDeclaration());
        infoBirthday.setText(info.getBirthday());
        infoLive.setText(info.getResidence());
        infoHometown.setText(info.getHometown());
        infoProfesson.setText(info.getProfession());
        infoIncome.setText(info.getIncome());
        infoIsmarry.setText(info.getMarriage());
        infoHeight.setText(info.getHeight() + "cm");
        infoWeight.setText(info.getWeight() + "kg");
        infoHouse.setText(info.getHousing());
        infoConstellation.setText(info.getConstellation());
        // Certification is judged only by realName being non-null, so an empty string still counts
        // as certified.
        boolean certified = info.getRealName() != null;
        idcardText.setText(certified ? "已实名认证" : "未实名认证");
        idcardLl.setVisibility(certified ? View.VISIBLE : View.GONE);
        idcardName.setText(info.getRealName());
        idcardNumber.setText(info.getIdNumber());
        idcardAddress.setText(info.getIdAddress());
        ipAddress.setText(info.getIp());
    }

    private void showLike(boolean islike) {
        // Uses the platform's big star drawables, on for liked and off for not liked.
        infoIslike.setImageResource(islike ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }

    @OnClick({R.id.back_image, R.id.screen_btn, R.id.info_gotoChart, R.id.info_islike_ll, R.id.info_getWechat_ll, R.id.present_forother,
            R.id.vip_imgone, R.id.vip_imgtwo, R.id.vip_imgthree, R.id.vip_imgfour, R.id.vip_imgfive, R.id.plice_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                finish();
                break;
            case R.id.info_islike_ll:
                // The server returns the new like state as a Boolean payload; it must not be null,
                // since showLike takes a primitive boolean.
                call(RetrofitClient.getApi().like(userid), new Consumer<BaseBean<Boolean>>() {
                    @Override
                    public void accept(BaseBean<Boolean> bean) throws Exception {
                        ToastUtils.showToast(bean.getMsg());
                        showLike(bean.getCode());
                        //"我喜欢"的人数已变, 我的页面重新获取
                        RxBus.get().send(10009);
                    }
                });
                break;
            case R.id.info_getWechat_ll:
                // The popup is built from person's WeChat and nickname and shown at the
                // bottom-left with no offset.
                if (person != null) {
                    View parent = LayoutInflater.from(this).inflate(R.layout.activity_person_show, null);
                    new PersonalWxWindow(this, person.getWechat(), person.getNickname(), "user_wx")
                            .showAtLocation(parent, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
                }
                break;
            case R.id.vip_imgone:
            case R.id.vip_imgtwo:
            case R.id.vip_imgthree:
            case R.id.vip_imgfour:
            case R.id.vip_imgfive:
                // Each VIP image opens the recharge screen with no extras.
                startActivity(new Intent(this, RechargeMemberActivity.class));
                break;
        }
    }
}
