/*
 * Wraps the root MaterialCardView of a see-all card, the only view this binding exposes.
 */
package com.veltaren.android.legacy.databinding;

import com.google.android.material.card.MaterialCardView;

public final class FeaturedCourseBoxSeeAllBinding {
    public final MaterialCardView root;

    public FeaturedCourseBoxSeeAllBinding(MaterialCardView root) {
        this.root = root;
    }
}
