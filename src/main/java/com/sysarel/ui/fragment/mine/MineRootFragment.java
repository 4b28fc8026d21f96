/*
 * Hosts the profile section behind fragment_mine_root, with an initUI that does nothing; once the
 * lazy init runs, it loads MineFragment into fl_container_mine.
 */
package com.sysarel.ui.fragment.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.sysarel.R;
import com.sysarel.base.fragment.BaseCompatFragment;
import com.sysarel.ui.fragment.mine.child.MineFragment;

public class MineRootFragment extends BaseCompatFragment {


    public static MineRootFragment newInstance(){
        Bundle args=new Bundle();
        MineRootFragment fragment = new MineRootFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The lookup stops a second MineFragment from being loaded when the child already exists,
        // for example one restored from saved state.
        if (findChildFragment(MineFragment.class) == null) {
            loadRootFragment(R.id.fl_container_mine, MineFragment.newInstance());
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_root;
    }
}
