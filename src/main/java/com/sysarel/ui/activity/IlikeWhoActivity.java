/*
 * Shows a paged list of people for one like direction, chosen by the "liketype" intent extra, and
 * keeps it in step with pull-to-refresh and load-more. initView reads the extra, wires the
 * listeners and adapter, then asks the presenter for page 1. Each presenter reply lands in
 * updateList, which merges the rows into dataslist, advances page and stops the refresh
 * indicators. The field page is shared by the request side and updateList: requests send its
 * current value, and only a non-empty reply moves it forward.
 */
package com.sysarel.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysarel.R;
import com.sysarel.adapter.IlikeWhoAdapter;
import com.sysarel.base.BasePresenter;
import com.sysarel.base.activity.BaseMVPCompatActivity;
import com.sysarel.contract.mine.IlikeWhoContract;
import com.sysarel.model.bean.IlikeWhoBean;
import com.sysarel.presenter.mine.IlikeWhoPresenter;
import com.sysarel.utils.AppUtils;
import com.sysarel.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class IlikeWhoActivity extends BaseMVPCompatActivity<IlikeWhoContract.IlikeWhoPresenter> implements IlikeWhoContract.ILikeWhoView {


    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.screen_btn)
    LinearLayout screenBtn;
    @BindView(R.id.screen_titlebar_ll)
    LinearLayout screenTitlebarLl;
    @BindView(R.id.people_list)
    RecyclerView peopleList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshSpringview;
    /**
     * Next page to request; reset to 1 on refresh, and incremented by updateList only after a
     * reply that adds rows.
     */
    private int page = 1;

    private LinearLayoutManager linearLayoutManager;

    /**
     * Stays empty unless the intent carries a non-empty "liketype"; it is passed both to the
     * presenter and to the adapter.
     */
    private String thisLiketype = "";

    private IlikeWhoAdapter ilikeWhoAdapter;

    /**
     * Backing list owned by this activity and handed by reference to the adapter, so updateList
     * changes it in place and then notifies.
     */
    private ArrayList<IlikeWhoBean.CodeBean.DataBean> dataslist = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ilike_who;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Pushes the title bar down by the status bar height so it sits below the status bar.
        AppUtils.setMargins(screenTitlebarLl, 0, AppUtils.getStatusBarHeight(), 0, 0);
        // initTitle must run before setAdapter and the first request, since both read
        // thisLiketype.
        initTitle();
        initListener();
        setAdapter();
        getOnePageDatas();
    }

    private void getOnePageDatas() {
        page = 1;
        mPresenter.getIlikeWhoDatas(thisLiketype, page);
    }

    private void setAdapter() {
        linearLayoutManager = new LinearLayoutManager(this);
        peopleList.setLayoutManager(linearLayoutManager);
        ilikeWhoAdapter = new IlikeWhoAdapter(this, dataslist, thisLiketype);
        peopleList.setAdapter(ilikeWhoAdapter);
    }

    private void initTitle() {
        String liketypeName = getIntent().getStringExtra("liketype");
        if(liketypeName != null && !liketypeName.equals("")){
            thisLiketype = liketypeName;
            // Any other non-empty value is still kept as the type but leaves the title text
            // unchanged.
            if(thisLiketype.equals("ilike")){
                titleContent.setText("我喜欢谁");

            }else if(thisLiketype.equals("belike")){
                titleContent.setText("谁喜欢我");
            }
        }
    }

    private void initListener() {
        refreshSpringview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getIlikeWhoDatas(thisLiketype, page);
            }
        });
        refreshSpringview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No reset here: the page value left by the last successful updateList is
                // requested, so an empty load repeats the same page next time.
                mPresenter.getIlikeWhoDatas(thisLiketype, page);
            }
        });
    }

    @OnClick(R.id.back_image)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showNetworkError(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void updateList(IlikeWhoBean ilikeWhoBean) {
        if(page == 1){
            dataslist.clear();
        }
        //只有把两个版本数据处理好并且大于0才可以进行添加的操作
        if(ilikeWhoBean != null && ilikeWhoBean.getCode() != null && ilikeWhoBean.getCode().getData() != null && ilikeWhoBean.getCode().getData().size() > 0) {
            if(dataslist != null && dataslist.size() > 0){
                //判断两个集合中是否存在相同的元素，如果存在则移出新版本数据
                for(int i=0;i<dataslist.size();i++){
                    for(int j=0;j<ilikeWhoBean.getCode().getData().size();j++){
                        // Example: existing ids 1,2 and incoming 2,3,4 where 4 has null users
                        // leaves only 3 in the reply; j steps back so the element shifted into
                        // slot j is also checked.
                        if(dataslist.get(i).getId().equals(ilikeWhoBean.getCode().getData().get(j).getId()) || ilikeWhoBean.getCode().getData().get(j).getUsers() == null){
                            ilikeWhoBean.getCode().getData().remove(j);
                            j--;
                        }
                    }
                }
                //添加进集合
                dataslist.addAll(ilikeWhoBean.getCode().getData());
            }else{
                for(int i=0;i<ilikeWhoBean.getCode().getData().size();i++){
                    if(ilikeWhoBean.getCode().getData().get(i).getUsers() == null){
                        ilikeWhoBean.getCode().getData().remove(i);
                        i--;
                    }
                }
                dataslist.addAll(ilikeWhoBean.getCode().getData());
            }
            // Advanced only here, so an empty reply keeps page where it was.
            page++;
            ilikeWhoAdapter.notifyDataSetChanged();
        }else{
            // Still notifies because a page-1 reply may have cleared the list above.
            ilikeWhoAdapter.notifyDataSetChanged();
            ToastUtils.showToast("已经到底了");
        }
        // Stops both the refresh and load-more indicators, whichever gesture started the request.
        finishRefresh();
    }

    @Override
    public void finishRefresh() {
        refreshSpringview.finishRefresh();
        refreshSpringview.finishLoadMore();
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return IlikeWhoPresenter.newInstance();
    }
}
