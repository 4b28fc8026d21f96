/*
 * Holds a single status string that only JSON parsing sets.
 */
package com.sysarel.model.bean;

//头像审核状态
public class Headbean {

    private String status;

    public String getStatus() {
        return status;
    }
}
