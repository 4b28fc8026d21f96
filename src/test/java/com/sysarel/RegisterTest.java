/*
 * Robolectric tests drive the login, registration, forgotten-password and web page activities by
 * clicking and typing into their views, while the server object from the support base class
 * answers them. Most tests check toasts, panel visibility and the member records that server
 * keeps. Registration happens in two panels of one RegisterActivity: nickname and gender first,
 * then phone, message code and password. Message codes are random, so each test reads the current
 * one from server.lastCode after the "验证码已发送" toast. A finished child activity's result reaches
 * LoginActivity only through returnResult, and only after that does the login screen go on to
 * MainActivity.
 */
package com.sysarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.sysarel.application.GlobalApplication;
import com.sysarel.rxbus.RxBus;
import com.sysarel.ui.activity.ForgetPasswordActivity;
import com.sysarel.ui.activity.LoginActivity;
import com.sysarel.ui.activity.MainActivity;
import com.sysarel.ui.activity.RegisterActivity;
import com.sysarel.ui.activity.WebViewLoadActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AppTestSupport {

    /**
     * Requires the child to be finishing, then delivers its result code and intent to the login
     * activity through its shadow, which Robolectric does not do by itself. The child's own intent
     * is passed as the key, so it must be the intent the login screen started it with.
     */
    private static void returnResult(Activity from, LoginActivity login) {
        assertTrue(from.isFinishing());
        shadowOf(login).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /**
     * Goes from the login screen to the register screen, fills a valid nickname, picks woman and
     * presses next, so the phone and code panel is showing on return. The registration test later
     * expects "woman" as the stored gender.
     */
    private static RegisterActivity openStepTwo(LoginActivity login) {
        click(login, R.id.new_register);
        RegisterActivity register = awaitStarted(login, RegisterActivity.class);
        type(register, R.id.rg_nickname, "王五");
        click(register, R.id.rg_woman);
        click(register, R.id.next_button);
        return register;
    }

    @Test
    public void registerThenLogInAsTheNewMember() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        RegisterActivity register = openStepTwo(login);
        assertTrue(register.findViewById(R.id.register_ll).isShown());
        type(register, R.id.rg_phone, "13912345678");
        click(register, R.id.rg_messagecode);
        awaitToast("验证码已发送");
        // The code comes from the server's record, because it is drawn at random for each request.
        type(register, R.id.rg_code, server.lastCode("13912345678"));
        type(register, R.id.rg_password, "secret");
        click(register, R.id.sure_register);
        // Finishing register hands its result back to login, and login is then expected to open
        // MainActivity for the new account.
        await(register::isFinishing);
        returnResult(register, login);
        awaitStarted(login, MainActivity.class);
        // The new member is expected at id 8 because the server's register gives the highest
        // existing id plus one, so the seed data's highest id must be 7.
        assertEquals("王五", server.member(8).get("nickname").getAsString());
        assertEquals("woman", server.member(8).get("gender").getAsString());
    }

    @Test
    public void stepOneChecksNicknameAndGender() {
        // Built directly, with no login screen behind it, because only the first panel's checks
        // are exercised.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(register, R.id.next_button);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // The padded single character is expected to be trimmed to one character, so the
        // minimum-length message appears and not the empty-nickname one.
        type(register, R.id.rg_nickname, " 王 ");
        click(register, R.id.next_button);
        assertEquals("昵称不能少于2个字", ShadowToast.getTextOfLatestToast());
        type(register, R.id.rg_nickname, "王五");
        click(register, R.id.next_button);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        // A missing gender keeps the first panel visible; the panel only hides once a gender is
        // chosen.
        assertTrue(register.findViewById(R.id.nick_select_ll).isShown());
        click(register, R.id.rg_man);
        click(register, R.id.next_button);
        assertFalse(register.findViewById(R.id.nick_select_ll).isShown());
    }

    @Test
    public void serverRefusesBadPhoneTakenPhoneAndWrongCode() {
        RegisterActivity register = openStepTwo(Robolectric.buildActivity(LoginActivity.class).setup().get());
        // Seven digits fail the rule that a phone is 1 followed by ten digits, so no code is sent.
        type(register, R.id.rg_phone, "1391234");
        click(register, R.id.rg_messagecode);
        awaitToast("请输入正确的手机号");
        // This is the seeded demo phone, so a code for registering it is refused as already
        // registered.
        type(register, R.id.rg_phone, "13800000000");
        click(register, R.id.rg_messagecode);
        awaitToast("该手机号已注册");
        type(register, R.id.rg_phone, "13912345678");
        click(register, R.id.rg_messagecode);
        awaitToast("验证码已发送");
        // The leading "x" guarantees a mismatch, since the server compares the code exactly.
        type(register, R.id.rg_code, "x" + server.lastCode("13912345678"));
        type(register, R.id.rg_password, "secret");
        click(register, R.id.sure_register);
        awaitToast("验证码错误");
        assertFalse(register.isFinishing());
    }

    @Test
    public void codeButtonCountsDownAndEndsEnabled() {
        RegisterActivity register = openStepTwo(Robolectric.buildActivity(LoginActivity.class).setup().get());
        Button code = register.findViewById(R.id.rg_messagecode);
        type(register, R.id.rg_phone, "13912345678");
        click(register, R.id.rg_messagecode);
        // Waits for the first tick, then checks that the button stays disabled while it counts.
        await(() -> code.getText().toString().equals("60秒后重新获取"));
        assertFalse(code.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(55));
        // After 55 more seconds the label may show anything from 1 to 6 seconds left, so the check
        // does not depend on exactly when the ticks land.
        assertTrue(code.getText().toString().matches("[1-6]秒后重新获取"));
        assertFalse(code.isEnabled());
        // This makes 61 seconds past the 60 label, so the countdown must be over and the button
        // enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("再次获取验证码", code.getText().toString());
        assertTrue(code.isEnabled());
    }

    @Test
    public void backOnRegisterGoesToStepOneThenCloses() {
        RegisterActivity register = openStepTwo(Robolectric.buildActivity(LoginActivity.class).setup().get());
        // The first back press only returns to the nickname panel and restores its background; the
        // activity stays open.
        register.onBackPressed();
        assertTrue(register.findViewById(R.id.nick_select_ll).isShown());
        assertEquals(View.GONE, register.findViewById(R.id.register_ll).getVisibility());
        assertEquals(R.drawable.register_nick_bg, shadowOf(register.findViewById(R.id.register_bg_fl).getBackground()).getCreatedFromResId());
        assertFalse(register.isFinishing());
        register.onBackPressed();
        assertTrue(register.isFinishing());
    }

    @Test
    public void forgottenPasswordSetsANewOneAndLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.fg_password);
        ForgetPasswordActivity forget = awaitStarted(login, ForgetPasswordActivity.class);
        type(forget, R.id.fg_phone, "13800000000");
        click(forget, R.id.fg_messagecode);
        awaitToast("验证码已发送");
        // Picks a code that cannot equal the real one: 111111 if the sent code happens to be
        // 000000, otherwise 000000.
        type(forget, R.id.fg_code, "000000".equals(server.lastCode("13800000000")) ? "111111" : "000000");
        type(forget, R.id.fg_new_password, "newpass");
        click(forget, R.id.fg_sure);
        awaitToast("验证码错误");
        assertFalse(forget.isFinishing());

        type(forget, R.id.fg_code, server.lastCode("13800000000"));
        click(forget, R.id.fg_sure);
        await(forget::isFinishing);
        // The new password travels back to the login screen in the "password" extra of the result
        // intent.
        assertEquals("newpass", shadowOf(forget).getResultIntent().getStringExtra("password"));
        returnResult(forget, login);
        awaitStarted(login, MainActivity.class);
        // Member 1 is expected to own the demo phone, since its stored password is the one that
        // changed.
        assertEquals("newpass", server.member(1).get("password").getAsString());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.agree_agreement);
        WebViewLoadActivity page = awaitStarted(login, WebViewLoadActivity.class);
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.title_content)).getText().toString());
        // The privacy link opens the shared web page activity with its title and URL.
        assertEquals("http://www.site.example/privacy/", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        click(page, R.id.back_image);
        assertTrue(page.isFinishing());

        // The second link reuses the same activity class with another title.
        click(login, R.id.agree_agreement_user);
        page = awaitStarted(login, WebViewLoadActivity.class);
        assertEquals("服务协议", ((TextView) page.findViewById(R.id.title_content)).getText().toString());
    }

    @Test
    public void wechatLoginStopsWithoutWechatAndEvent10003OpensMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Under Robolectric WeChat is not installed, so the WeChat button is expected to start
        // nothing and show no dialog.
        assertFalse(GlobalApplication.getWxApi().isWXAppInstalled());
        click(login, R.id.wx_btn_login);
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());

        // Events reach subscribers on the main looper, so it is idled before checking that code
        // 10003 opened MainActivity and closed login.
        RxBus.get().send(10003);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The looper clock does not move between the two presses, so the second one always falls
        // inside the two-second window.
        login.onBackPressed();
        assertEquals("再按一次,退出若情", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        login.onBackPressed();
        assertTrue(login.isFinishing());
    }
}
