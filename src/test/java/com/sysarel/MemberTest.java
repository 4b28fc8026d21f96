/*
 * Exercises the recharge page for a member and a non-member, reached from entries on the Mine tab.
 * open logs in and waits for the Mine tab's name, so the profile has arrived before the entry is
 * tapped. It then waits for the price to read 198 as the sign that the page has loaded. Tests that
 * expect a paid result first give PayTask the callback server::notifyPaid; without that, an Alipay
 * tap ends in the unpaid toast.
 */
package com.sysarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.sysarel.ui.activity.MainActivity;
import com.sysarel.ui.activity.RechargeMemberActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MemberTest extends AppTestSupport {

    /** From the Mine tab's entry, as the member with this phone. */
    private static RechargeMemberActivity open(String phone, int entry) {
        MainActivity main = login(phone, "123456");
        click(main, R.id.tab_mine);
        // A filled name means the profile answer has arrived before the entry is tapped.
        await(() -> text(main, R.id.mine_name).length() > 0);
        click(main, entry);
        RechargeMemberActivity page = awaitStarted(main, RechargeMemberActivity.class);
        await(() -> text(page, R.id.price_text).equals("198"));
        return page;
    }

    @Test
    public void nonMemberPageWithPriceAndPrivileges() {
        RechargeMemberActivity page = open("13800000000", R.id.vip_center);
        assertEquals("会员申请", text(page, R.id.title_content));
        assertEquals("198", text(page, R.id.novip_price));
        // isShown also checks the view's parents, so the non-member block must really be on
        // screen.
        assertTrue(page.findViewById(R.id.no_vipshow_ll).isShown());
        assertFalse(page.findViewById(R.id.vipshow_ll).isShown());
        assertEquals("支付宝支付", text(page, R.id.ali_pay_tv));
        assertEquals(R.drawable.wx_pay_bg, shadowOf(page.findViewById(R.id.wx_pay).getBackground()).getCreatedFromResId());
        // Masking keeps only the strike-through bit, so the result equals the flag only when the
        // old price is struck through.
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG, ((TextView) page.findViewById(R.id.old_price)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);

        click(page, R.id.show_item_tv);
        PopupWindow privileges = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(privileges.isShowing());
        assertTrue(((TextView) privileges.getContentView().findViewById(R.id.popup_text)).getText().toString().contains("查看谁喜欢我"));
        // A second tap on the same entry closes the popup the first tap opened.
        click(page, R.id.show_item_tv);
        assertFalse(privileges.isShowing());
    }

    @Test
    public void fromWhoLikesMeShowsThePrompt() {
        // A non-member coming from who-likes-me lands on the recharge page with a prompt dialog.
        open("13800000000", R.id.wholikeme);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("办理会员,查看谁喜欢我", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
    }

    @Test
    public void alipayFirstPurchaseUnpaidThenPaidRedrawsAsMember() {
        RechargeMemberActivity page = open("13800000000", R.id.vip_center);
        click(page, R.id.ali_pay);
        awaitToast("支付未完成");
        // The unpaid attempt leaves member 1's isVip at "No".
        assertEquals("No", server.member(1).get("isVip").getAsString());

        // From here, the next Alipay payment reaches the server as paid.
        PayTask.setPaidForTest(server::notifyPaid);
        click(page, R.id.ali_pay);
        awaitToast("支付成功");
        // After payment, the page redraws itself as the member centre, with the member's ID and
        // the renewal label.
        await(() -> text(page, R.id.title_content).equals("会员中心"));
        assertTrue(page.findViewById(R.id.vipshow_ll).isShown());
        assertEquals("ID:1", text(page, R.id.vip_id));
        assertEquals("支付宝续费", text(page, R.id.ali_pay_tv));
    }

    @Test
    public void memberRenewsForAnotherYear() {
        RechargeMemberActivity page = open("13800000001", R.id.vip_center);
        assertEquals("会员中心", text(page, R.id.title_content));
        assertEquals("到期时间:2027-06-30", text(page, R.id.vip_duetime));
        assertEquals(R.drawable.ali_pay_bg_one, shadowOf(page.findViewById(R.id.ali_pay).getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, page.findViewById(R.id.no_vipshow_ll).getVisibility());

        PayTask.setPaidForTest(server::notifyPaid);
        click(page, R.id.ali_pay);
        // A paid renewal moves the shown due time one year later.
        await(() -> text(page, R.id.vip_duetime).equals("到期时间:2028-06-30"));
    }

    @Test
    public void payWithoutMembershipStateSendsNothing() {
        // Member 1 has no isVip entry, so neither pay button sends anything.
        server.member(1).remove("isVip");
        RechargeMemberActivity page = open("13800000000", R.id.vip_center);
        click(page, R.id.wx_pay);
        click(page, R.id.ali_pay);
        // The main looper's clock is moved forward one second, so delayed main-thread work runs
        // before the check that no toast appeared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void wechatPayIsRefusedWithoutWechat() {
        RechargeMemberActivity page = open("13800000000", R.id.vip_center);
        click(page, R.id.wx_pay);
        awaitToast("请先安装微信");
        // WeChat pay is refused for the member as well, with the same install toast.
        click(open("13800000001", R.id.vip_center), R.id.wx_pay);
        awaitToast("请先安装微信");
    }
}
