package com.sysarel.model.bean;

/**
 * The server's answer: status "success" or an error word, msg for the user, code the data.
 */
public class BaseBean<T> {

    private String status;
    private String msg;
    private T code;

    public boolean isSuccess() {
        return "success".equals(status);
    }

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getCode() {
        return code;
    }

    public void setCode(T code) {
        this.code = code;
    }
}
