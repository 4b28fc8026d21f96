/*
 * The smallest view any presenter can call, here only to show an error message.
 */
package com.sysarel.base;

public interface IBaseView {
    //加载失败提示
    void showNetworkError(String msg);
}
