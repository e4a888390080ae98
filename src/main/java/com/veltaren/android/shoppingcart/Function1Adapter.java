/*
 * Each call to apply invokes the wrapped function once with the input and returns its result
 * unchanged apart from a type check. The adapter keeps no state beyond the kind and the function
 * it was built with.
 */
package com.veltaren.android.shoppingcart;

import com.veltaren.android.commonui.core.model.IndexedPagedResult;
import com.veltaren.android.data.model.ShoppingSession;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Runs a Kotlin function as an RxJava Function; kind selects the expected result type.
public final class Function1Adapter implements Function {
    public final int kind;
    public final Function1 function;

    public Function1Adapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object o) {
        // Kinds 1 to 3 all expect a ShoppingSession, and kinds 0, 4 and any unlisted value expect
        // a SingleSource. A result of another type throws ClassCastException from apply, while a
        // null result passes every cast.
        switch (kind) {
            case 0:
                return (SingleSource) function.invoke(o);
            case 1:
                return (ShoppingSession) function.invoke(o);
            case 2:
                return (ShoppingSession) function.invoke(o);
            case 3:
                return (ShoppingSession) function.invoke(o);
            case 4:
                return (SingleSource) function.invoke(o);
            case 5:
                return (Boolean) function.invoke(o);
            case 6:
                return (IndexedPagedResult) function.invoke(o);
            default:
                return (SingleSource) function.invoke(o);
        }
    }
}
