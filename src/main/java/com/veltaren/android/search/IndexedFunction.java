/*
 * Adapts a Kotlin one-argument function to an RxJava Function. apply passes its input and the
 * wrapped function to SharedHelpers.applyChecked, then casts what comes back to the type chosen by
 * selector. The selector is fixed at construction, so one class serves many call sites, each with
 * its own result type. Before most casts, apply reads a static field or companion of a class tied
 * to that selector.
 */
package com.veltaren.android.search;

import com.instabug.chat.annotation.SharedHelpers;
import com.veltaren.android.commonui.core.model.IndexedPagedResult;
import com.veltaren.android.core.util.Consumable;
import com.veltaren.android.dao.model.FilteredCourseList;
import com.veltaren.android.student.discover.browse.BrowseViewModel;
import com.veltaren.android.student.discover.browse.data.BrowseDataManager;
import com.veltaren.android.subview.SmartBarView;
import com.veltaren.android.user.B2BUserManager;
import com.veltaren.android.viewmodel.clp.CLPViewModel;

import io.reactivex.CompletableSource;
import io.reactivex.MaybeSource;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.reactivestreams.Publisher;

/* Applies the wrapped function; the selector picks which call site this instance serves. */
public final class IndexedFunction implements Function {
    /**
     * Chooses the switch branch in apply. Values 0 to 18 have their own cases; any other value,
     * including negative ones, falls to the default branch, which casts to List.
     */
    public final int                           selector;
    /**
     * The Kotlin function applied to each input; it is only ever called through
     * SharedHelpers.applyChecked.
     */
    public final Function1                     function;

    /**
     * Stores both values as given, with no check on either.
     */
    public IndexedFunction(int i, Function1 function1) {
        selector = i;
        function = function1;
    }

    /**
     * Only the cast differs between branches. If the returned object is not of that branch's type,
     * the cast throws ClassCastException; a null result passes every cast.
     */
    @Override
    public final Object apply(Object t) {
        // The static reads below only touch the owning classes.
        switch (this.selector) {
            // Selectors 0 to 6 all expect a FilteredCourseList. The pairs 1 and 2, 3 and 4, and 5
            // and 6 are identical and read the same class before the call.
            case 0:
                int i = B2BSearchDataManager.DEFAULT_VALUE;
                return (FilteredCourseList) SharedHelpers.applyChecked(this.function, "$tmp0", t, "p0", t);
            case 1:
                i = B2BSubcategoryIdSearcher.DEFAULT_VALUE;
                return (FilteredCourseList) SharedHelpers.applyChecked(this.function, "$tmp0", t, "p0", t);
            case 2:
                i = B2BSubcategoryIdSearcher.DEFAULT_VALUE;
                return (FilteredCourseList) SharedHelpers.applyChecked(this.function, "$tmp0", t, "p0", t);
            case 3:
                i = B2BTopicIdSearcher.DEFAULT_VALUE;
                return (FilteredCourseList) SharedHelpers.applyChecked(this.function, "$tmp0", t, "p0", t);
            case 4:
                i = B2BTopicIdSearcher.DEFAULT_VALUE;
                return (FilteredCourseList) SharedHelpers.applyChecked(this.function, "$tmp0", t, "p0", t);
            case 5:
                i = B2BUrlSearcher.DEFAULT_VALUE;
                return (FilteredCourseList) SharedHelpers.applyChecked(this.function, "$tmp0", t, "p0", t);
            case 6:
                i = B2BUrlSearcher.DEFAULT_VALUE;
                return (FilteredCourseList) SharedHelpers.applyChecked(this.function, "$tmp0", t, "p0", t);
            // Selector 7 is the only one that casts to RelatedSearchResultList.
            case 7:
                i = RelatedSearchResultSearcher.DEFAULT_VALUE;
                return (RelatedSearchResultList) SharedHelpers.applyChecked(this.function, "$tmp0", t, "p0", t);
            // Selectors 8 to 10 read the same SearchResultsViewModel field but expect three
            // different results: a MaybeSource, SearchResults and a List.
            case 8:
                i = SearchResultsViewModel.defaultPosition;
                return (MaybeSource) SharedHelpers.applyChecked(this.function, "$tmp0", t, "p0", t);
            case 9:
                i = SearchResultsViewModel.defaultPosition;
                return (SearchResults) SharedHelpers.applyChecked(this.function, "$tmp0", t, "p0", t);
            case 10:
                i = SearchResultsViewModel.defaultPosition;
                return (List) SharedHelpers.applyChecked(this.function, "$tmp0", t, "p0", t);
            // Selector 11, like 17 and 18, makes no static read before applying the function.
            case 11:
                return (ObservableSource) SharedHelpers.applyChecked(this.function, "$tmp0", t, "p0", t);
            case 12:
                i = BrowseViewModel.defaultIndex;
                return (BrowseViewModel.BrowseData.SearchResultsBrowseData) SharedHelpers.applyChecked(this.function, "$tmp0", t, "p0", t);
            case 13:
                i = BrowseDataManager.DEFAULT_VALUE;
                return (IndexedPagedResult) SharedHelpers.applyChecked(this.function, "$tmp0", t, "p0", t);
            case 14:
                i = BrowseDataManager.DEFAULT_VALUE;
                return (IndexedPagedResult) SharedHelpers.applyChecked(this.function, "$tmp0", t, "p0", t);
            // Selector 15 returns a Reactive Streams Publisher and selector 16 a
            // CompletableSource, so these functions produce further sources rather than plain
            // values.
            case 15:
                i = SmartBarView.ZERO_VALUE;
                return (Publisher) SharedHelpers.applyChecked(this.function, "$tmp0", t, "p0", t);
            case 16:
                i = B2BUserManager.defaultValue;
                return (CompletableSource) SharedHelpers.applyChecked(this.function, "$tmp0", t, "p0", t);
            case 17:
                return (Consumable) SharedHelpers.applyChecked(this.function, "$tmp0", t, "p0", t);
            case 18:
                return (Consumable) SharedHelpers.applyChecked(this.function, "$tmp0", t, "p0", t);
            // Reached for every selector outside 0 to 18; it reads CLPViewModel.Companion and
            // expects a List.
            default:
                CLPViewModel.Companion companion = CLPViewModel.Companion;
                return (List) SharedHelpers.applyChecked(this.function, "$tmp0", t, "p0", t);
        }
    }
}
