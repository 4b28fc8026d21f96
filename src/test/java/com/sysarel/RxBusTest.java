/*
 * Checks that RxBus routes each sent code to the @Subscribe method declared with that code, with
 * or without the sent object as its argument. Calls are made only when the main looper runs, and
 * an event still queued when the listener unregisters is dropped.
 */
package com.sysarel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sysarel.rxbus.RxBus;
import com.sysarel.rxbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RxBusTest {

    public static class Listener {
        final List<Object> got = new ArrayList<>();

        @Subscribe(code = 1)
        public void plain() {
            got.add("plain");
        }

        @Subscribe(code = 2)
        public void withObject(String value) {
            got.add(value);
        }
    }

    @Test
    public void dispatchesByCodeOnTheMainThreadUntilUnregistered() {
        Listener listener = new Listener();
        RxBus.get().register(listener);
        RxBus.get().send(2, "sent");
        RxBus.get().send(1);
        RxBus.get().send(3, "nobody");
        // Nothing has run yet, because dispatch waits for the main looper; code 3 has no method
        // and is ignored.
        assertEquals(0, listener.got.size());
        shadowOf(Looper.getMainLooper()).idle();
        // Deliveries follow send order, not code order.
        assertEquals(List.of("sent", "plain"), listener.got);

        RxBus.get().send(1);
        RxBus.get().unRegister(listener);
        shadowOf(Looper.getMainLooper()).idle();
        // The send of code 1 was still queued at unRegister, so it never arrives and the count
        // stays at 2.
        assertEquals(2, listener.got.size());
    }
}
