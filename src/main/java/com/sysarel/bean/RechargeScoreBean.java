/*
 * Holds one score-recharge tier as text: its score count, total price and unit price.
 * GridViewAdapter shows them in one cell, with 积分 and 元 appended to the first two.
 */
package com.sysarel.bean;

public class RechargeScoreBean {

    //积分数
    private String allmoth;
    //总价
    private String allprice;
    //单价
    private String itempirce;

    public String getAllmoth() {
        return allmoth;
    }

    public void setAllmoth(String allmoth) {
        this.allmoth = allmoth;
    }

    public String getAllprice() {
        return allprice;
    }

    public void setAllprice(String allprice) {
        this.allprice = allprice;
    }

    public String getItempirce() {
        return itempirce;
    }

    public void setItempirce(String itempirce) {
        this.itempirce = itempirce;
    }
}
