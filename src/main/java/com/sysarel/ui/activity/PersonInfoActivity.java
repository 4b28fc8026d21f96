/*
 * Shows the logged-in user's own profile from the MemoryData cache as one text block, without any
 * network request.
 */
package com.sysarel.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sysarel.R;
import com.sysarel.base.activity.BaseCompatActivity;
import com.sysarel.model.bean.PersonalInfoBean;
import com.sysarel.utils.MemoryData;

//个人资料
public class PersonInfoActivity extends BaseCompatActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_content)).setText("个人资料");
        findViewById(R.id.back_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A profile must already be cached, because getCode is called on the stored bean directly.
        // Gender shows as male only for "man" and as female otherwise, null included; only "Yes"
        // shows as a member.
        PersonalInfoBean.CodeBean info = MemoryData.getInstance().getPersonalInfoBean().getCode();
        if (info != null) {
            ((TextView) findViewById(R.id.person_info_text)).setText("昵称: " + info.getNickname()
                    + "\nID: " + info.getId()
                    + "\n性别: " + ("man".equals(info.getGender()) ? "男" : "女")
                    + "\n手机: " + info.getPhone()
                    + "\n会员: " + ("Yes".equals(info.getIsVip()) ? "是" : "否"));
        }
    }
}
