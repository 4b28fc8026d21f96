/* Stand-in for SmartRefreshLayout's RefreshLayout interface (not served by any registry here). */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
