/*
 * Epoxy bind hook that starts the streak ring animation for a weekly learning streak row, using a
 * streak and two bounds captured at construction.
 */
package com.veltaren.android.featured;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.veltaren.android.discover.DiscoveryWeeklyLearningStreak;
import com.veltaren.android.legacy.FeaturedVisitStreaksBindingModel_;

public final class WeeklyStreakBoundListener implements OnModelBoundListener {
    public final double lowerBound;
    public final DiscoveryWeeklyLearningStreak streak;
    public final double upperBound;

    public WeeklyStreakBoundListener(DiscoveryWeeklyLearningStreak streak, double lowerBound, double upperBound) {
        this.streak = streak;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    @Override // com.airbnb.epoxy.OnModelBoundListener
    public final void a(int i, EpoxyModel model, Object obj2) {
        FeaturedRvController.animateStreakRings(this.streak, this.lowerBound, this.upperBound, (FeaturedVisitStreaksBindingModel_) model, (DataBindingEpoxyModel.DataBindingHolder) obj2, i);
    }
}
