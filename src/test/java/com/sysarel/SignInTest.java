/*
 * Robolectric tests for MainActivity's sign-in tab and the score recharge screen, reached through
 * loginDemo and checked both on screen and in the server's member records. The tab shows one fruit
 * ball per point still missing today; tapping them all signs in once, adding 10 points and showing
 * a dialog. Recharge lists the server's score tiers and pays through PayTask. PayTask answers
 * unpaid unless setPaidForTest routes orders to server.notifyPaid, which credits the points.
 */
package com.sysarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.sysarel.model.api.RetrofitClient;
import com.sysarel.model.bean.SignInBean;
import com.sysarel.ui.activity.MainActivity;
import com.sysarel.ui.activity.RechargeScoreActivity;
import com.sysarel.ui.activity.WebViewLoadActivity;
import com.sysarel.widgets.AntForestView;

import java.time.Duration;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends AppTestSupport {

    private static MainActivity openSignInTab() {
        MainActivity main = loginDemo();
        // The seeded member starts at 20 points, and the tab is ready once that score is shown.
        await(() -> text(main, R.id.iv_score).equals("20"));
        return main;
    }

    private static RechargeScoreActivity openRecharge(MainActivity main) {
        click(main, R.id.tv_recharge_score);
        RechargeScoreActivity recharge = awaitStarted(main, RechargeScoreActivity.class);
        GridView grid = recharge.findViewById(R.id.gridView);
        // The tier grid and the own-score label come from separate requests, so both are waited
        // for.
        await(() -> grid.getAdapter() != null && ((TextView) recharge.findViewById(R.id.mine_score)).getText().toString().equals("20积分"));
        return recharge;
    }

    @Test
    public void tabShowsTodaysStateAndScore() {
        MainActivity main = openSignInTab();
        assertEquals("您还差10个果实完成今日签到", text(main, R.id.remainders));
        // Ten balls match the ten fruits the label says are missing.
        assertEquals(10, ((AntForestView) main.findViewById(R.id.id_waterball)).getChildCount());
    }

    @Test
    public void alreadySignedShowsNoBalls() {
        // Setting today's signDate on the server's member makes the sign-in state answer signed
        // before the tab loads.
        server.member(1).addProperty("signDate", LocalDate.now().toString());
        MainActivity main = openSignInTab();
        assertEquals("您已经完成今日签到", text(main, R.id.remainders));
        assertEquals(0, ((AntForestView) main.findViewById(R.id.id_waterball)).getChildCount());
    }

    @Test
    public void tappingTenBallsSignsInOnce() {
        MainActivity main = openSignInTab();
        AntForestView balls = main.findViewById(R.id.id_waterball);
        // Each pass taps the first remaining ball and gives the main looper 400 ms, so the ball is
        // gone before the count and the label are checked.
        for (int left = 9; left >= 0; left--) {
            assertTrue(balls.getChildAt(0).performClick());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            assertEquals(left, balls.getChildCount());
            if (left > 0) {
                assertEquals("您还差" + left + "个果实完成今日签到", text(main, R.id.remainders));
            }
        }
        awaitToast("签到成功,积分+10");
        // 30 is the starting 20 plus the 10 sign-in points.
        assertEquals("30", text(main, R.id.iv_score));
        assertEquals("您已经完成今日签到", text(main, R.id.remainders));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("温馨提示", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("今日签到成功！", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_cancel).getVisibility());
        assertEquals(Color.parseColor("#dd4b39"), ((TextView) dialog.findViewById(R.id.dialog_submit)).getCurrentTextColor());

        // A direct second sign-in call must be refused and leave the score at 30, showing that the
        // ten taps signed in exactly once.
        SignInBean again = RetrofitClient.getApi().signIn().blockingFirst();
        assertEquals("今日已签到,明天再来吧", again.getMsg());
        assertEquals(30, server.member(1).get("score").getAsInt());
    }

    @Test
    public void leavingWhileBallsAndLabelsStillMove() {
        MainActivity main = openSignInTab();
        AntForestView balls = main.findViewById(R.id.id_waterball);
        ((ViewGroup) main.findViewById(R.id.id_ll_add_assets_anim)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View label) {
                destroy(main);
            }

            @Override
            public void onChildViewRemoved(View parent, View label) {
            }
        });
        // Two taps start two animations; the test passes if idling the looper after the destroy
        // throws nothing.
        assertTrue(balls.getChildAt(0).performClick());
        assertTrue(balls.getChildAt(1).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scoreMallOpensItsPage() {
        MainActivity main = openSignInTab();
        click(main, R.id.tv_score);
        WebViewLoadActivity page = awaitStarted(main, WebViewLoadActivity.class);
        assertEquals("积分商城", ((TextView) page.findViewById(R.id.title_content)).getText().toString());
        assertEquals("https://app.mall-host.example/static/scoremall.html", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void rechargeShowsTiersAndAnswersUnpaid() {
        RechargeScoreActivity recharge = openRecharge(openSignInTab());
        GridView grid = recharge.findViewById(R.id.gridView);
        // Three items, one per tier the server offers.
        assertEquals(3, grid.getAdapter().getCount());
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("300积分", ((TextView) first.findViewById(R.id.item_score)).getText().toString());
        // 0.10 per point is the first tier's price of 30 over its 300 points.
        assertEquals("0.10/积分", ((TextView) first.findViewById(R.id.item_unit)).getText().toString());

        // Without setPaidForTest, PayTask answers unpaid, so the toast says so and the server
        // score stays 20.
        click(recharge, R.id.ali_pay);
        awaitToast("支付未完成");
        assertEquals(20, server.member(1).get("score").getAsInt());
    }

    @Test
    public void paidRechargeRefreshesBothScores() {
        MainActivity main = openSignInTab();
        RechargeScoreActivity recharge = openRecharge(main);
        GridView grid = recharge.findViewById(R.id.gridView);
        // Position 1 is the second tier, 1000 points.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        PayTask.setPaidForTest(server::notifyPaid);
        click(recharge, R.id.ali_pay);
        awaitToast("支付成功");
        // 1020 is the starting 20 plus the 1000 points credited when the order settled.
        await(() -> ((TextView) recharge.findViewById(R.id.mine_score)).getText().toString().equals("1020积分"));

        // Closing the recharge screen is expected to make the main screen reload its score.
        destroy(recharge);
        await(() -> text(main, R.id.iv_score).equals("1020"));
    }
}
