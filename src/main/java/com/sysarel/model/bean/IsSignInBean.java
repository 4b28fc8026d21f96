/*
 * Answer to whether today is signed in; code holds the flag and a score, both as ints.
 */
package com.sysarel.model.bean;

public class IsSignInBean extends BaseBean<IsSignInBean.CodeBean> {

    public static class CodeBean {
        //1 今日已签到
        private int isSigned;
        private int score;

        public int getIsSigned() {
            return isSigned;
        }

        public int getScore() {
            return score;
        }
    }
}
