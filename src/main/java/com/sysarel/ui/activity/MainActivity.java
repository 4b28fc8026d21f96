/*
 * Hosts two tab fragments in one container. Both are added at start with the second hidden, and
 * switching hides one and shows the other, so each keeps its state. The tab texts are recoloured
 * to mark the selection.
 */
package com.sysarel.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.sysarel.R;
import com.sysarel.base.activity.BaseCompatActivity;
import com.sysarel.ui.fragment.mine.MineRootFragment;
import com.sysarel.ui.fragment.signin.SignInRootFragment;

/**
 * Main screen: the sign-in and mine tabs, switched by the bottom bar.
 */
public class MainActivity extends BaseCompatActivity implements View.OnClickListener {

    private Fragment[] fragments;
    private TextView[] tabs;
    private int current = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        fragments = new Fragment[]{SignInRootFragment.newInstance(), MineRootFragment.newInstance()};
        tabs = new TextView[]{findViewById(R.id.tab_signin), findViewById(R.id.tab_mine)};
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, fragments[0])
                .add(R.id.fl_container, fragments[1])
                .hide(fragments[1])
                .commit();
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        // The first transaction already shows fragment 0, so this call, with current still -1,
        // only sets current and the tab colours.
        selectTab(0);
    }

    @Override
    public void onClick(View v) {
        // Any view other than the first tab selects index 1.
        selectTab(v == tabs[0] ? 0 : 1);
    }

    private void selectTab(int index) {
        // Tapping the selected tab again does nothing.
        if (index == current) {
            return;
        }
        if (current >= 0) {
            getSupportFragmentManager().beginTransaction().hide(fragments[current]).show(fragments[index]).commit();
        }
        current = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.tab_selected : R.color.textblackgray));
        }
    }
}
