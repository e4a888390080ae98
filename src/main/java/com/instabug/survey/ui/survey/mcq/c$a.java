/*
 * Accessibility delegate for one option row. It announces the row as its 1-based position out of
 * the adapter's count, with the option text and a string that ResourcesUtils.a derives from the
 * selected flag, and labels the click action with the select string.
 */
package com.instabug.survey.ui.survey.mcq;

import android.content.res.Resources;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.instabug.library.util.ResourcesUtils;
import com.instabug.survey.R;

class c$a extends AccessibilityDelegateCompat {

    public final c f;
    public final int d;
    public final boolean e;

    public c$a(c adapter, int position,
            boolean selected) {
        this.f = adapter;
        this.d = position;
        this.e = selected;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);

        info.setImportantForAccessibility(true);

        Resources resources = host.getResources();
        // Positions are 1-based: the third option (d = 2) of five reads as 3 of 5.
        String description = resources.getString(R.string.ib_msq_item_description,
                d + 1, f.getCount(),
                f.getItem(d), ResourcesUtils.a(resources, e));
        info.r(description);
        info.b(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK,
                resources.getString(R.string.ib_action_select)));
    }
}
