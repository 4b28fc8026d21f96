/*
 * Eager singleton holding a single PersonalInfoBean. WXEntryActivity replaces it after a login,
 * and other code reads it through getInstance.
 */
package com.sysarel.utils;

import com.sysarel.model.bean.PersonalInfoBean;

/**
 * The logged-in member's personal info, kept in memory for the screens.
 */
public class MemoryData {

    private static final MemoryData INSTANCE = new MemoryData();
    /**
     * Starts as an empty bean, so the getter returns non-null until someone sets null.
     */
    private PersonalInfoBean personalInfoBean = new PersonalInfoBean();

    public static MemoryData getInstance() {
        return INSTANCE;
    }

    public PersonalInfoBean getPersonalInfoBean() {
        return personalInfoBean;
    }

    public void setPersonalInfoBean(PersonalInfoBean personalInfoBean) {
        this.personalInfoBean = personalInfoBean;
    }
}
