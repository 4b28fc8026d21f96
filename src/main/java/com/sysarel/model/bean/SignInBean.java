/*
 * Response for a sign-in result, whose payload carries an integer score.
 */
package com.sysarel.model.bean;

public class SignInBean extends BaseBean<SignInBean.CodeBean> {

    public static class CodeBean {
        private int score;

        public int getScore() {
            return score;
        }
    }
}
