/*
 * Exercises the Mine tab: its profile counts, reloads on bus codes, the location request, avatar
 * picking and upload, the customer-service popup, personal info, certification, logout, and where
 * the list entries lead by membership. openMineTab logs in and opens the tab, and answers the
 * location request only when the stored flag shows it has not been asked yet. answerPermission and
 * pickerStarted both drain the activity's queue of activities started for a result. They skip
 * entries until they find what they need, so within a test the permission has to be answered
 * before the picker is looked for.
 */
package com.sysarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sysarel.model.bean.rxbus.RxEventHeadBean;
import com.sysarel.rxbus.RxBus;
import com.sysarel.ui.activity.CertificationActivity;
import com.sysarel.ui.activity.HeadSettingActivity;
import com.sysarel.ui.activity.IlikeWhoActivity;
import com.sysarel.ui.activity.LoginActivity;
import com.sysarel.ui.activity.MainActivity;
import com.sysarel.ui.activity.PersonInfoActivity;
import com.sysarel.ui.activity.RechargeMemberActivity;
import com.sysarel.ui.activity.SetUpActivity;
import com.sysarel.utils.SpUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineTest extends AppTestSupport {

    /** Logs in, opens the Mine tab and answers its location request. */
    static MainActivity openMineTab(String phone, boolean grantLocation) {
        MainActivity main = login(phone, "123456");
        // The flag is read before the tab opens, because the location test shows it becomes "true"
        // once the request has been made.
        boolean asked = "true".equals(SpUtils.getString(main, "isShowLocationPermisstion", ""));
        click(main, R.id.tab_mine);
        await(() -> text(main, R.id.mine_name).length() > 0);
        // The assert also checks that the request asked for fine location.
        if (!asked) assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, answerPermission(main, grantLocation));
        return main;
    }

    /** Answers the activity's pending permission request as the user would, through the system's dialog. */
    private static String answerPermission(Activity activity, boolean grant) {
        ShadowActivity.IntentForResult request;
        // A permission request must already be queued. Other starts-for-result ahead of it are
        // dropped, and an empty queue gives a null request that the loop dereferences.
        do {
            request = shadowOf(activity).getNextStartedActivityForResult();
        } while (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(request.intent.getAction()));
        String[] names = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        if (grant) {
            // Granting before the result is delivered means that any check the activity makes in
            // its callback finds the permission held.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
        // One result value is sent, which fits a request for a single permission; names[0] is what
        // the tests compare.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED}));
        // Idling runs the activity's permission callback and any follow-up work before the caller
        // checks anything.
        shadowOf(Looper.getMainLooper()).idle();
        return names[0];
    }

    /** The picture picker started for a result, passing over the permission requests. */
    private static Intent pickerStarted(Activity activity) {
        // Returns null when the queue runs out without a chooser, which the denied-permission test
        // relies on.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (Intent.ACTION_CHOOSER.equals(next.intent.getAction())) {
                return next.intent;
            }
        }
        return null;
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void profileShowsCountsAndReloadsOnBusCodes() {
        MainActivity main = openMineTab("13800000000", false);
        assertEquals("ID:1", text(main, R.id.mine_id));
        // The own-likes count, new-likes badge and i-like total are read from member 1's record on
        // the server.
        assertEquals("6", text(main, R.id.have_number));
        assertEquals("+6", text(main, R.id.add_number));
        assertEquals("3", text(main, R.id.i_like_total));
        assertEquals(View.GONE, main.findViewById(R.id.head_isvip).getVisibility());
        assertEquals(R.drawable.mine_headdef, shadowOf(main.findViewById(R.id.mine_headview).getBackground()).getCreatedFromResId());

        server.member(1).addProperty("nickname", "小雨点");
        // Code 10008 does not fetch the profile again, so the old name stays; code 10009 does
        // fetch it and shows the new nickname.
        RxBus.get().send(10008);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("小雨", text(main, R.id.mine_name));
        RxBus.get().send(10009);
        await(() -> text(main, R.id.mine_name).equals("小雨点"));

        // After server.reset, the fetch triggered by 10009 finishes the main screen and starts
        // LoginActivity.
        server.reset();
        RxBus.get().send(10009);
        await(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void locationIsAskedOnceAndSent() {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // GPS is enabled with a last known location, so granting the request lets the app read a
        // position and send it.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        MainActivity main = openMineTab("13800000000", true);
        assertEquals("true", SpUtils.getString(main, "isShowLocationPermisstion", ""));
        await(() -> server.member(1).has("lat"));
        // The longitude is stored as sent, compared with a tolerance of 1e-9.
        assertEquals(121.4737, server.member(1).get("lng").getAsDouble(), 1e-9);
    }

    @Test
    public void pickedAvatarIsUploadedForReview() throws Exception {
        MainActivity main = openMineTab("13800000000", false);
        click(main, R.id.mine_headview);
        assertTrue(latestPopup().isShowing());
        // Choosing the photo option closes the popup and requests READ_MEDIA_IMAGES; once that is
        // granted, the chooser starts.
        assertTrue(latestPopup().getContentView().findViewById(R.id.popup_photo).performClick());
        assertFalse(latestPopup().isShowing());
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, answerPermission(main, true));
        Intent pick = pickerStarted(main);

        File image = File.createTempFile("head", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // An 8 × 8 PNG is written to a temp file so that the picked Uri points at a real
            // image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picked file's Uri opens HeadSettingActivity. Confirming there finishes it, uploads
        // the image, and sets member 1's avatar status to waiting.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        HeadSettingActivity setting = awaitStarted(main, HeadSettingActivity.class);
        click(setting, R.id.head_sure);
        assertTrue(setting.isFinishing());
        awaitToast("头像已上传,等待审核");
        await(() -> text(main, R.id.show_error).equals("头像审核中"));
        assertEquals("waiting", server.member(1).getAsJsonObject("avatarStatus").get("status").getAsString());
    }

    @Test
    public void avatarStatusDecidesWhetherToUpload() throws Exception {
        // With avatarStatus set to true, a 10001 event uploads the image, after which the status
        // becomes an object.
        server.member(1).addProperty("avatarStatus", true);
        MainActivity main = openMineTab("13800000000", false);
        File image = File.createTempFile("head", ".png");
        RxBus.get().send(10001, new RxEventHeadBean(Uri.fromFile(image)));
        await(() -> server.member(1).get("avatarStatus").isJsonObject());

        RxBus.get().send(10009);
        await(() -> text(main, R.id.show_error).equals("头像审核中"));
        // A deep copy snapshots the record, so later changes to member 1 cannot alter the value it
        // is compared with.
        JsonObject before = server.member(1).deepCopy();
        // While the avatar is under review, a second 10001 only shows the review dialog and leaves
        // the server record unchanged.
        RxBus.get().send(10001, new RxEventHeadBean(Uri.fromFile(image)));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("头像审核中,请先看其他人资料", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        assertEquals(before, server.member(1));
    }

    @Test
    public void photoPermissionDeniedOpensNoPicker() {
        MainActivity main = openMineTab("13800000000", false);
        click(main, R.id.mine_headview);
        latestPopup().getContentView().findViewById(R.id.popup_photo).performClick();
        // Denying access shows the no-album toast, and no chooser is started.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, answerPermission(main, false));
        assertEquals("没有读取相册的权限", ShadowToast.getTextOfLatestToast());
        assertNull(pickerStarted(main));
    }

    @Test
    public void customerServiceWindowToggles() {
        MainActivity main = openMineTab("13800000000", false);
        click(main, R.id.call_kf);
        PopupWindow window = latestPopup();
        assertTrue(window.isShowing());
        assertEquals("ruoqing_kf", ((TextView) window.getContentView().findViewById(R.id.popup_text)).getText().toString());
        // A second tap closes the same popup.
        click(main, R.id.call_kf);
        assertFalse(window.isShowing());
    }

    @Test
    public void personalInfoSettingsAndCertification() {
        MainActivity main = openMineTab("13800000000", false);
        click(main, R.id.mine_information);
        // The info page's text begins with the nickname line and then the ID line.
        assertTrue(text(awaitStarted(main, PersonInfoActivity.class), R.id.person_info_text).startsWith("昵称: 小雨\nID: 1"));

        click(main, R.id.certerfition_ll);
        CertificationActivity cert = awaitStarted(main, CertificationActivity.class);
        // Empty name and ID fields give the fill-in toast; once both are filled, the page submits,
        // finishes, and stores realName.
        click(cert, R.id.cert_sure);
        assertEquals("请填写真实姓名和身份证号", ShadowToast.getTextOfLatestToast());
        type(cert, R.id.cert_name, "李雨");
        type(cert, R.id.cert_number, "310101199903121234");
        click(cert, R.id.cert_sure);
        awaitToast("认证资料已提交");
        assertTrue(cert.isFinishing());
        assertEquals("李雨", server.member(1).get("realName").getAsString());

        click(main, R.id.setup_ll);
        SetUpActivity setUp = awaitStarted(main, SetUpActivity.class);
        click(setUp, R.id.setup_logout);
        // Peeking leaves the intent queued, so awaitStarted can still find the LoginActivity start
        // after the flags are checked.
        Intent toLogin = shadowOf(setUp).peekNextStartedActivity();
        assertTrue((toLogin.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        awaitStarted(setUp, LoginActivity.class);
        // After logout, the API reports "nologin".
        assertEquals("nologin", com.sysarel.model.api.RetrofitClient.getApi().getPersonalInfo().blockingFirst().getStatus());
    }

    @Test
    public void listsAndMemberCentreByMembership() {
        MainActivity main = openMineTab("13800000000", false);
        click(main, R.id.ilikewho);
        // For a non-member, the ilikewho entry opens the list with "ilike", the wholikeme entry
        // goes to recharge tagged "wholikeme", and the vip_center entry carries no isfrom.
        assertEquals("ilike", awaitStarted(main, IlikeWhoActivity.class).getIntent().getStringExtra("liketype"));
        click(main, R.id.wholikeme);
        assertEquals("wholikeme", awaitStarted(main, RechargeMemberActivity.class).getIntent().getStringExtra("isfrom"));
        click(main, R.id.vip_center);
        assertNull(awaitStarted(main, RechargeMemberActivity.class).getIntent().getStringExtra("isfrom"));

        MainActivity vip = openMineTab("13800000001", false);
        // A member sees the VIP badge, and their wholikeme entry opens the list with "belike"
        // instead of the recharge page.
        assertEquals(View.VISIBLE, vip.findViewById(R.id.head_isvip).getVisibility());
        click(vip, R.id.wholikeme);
        assertEquals("belike", awaitStarted(vip, IlikeWhoActivity.class).getIntent().getStringExtra("liketype"));
    }
}
