package com.sysarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sysarel.ui.activity.LoginActivity;
import com.sysarel.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestSupport {

    @Test
    public void passwordLoginOpensMainScreen() {
        MainActivity main = loginDemo();
        assertTrue(main.findViewById(R.id.tab_signin).isShown());
    }
}
