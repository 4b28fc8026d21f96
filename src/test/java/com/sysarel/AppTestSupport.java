/*
 * Base for Robolectric tests that run the app against a local stub server. The server starts
 * before the first test and stays up for the JVM. Its URL goes into the server.url system
 * property, and its data is reset before each test. The helpers type, click and wait on the main
 * looper, and they open the activities the app starts. Their controllers are kept so destroy can
 * end them, and login chains these steps from the login screen to the main screen.
 */
package com.sysarel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.sysarel.ui.activity.LoginActivity;
import com.sysarel.ui.activity.MainActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Starts the stub server once, resets its data before each test, and drives the app like a user. */
public abstract class AppTestSupport {

    /**
     * Static, so one server serves every test in the JVM; it is null only before the first test.
     */
    protected static StubServer server;
    /**
     * Controllers of activities opened through awaitStarted, keyed by activity so destroy can
     * drive their lifecycle; cleared before each test.
     */
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<>();

    @Before
    public void startServer() throws IOException {
        if (server == null) {
            // Port 0 lets the system pick a free port, and port() reports the chosen one.
            server = StubServer.start(0);
            System.setProperty("server.url", "http://127.0.0.1:" + server.port() + "/");
        }
        server.reset();
        CONTROLLERS.clear();
        // Resets PayTask's test setting to null, so no test inherits one set by another.
        PayTask.setPaidForTest(null);
    }

    /** Runs the main looper until the condition holds (answers from the server arrive on it). */
    public static void await(BooleanSupplier condition) {
        // The deadline is 10 seconds of wall-clock time; each round advances the main looper 10 ms
        // and runs whatever is due.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // Fails the test with "timed out" instead of looping forever.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    public static void awaitToast(String text) {
        // Compares only the latest toast, so a later toast with other text hides an earlier match.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick returns true only when a click listener ran, so a view without one fails
        // the test; idling then runs the work the click posted.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the activity to start another one and opens it. */
    public static <T extends Activity> T awaitStarted(Activity from, Class<T> type) {
        await(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            // An intent with no component is not an activity start; it is consumed so the next
            // intent can be checked.
            if (next != null && next.getComponent() == null) {
                shadowOf(from).getNextStartedActivity(); // a permission request
                return false;
            }
            // An intent for another class is not consumed, so the loop keeps waiting until it
            // times out.
            return next != null && next.getComponent().getClassName().equals(type.getName());
        });
        // setup creates, starts and resumes the activity with the intent the app sent, so its
        // extras reach the new activity.
        ActivityController<T> controller = Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup();
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    /** Closes an activity opened by awaitStarted, as Back would. */
    public static void destroy(Activity activity) {
        // remove returns null for an activity that was not opened through awaitStarted. Otherwise
        // the controller leaves the map and is taken through pause, stop and destroy in order.
        CONTROLLERS.remove(activity).pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the app's start: logs in with a password and opens the main screen. */
    public static MainActivity login(String phone, String password) {
        // Built directly, not through awaitStarted, so the login activity is not in CONTROLLERS
        // and cannot be passed to destroy.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = login.get();
        type(activity, R.id.edt_phone, phone);
        type(activity, R.id.edt_password, password);
        // Each click idles the main looper, so the login_rad click is fully handled before
        // btn_login is pressed.
        click(activity, R.id.login_rad);
        click(activity, R.id.btn_login);
        // Fails with "timed out" if MainActivity is not started within 10 seconds.
        return awaitStarted(activity, MainActivity.class);
    }

    public static MainActivity loginDemo() {
        return login("13800000000", "123456");
    }
}
