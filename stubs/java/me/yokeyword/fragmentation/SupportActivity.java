/*
 * Stand-in for the Fragmentation library's SupportActivity (not served by any registry here):
 * only what this app calls. Back presses are routed to onBackPressedSupport().
 */
package me.yokeyword.fragmentation;

import android.support.v4.app.FragmentActivity;

public class SupportActivity extends FragmentActivity {

    @Override
    public final void onBackPressed() {
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        super.onBackPressed();
    }
}
