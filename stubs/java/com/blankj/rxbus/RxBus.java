// Stand-in for RxBus (com.blankj.rxbus), written from this project's callers.
package com.blankj.rxbus;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** Process-wide event bus; events go to whoever subscribes to the subject at the time they are posted. */
public final class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        bus.onNext(event);
    }
}
