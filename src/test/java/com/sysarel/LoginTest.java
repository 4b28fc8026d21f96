/*
 * Covers login: the launcher entry, password login with its agreement check, the switch between
 * the Sign-in and Mine tabs, and the WeChat auth answer handled by WXEntryActivity. session()
 * joins the stored personal uuid with the cookie set saved under "config". A logged-out state
 * therefore reads as the string "null", and a logged-in one starts with the uuid and then the
 * bracketed cookie set. After each step the tests read state through MemoryData, SpUtils and the
 * API's status field.
 */
package com.sysarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.sysarel.application.GlobalApplication;
import com.sysarel.model.api.RetrofitClient;
import com.sysarel.ui.activity.LoginActivity;
import com.sysarel.ui.activity.MainActivity;
import com.sysarel.ui.fragment.mine.MineRootFragment;
import com.sysarel.ui.fragment.mine.child.MineFragment;
import com.sysarel.ui.fragment.signin.SignInRootFragment;
import com.sysarel.ui.fragment.signin.child.SignInFragment;
import com.sysarel.utils.MemoryData;
import com.sysarel.utils.SpUtils;
import com.sysarel.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestSupport {

    private static String session() {
        // String concatenation prints a missing set as "null", and the default uuid adds nothing.
        // A uuid of "1" with a set holding a SESSION cookie gives "1[SESSION=...]".
        return SpUtils.getString(GlobalApplication.getContext(), "personalUuid", "")
                + RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).getStringSet("cookie", null);
    }

    @Test
    public void launcherOpensLoginWhichEndsTheSession() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.sysarel");
        // The package's launcher intent resolves to LoginActivity.
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        loginDemo();
        assertEquals("success", RetrofitClient.getApi().getPersonalInfo().blockingFirst().getStatus());

        // Setting up LoginActivity again after a login ends the session: stored values are
        // cleared, the in-memory profile is emptied, and the API reports "nologin".
        Robolectric.buildActivity(LoginActivity.class, launch).setup();
        assertEquals("null", session());
        assertNull(MemoryData.getInstance().getPersonalInfoBean().getCode());
        assertEquals("nologin", RetrofitClient.getApi().getPersonalInfo().blockingFirst().getStatus());
    }

    @Test
    public void passwordLoginNeedsAgreementAndTheRightPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_phone, "13800000000");
        type(login, R.id.edt_password, "654321");
        // The agreement box is not ticked, so only the agreement toast appears.
        click(login, R.id.btn_login);
        assertEquals("请阅读并勾选同意上方的《服务协议》和《隐私政策》，即可登录", ShadowToast.getTextOfLatestToast());

        click(login, R.id.login_rad);
        click(login, R.id.btn_login);
        // With the box ticked, a wrong password gets the error toast and stores no session.
        awaitToast("手机号或密码错误");
        assertEquals("null", session());

        // The password is padded with spaces yet still logs in, and the stored password is
        // "123456", so the input is trimmed before use.
        type(login, R.id.edt_password, " 123456 ");
        click(login, R.id.btn_login);
        awaitStarted(login, MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals("小雨", MemoryData.getInstance().getPersonalInfoBean().getCode().getNickname());
        assertEquals("123456", SpUtils.getString(login, "personalPassword", ""));
        assertTrue(session().startsWith("1[SESSION="));
    }

    @Test
    public void agreementButtonToggles() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_rad);
        // Two taps leave the agreement unticked again, so a correct login is still refused and no
        // activity starts.
        click(login, R.id.login_rad);
        type(login, R.id.edt_phone, "13800000000");
        type(login, R.id.edt_password, "123456");
        click(login, R.id.btn_login);
        assertEquals("请阅读并勾选同意上方的《服务协议》和《隐私政策》，即可登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void mainScreenSwitchesBetweenSignInAndMineTabs() {
        MainActivity main = loginDemo();
        // Fragment 0 is the Sign-in root and fragment 1 the Mine root, in the order the main
        // screen adds them.
        SignInRootFragment signIn = (SignInRootFragment) main.getSupportFragmentManager().getFragments().get(0);
        MineRootFragment mine = (MineRootFragment) main.getSupportFragmentManager().getFragments().get(1);
        assertTrue(signIn.isVisible());
        assertFalse(mine.isVisible());
        assertTrue(signIn.findChildFragment(SignInFragment.class).isVisible());
        // Mine's child fragment is not created until its tab is shown for the first time.
        assertNull(mine.findChildFragment(MineFragment.class));

        click(main, R.id.tab_mine);
        assertTrue(mine.isVisible());
        assertFalse(signIn.isVisible());
        assertTrue(mine.findChildFragment(MineFragment.class).isVisible());

        click(main, R.id.tab_signin);
        assertTrue(signIn.isVisible());
    }

    /** Does WeChat's part: hands the entry activity an auth answer. */
    private static WXEntryActivity wechatAnswers(int errCode, String code) {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        // onResp is called directly with a SendAuth.Resp that carries the given error code and
        // auth code.
        entry.onResp(resp);
        return entry;
    }

    @Test
    public void wechatLoginAnswerOpensMainOrIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The progress dialog is shown first so the test can check that a cancelled answer leaves
        // it open until back is pressed.
        login.showProgressDialog("微信登录中...");
        // A cancelled answer finishes the entry activity and shows the failure toast, but the
        // waiting dialog stays up.
        assertTrue(wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null).isFinishing());
        assertEquals("微信登录失败", ShadowToast.getTextOfLatestToast());
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());
        waiting.onBackPressed();
        assertFalse(waiting.isShowing());
        // An auth code that no account is bound to shows the bind-first toast and stores no
        // session.
        wechatAnswers(BaseResp.ErrCode.ERR_OK, "wx_nobody");
        awaitToast("该微信未绑定账号,请先用手机号注册登录");
        assertEquals("null", session());

        // A bound code starts MainActivity from the login screen, finishes the entry activity, and
        // loads the profile and session.
        WXEntryActivity entry = wechatAnswers(BaseResp.ErrCode.ERR_OK, "wx_xiaoyu");
        awaitStarted(login, MainActivity.class);
        assertTrue(entry.isFinishing());
        assertEquals("小雨", MemoryData.getInstance().getPersonalInfoBean().getCode().getNickname());
        assertTrue(session().startsWith("1[SESSION="));
    }
}
