/*
 * Adapts a Kotlin Function1 to the RxJava Function interface, so one class serves many operator
 * call sites, each picked by an int type fixed at construction. apply() hands the stored function
 * and the incoming value to SharedHelpers.applyChecked. It then casts what comes back to the type
 * that variant expects, such as NetworkState, Course, Holder, SingleSource, MaybeSource,
 * IndexedPagedResult, FilteredCourseList or List. Many variants first read a static field of a
 * related class, which makes Java initialize that class before the function runs. Both fields are
 * final and set once, so an instance holds no changing state.
 */
package com.veltaren.android.commonui.util;

import com.instabug.chat.annotation.SharedHelpers;
import com.veltaren.android.commonui.core.model.IndexedPagedResult;
import com.veltaren.android.course.CourseDataManager;
import com.veltaren.android.dao.model.FilteredCourseList;
import com.veltaren.android.data.model.Course;
import com.veltaren.android.dynamic.experiments.ExperimentAssignments;
import com.veltaren.android.dynamic.experiments.Experiments;
import com.veltaren.android.dynamic.variables.VariableAssignments;
import com.veltaren.android.dynamic.variables.Variables;
import com.veltaren.android.featured.B2BFeaturedDataManager;
import com.veltaren.android.featured.Holder;
import com.veltaren.android.featured.MarketplaceFeaturedDataManager;
import com.veltaren.android.helper.B2BDiscoveryConfiguration;
import com.veltaren.android.notes.NotesDataManager;
import com.veltaren.android.search.B2BCategoryIdSearcher;

import io.reactivex.MaybeSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Delegates to a Kotlin function and casts its result according to the variant.
public final class FunctionMapper implements Function {
    /**
     * Selects the branch in apply(). Values 0 to 28 have their own cases; any other value,
     * negatives included, falls to the default, which casts to List like case 28.
     */
    public final int type;
    /**
     * Every branch passes this function on unchanged, so it decides the actual mapping while the
     * type only decides the cast applied to its result.
     */
    public final Function1 function;

    public FunctionMapper(int i, Function1 function1) {
        this.type = i;
        this.function = function1;
    }

    /**
     * The input value is passed twice, next to the labels "$tmp0" and "p0". A result of the wrong
     * class fails the cast with ClassCastException, while a null result passes any cast and is
     * returned as null.
     */
    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        int type = this.type;
        Function1 function = this.function;
        switch (type) {
            case 0: {
                // Reading the NetworkStatus INSTANCE field forces that class to be initialized
                // before the function is applied.
                NetworkStatus networkStatus = NetworkStatus.INSTANCE;
                return (NetworkState) SharedHelpers.applyChecked(function, "$tmp0", value, "p0", value);
            }
            case 1: {
                // Reading this static field makes Java run CourseDataManager's static initializer
                // first, if it has not already run.
                int classInit = CourseDataManager.$r8$clinit;
                return (Course) SharedHelpers.applyChecked(function, "$tmp0", value, "p0", value);
            }
            // Behaves exactly like case 1: same class initialized, same cast to Course.
            case 2: {
                int classInit = CourseDataManager.$r8$clinit;
                return (Course) SharedHelpers.applyChecked(function, "$tmp0", value, "p0", value);
            }
            // Unlike its neighbors, this case touches no other class before applying the function.
            case 3:
                return (IndexedPagedResult) SharedHelpers.applyChecked(function, "$tmp0", value, "p0", value);
            case 4: {
                // The Experiments companion is read only for its effect of initializing the class;
                // cases 4 and 5 behave the same.
                Experiments.Companion companion = Experiments.Companion;
                return (MaybeSource) SharedHelpers.applyChecked(function, "$tmp0", value, "p0", value);
            }
            case 5: {
                Experiments.Companion companion = Experiments.Companion;
                return (MaybeSource) SharedHelpers.applyChecked(function, "$tmp0", value, "p0", value);
            }
            case 6: {
                Experiments.Companion companion = Experiments.Companion;
                return (ExperimentAssignments) SharedHelpers.applyChecked(function, "$tmp0", value, "p0", value);
            }
            case 7: {
                Variables.Companion companion = Variables.Companion;
                return (VariableAssignments) SharedHelpers.applyChecked(function, "$tmp0", value, "p0", value);
            }
            // Cases 8 to 11 all initialize B2BFeaturedDataManager and alternate between Holder and
            // SingleSource results, so 8 and 10 match, as do 9 and 11.
            case 8: {
                int classInit = B2BFeaturedDataManager.$r8$clinit;
                return (Holder) SharedHelpers.applyChecked(function, "$tmp0", value, "p0", value);
            }
            case 9: {
                int classInit = B2BFeaturedDataManager.$r8$clinit;
                return (SingleSource) SharedHelpers.applyChecked(function, "$tmp0", value, "p0", value);
            }
            case 10: {
                int classInit = B2BFeaturedDataManager.$r8$clinit;
                return (Holder) SharedHelpers.applyChecked(function, "$tmp0", value, "p0", value);
            }
            case 11: {
                int classInit = B2BFeaturedDataManager.$r8$clinit;
                return (SingleSource) SharedHelpers.applyChecked(function, "$tmp0", value, "p0", value);
            }
            // Cases 12 to 22 all initialize MarketplaceFeaturedDataManager but cast to different
            // classes, so swapping two type numbers changes which result class is expected.
            case 12: {
                int classInit = MarketplaceFeaturedDataManager.$r8$clinit;
                return (SingleSource) SharedHelpers.applyChecked(function, "$tmp0", value, "p0", value);
            }
            case 13: {
                int classInit = MarketplaceFeaturedDataManager.$r8$clinit;
                return (Holder) SharedHelpers.applyChecked(function, "$tmp0", value, "p0", value);
            }
            case 14: {
                int classInit = MarketplaceFeaturedDataManager.$r8$clinit;
                return (SingleSource) SharedHelpers.applyChecked(function, "$tmp0", value, "p0", value);
            }
            case 15: {
                int classInit = MarketplaceFeaturedDataManager.$r8$clinit;
                return (SingleSource) SharedHelpers.applyChecked(function, "$tmp0", value, "p0", value);
            }
            case 16: {
                int classInit = MarketplaceFeaturedDataManager.$r8$clinit;
                return (IndexedPagedResult) SharedHelpers.applyChecked(function, "$tmp0", value, "p0", value);
            }
            case 17: {
                int classInit = MarketplaceFeaturedDataManager.$r8$clinit;
                return (SingleSource) SharedHelpers.applyChecked(function, "$tmp0", value, "p0", value);
            }
            case 18: {
                int classInit = MarketplaceFeaturedDataManager.$r8$clinit;
                return (Holder) SharedHelpers.applyChecked(function, "$tmp0", value, "p0", value);
            }
            case 19: {
                int classInit = MarketplaceFeaturedDataManager.$r8$clinit;
                return (SingleSource) SharedHelpers.applyChecked(function, "$tmp0", value, "p0", value);
            }
            case 20: {
                int classInit = MarketplaceFeaturedDataManager.$r8$clinit;
                return (SingleSource) SharedHelpers.applyChecked(function, "$tmp0", value, "p0", value);
            }
            case 21: {
                int classInit = MarketplaceFeaturedDataManager.$r8$clinit;
                return (Holder) SharedHelpers.applyChecked(function, "$tmp0", value, "p0", value);
            }
            case 22: {
                int classInit = MarketplaceFeaturedDataManager.$r8$clinit;
                return (SingleSource) SharedHelpers.applyChecked(function, "$tmp0", value, "p0", value);
            }
            // The only case that initializes B2BDiscoveryConfiguration; the result must be a List.
            case 23: {
                int classInit = B2BDiscoveryConfiguration.$r8$clinit;
                return (List) SharedHelpers.applyChecked(function, "$tmp0", value, "p0", value);
            }
            // Cases 24 and 25 are identical, both initializing NotesDataManager and expecting a
            // MaybeSource.
            case 24: {
                int classInit = NotesDataManager.$r8$clinit;
                return (MaybeSource) SharedHelpers.applyChecked(function, "$tmp0", value, "p0", value);
            }
            case 25: {
                int classInit = NotesDataManager.$r8$clinit;
                return (MaybeSource) SharedHelpers.applyChecked(function, "$tmp0", value, "p0", value);
            }
            // Cases 26 and 27 are identical, both initializing B2BCategoryIdSearcher and expecting
            // a FilteredCourseList.
            case 26: {
                int classInit = B2BCategoryIdSearcher.$r8$clinit;
                return (FilteredCourseList) SharedHelpers.applyChecked(function, "$tmp0", value, "p0", value);
            }
            case 27: {
                int classInit = B2BCategoryIdSearcher.$r8$clinit;
                return (FilteredCourseList) SharedHelpers.applyChecked(function, "$tmp0", value, "p0", value);
            }
            // Case 28 and the default act the same: both cast to List without initializing another
            // class, so a type of 40 maps exactly like 28.
            case 28:
                return (List) SharedHelpers.applyChecked(function, "$tmp0", value, "p0", value);
            default:
                return (List) SharedHelpers.applyChecked(function, "$tmp0", value, "p0", value);
        }
    }
}
