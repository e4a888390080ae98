/*
 * Adapts a Kotlin Function1 into an RxJava Consumer that passes each received value to the
 * callback and discards whatever the callback returns. The kind field selects a case, but every
 * case makes the same call.
 */
package com.veltaren.android.postenrollment;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class Function1Consumer implements Consumer {
    public final int kind;
    public final Function1 callback;

    public Function1Consumer(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        Function1 callback = this.callback;
        switch (this.kind) {
            case 0:
                callback.invoke(value);
                return;
            case 1:
                callback.invoke(value);
                return;
            default:
                callback.invoke(value);
                return;
        }
    }
}
