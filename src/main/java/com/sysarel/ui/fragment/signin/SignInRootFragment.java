/*
 * Hosts the sign-in screen as a container fragment: its layout supplies the frame
 * R.id.fl_container_signin, and initUI places a SignInFragment built by that class's static
 * factory into it.
 */
package com.sysarel.ui.fragment.signin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.sysarel.R;
import com.sysarel.base.fragment.BaseCompatFragment;
import com.sysarel.ui.fragment.signin.child.SignInFragment;

public class SignInRootFragment extends BaseCompatFragment {


    public static SignInRootFragment newInstance() {
        Bundle args = new Bundle();
        SignInRootFragment fragment = new SignInRootFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_signin_root;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // A new child is loaded only when no SignInFragment is found, so running initUI again does
        // not stack a second copy.
        if (findChildFragment(SignInFragment.class) == null) {
            loadRootFragment(R.id.fl_container_signin, SignInFragment.newInstance());
        }

    }
}
