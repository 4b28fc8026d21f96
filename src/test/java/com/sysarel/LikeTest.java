/*
 * Drives the two like lists, the person page opened from them and the Mine tab's like counters
 * through Robolectric, checking rows, toasts and what the API reports afterwards. openList logs
 * in, opens a list from the Mine tab and, once the first page is on screen, stores an
 * AtomicInteger in the RecyclerView's tag that an adapter observer bumps on each change.
 * awaitLoads reads that same tag, so it only works on a list returned by openList. Later answers
 * are awaited by this running count rather than by row count, because an empty or repeated page
 * can leave the row count unchanged.
 */
package com.sysarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sysarel.model.api.RetrofitClient;
import com.sysarel.ui.activity.IlikeWhoActivity;
import com.sysarel.ui.activity.MainActivity;
import com.sysarel.ui.activity.PersonShowActivity;
import com.sysarel.ui.activity.RechargeMemberActivity;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LikeTest extends AppTestSupport {

    /** Opens a list, waits for its first page, then counts the answers to later pulls. */
    private static IlikeWhoActivity openList(MainActivity main, int entry, int firstPageRows) {
        click(main, R.id.tab_mine);
        click(main, entry);
        IlikeWhoActivity list = awaitStarted(main, IlikeWhoActivity.class);
        // The wait and idle run before the observer is registered, so the first page's own change
        // is not counted and the counter starts at zero for later pulls.
        await(() -> rows(list).getAdapter().getItemCount() == firstPageRows);
        shadowOf(Looper.getMainLooper()).idle();
        AtomicInteger loads = new AtomicInteger();
        // The counter is kept on the view tag so that helpers taking only the Activity can reach
        // it, and awaitLoads casts it back from there.
        list.findViewById(R.id.people_list).setTag(loads);
        // Only the whole-set onChanged callback is counted; item-range notifications would leave
        // the counter untouched.
        rows(list).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loads.incrementAndGet();
            }
        });
        return list;
    }

    private static RecyclerView rows(Activity list) {
        return list.findViewById(R.id.people_list);
    }

    /** Waits for the n-th answer after the first page (each one ends in notifyDataSetChanged) and its layout. */
    private static void awaitLoads(Activity list, int n) {
        // The match must be exact: if n + 1 answers have already arrived, waiting for n never
        // succeeds.
        await(() -> ((AtomicInteger) rows(list).getTag()).get() == n);
        // Idling after the answer runs the pending layout, so view holders for the new rows exist
        // before name() reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String name(Activity list, int row) {
        // findViewHolderForAdapterPosition yields null for a row that is not laid out, so only
        // rows on screen after an idle can be read.
        return ((TextView) rows(list).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.item_name)).getText().toString();
    }

    /** A finger drawn down at the top (pull to refresh) or up at the end (load more) of the list. */
    private static void pull(Activity list, boolean down) {
        // The list is moved to the matching end and the looper idled first, so the scroll is laid
        // out before the touch stream arrives.
        rows(list).scrollToPosition(down ? 0 : rows(list).getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View layout = list.findViewById(R.id.refreshLayout);
        long now = SystemClock.uptimeMillis();
        // A down pull moves the finger from y = 50 to y = 300, 250 px downward; an up pull goes
        // from 300 to 50. Only DOWN and UP are sent, 50 ms apart, with no MOVE events between
        // them.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, down ? 50 : 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, down ? 300 : 50, 0));
    }

    private static PersonShowActivity openPerson(Activity list, int row) {
        // performClick returns true only when a click listener is set, so the assert also proves
        // the row is clickable.
        assertTrue(rows(list).findViewHolderForAdapterPosition(row).itemView.performClick());
        PersonShowActivity person = awaitStarted(list, PersonShowActivity.class);
        // The name field is filled only once the person's data has loaded, so a non-empty name
        // marks the page as ready.
        await(() -> text(person, R.id.info_name).length() > 0);
        return person;
    }

    @Test
    public void listsShowFirstPageAndWhoLikesMeMarksSeen() {
        IlikeWhoActivity list = openList(login("13800000001", "123456"), R.id.wholikeme, 1);
        assertEquals("谁喜欢我", text(list, R.id.title_content));
        assertEquals("小雨", name(list, 0));
        // Reading personal info again after the list was shown gives a new-likes count of 0, so
        // viewing who-likes-me marks those likes as seen.
        assertEquals(0, RetrofitClient.getApi().getPersonalInfo().blockingFirst().getCode().getAddNumber());

        list = openList(loginDemo(), R.id.ilikewho, 2);
        assertEquals("我喜欢谁", text(list, R.id.title_content));
        assertEquals("大伟", name(list, 0));
        assertEquals("31岁 | 181cm | 苏州", ((TextView) rows(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_profile)).getText().toString());
    }

    @Test
    public void pagingKeepsThePageOnAnEmptyOneAndDropsRepeats() {
        IlikeWhoActivity list = openList(loginDemo(), R.id.ilikewho, 2);
        // The demo list's second page is empty: it counts as one answer, keeps both rows and shows
        // the end-of-list toast.
        pull(list, false);
        awaitLoads(list, 1);
        assertEquals("已经到底了", ShadowToast.getTextOfLatestToast());
        // The toast count is saved so the later assert can show that the repeat page brings no
        // end-of-list toast.
        int toasts = ShadowToast.shownToastCount();
        // Four more likes through the API give the demo user six in all, which shifts the paging
        // so page 2 now returns rows already on screen.
        for (String id : new String[]{"4", "5", "6", "7"}) {
            assertTrue(RetrofitClient.getApi().like(id).blockingFirst().getCode());
        }
        // page 2 again: now the two rows already shown
        pull(list, false);
        awaitLoads(list, 2);
        // Both repeated rows are dropped, so the count stays at 2; the page was not empty, so no
        // toast is added.
        assertEquals(2, rows(list).getAdapter().getItemCount());
        assertEquals(toasts, ShadowToast.shownToastCount());

        // A pull down reloads from the start: the refreshed first page holds 4 rows, and the next
        // pull up adds the remaining 2, giving 6.
        pull(list, true);
        awaitLoads(list, 3);
        assertEquals("思远", name(list, 0));
        assertEquals(4, rows(list).getAdapter().getItemCount());
        pull(list, false);
        awaitLoads(list, 4);
        assertEquals(6, rows(list).getAdapter().getItemCount());
    }

    @Test
    public void personPageShowsProfileAndTogglesLike() {
        IlikeWhoActivity list = openList(loginDemo(), R.id.ilikewho, 2);
        // Row 1 is the person with ID 2, whom the demo user already likes.
        PersonShowActivity person = openPerson(list, 1);
        assertEquals("ID:2", text(person, R.id.info_id));
        assertEquals("29岁 | 178cm | 硕士", text(person, R.id.info_age_height_edu));
        assertEquals("王杰", text(person, R.id.idcard_name));
        assertEquals("上海", text(person, R.id.ip_address));
        assertEquals(View.VISIBLE, person.findViewById(R.id.info_isvip).getVisibility());

        // Because this person is already liked, the first tap removes the like: the toast, the off
        // star and the server's islike false all confirm it.
        click(person, R.id.info_islike_ll);
        awaitToast("已取消喜欢");
        assertEquals(android.R.drawable.btn_star_big_off, shadowOf(((ImageView) person.findViewById(R.id.info_islike)).getDrawable()).getCreatedFromResId());
        click(person, R.id.back_image);
        assertTrue(person.isFinishing());
        assertFalse(RetrofitClient.getApi().getPerson("2").blockingFirst().getCode().isIslike());

        // Row 0 is liked too, so its tap also removes the like. Reopening row 1 after its like was
        // removed makes the next tap a like again.
        click(openPerson(list, 0), R.id.info_islike_ll);
        awaitToast("已取消喜欢");
        click(openPerson(list, 1), R.id.info_islike_ll);
        awaitToast("已喜欢");
    }

    @Test
    public void personPageWechatAndMembershipImages() {
        PersonShowActivity person = openPerson(openList(loginDemo(), R.id.ilikewho, 2), 1);
        // The WeChat row opens a popup that shows the person's WeChat title and id.
        click(person, R.id.info_getWechat_ll);
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        assertEquals("阿杰的微信", ((TextView) window.getContentView().findViewById(R.id.popup_title)).getText().toString());
        assertEquals("ajie_sh", ((TextView) window.getContentView().findViewById(R.id.popup_text)).getText().toString());
        click(person, R.id.vip_imgthree);
        awaitStarted(person, RechargeMemberActivity.class);
        // This tap leaves the person page open.
        click(person, R.id.info_gotoChart);
        assertFalse(person.isFinishing());
    }

    @Test
    public void mineTabRefetchesAfterSeenLikesAndALike() {
        MainActivity main = login("13800000001", "123456");
        IlikeWhoActivity list = openList(main, R.id.wholikeme, 1);
        // Opening who-likes-me hides the Mine tab's new-likes badge on the main screen.
        await(() -> main.findViewById(R.id.add_number).getVisibility() == View.GONE);
        click(openPerson(list, 0), R.id.info_islike_ll);
        // After the tap on the person page, the Mine tab fetches again and shows the i-like total
        // the server now reports.
        await(() -> text(main, R.id.i_like_total).equals("0"));
    }
}
