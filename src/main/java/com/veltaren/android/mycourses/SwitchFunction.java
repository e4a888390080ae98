/*
 * RxJava Function that passes its input and a wrapped Kotlin Function1 to
 * SharedHelpers.applyChecked. It then casts the returned value according to a selector fixed at
 * construction. Selectors 0 to 3 and 7 expect a MaybeSource, 4 and every value above 7 or below 0
 * a PagedResult, 5 an Iterable, and 6 a MyCourseModel. A result of the wrong type makes the cast
 * throw ClassCastException, so each selector must be paired with a mapper that returns the
 * matching type.
 */
package com.veltaren.android.mycourses;

import com.instabug.chat.annotation.SharedHelpers;
import com.veltaren.android.commonui.core.model.PagedResult;

import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class SwitchFunction implements Function {
    public final int selector;
    public final Function1 mapper;

    public SwitchFunction(int i, Function1 function1) {
        this.selector = i;
        this.mapper = function1;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // The branches differ only in the type of the cast. The mapper and the input are handed
        // over the same way in each.
        switch (this.selector) {
            case 0:
                Function1 function1 = this.mapper;
                int i = B2bMyCoursesViewModel.INITIAL_INDEX2;
                // The mapper and the input go to applyChecked together with the names "$tmp0" and
                // "p0". Its return value, after the cast, is this function's result.
                return (MaybeSource) SharedHelpers.applyChecked(function1, "$tmp0", obj, "p0", obj);
            case 1:
                Function1 function12 = this.mapper;
                int i2 = MyCoursesViewModel.INITIAL_INDEX;
                return (MaybeSource) SharedHelpers.applyChecked(function12, "$tmp0", obj, "p0", obj);
            case 2:
                Function1 function13 = this.mapper;
                int i3 = MyCoursesViewModel.INITIAL_INDEX;
                return (MaybeSource) SharedHelpers.applyChecked(function13, "$tmp0", obj, "p0", obj);
            case 3:
                Function1 function14 = this.mapper;
                int i4 = MyCoursesViewModel.INITIAL_INDEX;
                return (MaybeSource) SharedHelpers.applyChecked(function14, "$tmp0", obj, "p0", obj);
            case 4:
                Function1 function15 = this.mapper;
                int i5 = MyCoursesViewModel.INITIAL_INDEX;
                return (PagedResult) SharedHelpers.applyChecked(function15, "$tmp0", obj, "p0", obj);
            case 5:
                Function1 function16 = this.mapper;
                int i6 = MyCoursesViewModel.INITIAL_INDEX;
                return (Iterable) SharedHelpers.applyChecked(function16, "$tmp0", obj, "p0", obj);
            case 6:
                Function1 function17 = this.mapper;
                int i7 = MyCoursesViewModel.INITIAL_INDEX;
                // Selector 6 is the only branch that yields a single course model instead of a
                // stream, page or collection.
                return (MyCourseModel) SharedHelpers.applyChecked(function17, "$tmp0", obj, "p0", obj);
            case 7:
                Function1 function18 = this.mapper;
                int i8 = MyCoursesViewModel.INITIAL_INDEX;
                return (MaybeSource) SharedHelpers.applyChecked(function18, "$tmp0", obj, "p0", obj);
            // Reached by selector 8 and by any selector outside 0 to 7. Like selector 4, it casts
            // the result to PagedResult.
            default:
                Function1 function19 = this.mapper;
                int i9 = MyCoursesViewModel.INITIAL_INDEX;
                return (PagedResult) SharedHelpers.applyChecked(function19, "$tmp0", obj, "p0", obj);
        }
    }
}
