/*
 * Parses the tier price list. code holds three score amounts and three prices as ints, paired by
 * their suffix, so score1 goes with price1. A missing field reads 0.
 */
package com.sysarel.model.bean;

public class ScorePriceBean extends BaseBean<ScorePriceBean.CodeBean> {

    public static class CodeBean {
        private int score1;
        private int score2;
        private int score3;
        private int price1;
        private int price2;
        private int price3;

        public int getScore1() {
            return score1;
        }

        public int getScore2() {
            return score2;
        }

        public int getScore3() {
            return score3;
        }

        public int getPrice1() {
            return price1;
        }

        public int getPrice2() {
            return price2;
        }

        public int getPrice3() {
            return price3;
        }
    }
}
