/*
 * Singleton in-memory event bus. send pushes a {code, object} pair into one PublishSubject, and
 * register gives each annotated method of an object its own filtered subscription, delivered on
 * the main thread. Each object's subscriptions are held in a map until unRegister disposes them,
 * and the map keeps the object referenced until then.
 */
package com.sysarel.rxbus;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus: send(code[, object]) reaches every @Subscribe(code) method of the registered objects.
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();
    /**
     * Marks a send without an object; subscribers get null for it, the same as for send(code,
     * null).
     */
    private static final Object NONE = new Object();

    /**
     * Serialized so that send may be called from several threads. As a PublishSubject it replays
     * nothing, so events sent before register are lost.
     */
    private final Subject<Object[]> bus = PublishSubject.<Object[]>create().toSerialized();
    private final Map<Object, CompositeDisposable> subscribers = new HashMap<>();

    public static RxBus get() {
        return INSTANCE;
    }

    public void send(int code) {
        send(code, NONE);
    }

    public void send(int code, Object object) {
        bus.onNext(new Object[]{code, object});
    }

    public synchronized void register(final Object subscriber) {
        // Registering the same object twice does nothing; the HashMap matches it by equals and
        // hashCode.
        if (subscribers.containsKey(subscriber)) {
            return;
        }
        CompositeDisposable disposables = new CompositeDisposable();
        // getDeclaredMethods sees only methods declared on the object's own class, not inherited
        // ones; setAccessible lets private ones be invoked.
        for (final Method method : subscriber.getClass().getDeclaredMethods()) {
            final Subscribe subscribe = method.getAnnotation(Subscribe.class);
            if (subscribe == null) {
                continue;
            }
            method.setAccessible(true);
            disposables.add(bus.filter(new Predicate<Object[]>() {
                @Override
                public boolean test(Object[] event) {
                    return (Integer) event[0] == subscribe.code();
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object[]>() {
                @Override
                public void accept(Object[] event) throws Exception {
                    // Methods with no parameter are invoked without arguments; any other method
                    // gets exactly one argument. If invoke throws, this method's subscription ends
                    // and, since no error consumer is given, the error goes to
                    // RxJavaPlugins.onError.
                    if (method.getParameterTypes().length == 0) {
                        method.invoke(subscriber);
                    } else {
                        method.invoke(subscriber, event[1] == NONE ? null : event[1]);
                    }
                }
            }));
        }
        subscribers.put(subscriber, disposables);
    }

    public synchronized void unRegister(Object subscriber) {
        CompositeDisposable disposables = subscribers.remove(subscriber);
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
