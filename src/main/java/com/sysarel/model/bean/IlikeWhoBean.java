/*
 * Parses the likes answer. Its code holds a page whose data list has one entry per like, and each
 * entry pairs the like record's id with the other member's full profile, which IlikeWhoAdapter
 * reads through getUsers.
 */
package com.sysarel.model.bean;

import java.util.List;

public class IlikeWhoBean extends BaseBean<IlikeWhoBean.CodeBean> {

    public static class CodeBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            //喜欢记录的id
            private String id;
            //对方的资料
            private PersonalInfoBean.CodeBean users;

            public String getId() {
                return id;
            }

            public PersonalInfoBean.CodeBean getUsers() {
                return users;
            }
        }
    }
}
