/*
 * Maps the report-abuse layout to its binding class for Android data binding. A layout id first
 * goes through layoutIds, which gives 1 for fragment_report_abuse and 0 for every other id. On a
 * hit, the root view's tag must equal "layout/fragment_report_abuse_0" before
 * FragmentReportAbuseBindingImpl is built. getLayoutId maps the same tag back to the layout id,
 * and collectDependencies returns the four other mappers that data binding also consults.
 */
package com.veltaren.android.report_abuse;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltaren.android.report_abuse.databinding.FragmentReportAbuseBindingImpl;
import com.veltaren.android.ufg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds;

    public static class InnerLayoutIdLookup {
        /**
         * Sits in a nested class so the map is filled only when getLayoutId first touches it,
         * through Java's lazy class initialization.
         */
        public static final HashMap<String, Integer> layoutTags = new HashMap<>(1);

        static {
            layoutTags.put("layout/fragment_report_abuse_0", Integer.valueOf(R.layout.fragment_report_abuse));
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(1);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.fragment_report_abuse, 1);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.veltaren.android.commonui.DataBinderMapperImpl());
        arrayList.add(new com.veltaren.android.core.DataBinderMapperImpl());
        arrayList.add(new com.veltaren.android.user.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so any layout other than
        // fragment_report_abuse skips the tag checks and gets null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // A known layout whose root has no tag cannot be matched, so it throws instead of
            // returning null.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId == 1) {
                if ("layout/fragment_report_abuse_0".equals(tag)) {
                    return new FragmentReportAbuseBindingImpl(dataBindingComponent, view);
                }
                // A tag that is present but different, for example a variant tag, is rejected with
                // the received value in the message.
                throw new IllegalArgumentException("The tag for fragment_report_abuse is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // This overload returns null for every input. It throws only when the first view of a
        // known layout has no tag, and an empty array skips the check.
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer layoutId;
        // A null tag and an unknown tag both give 0, the same value a caller gets for "no layout".
        if (tag == null || (layoutId = InnerLayoutIdLookup.layoutTags.get(tag)) == null) {
            return 0;
        }
        return layoutId.intValue();
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Ids are turned into names through the ufg module's lookup table, so ids bound here must
        // be keys in that table.
        return com.veltaren.android.ufg.DataBinderMapperImpl.InnerBrLookup.sKeys.get(localId);
    }
}
