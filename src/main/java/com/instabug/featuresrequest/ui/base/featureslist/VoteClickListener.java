/*
 * Toggles the user's vote on one feature when its vote button is tapped. The change is first
 * applied locally to the feature object and the row's colors. Then, if the list adapter has a
 * presenter, the new vote status is cached and votes are synced when the view's fragment still has
 * a context. The change is also posted on the feature event bus, and the list is refreshed.
 */
package com.instabug.featuresrequest.ui.base.featureslist;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.instabug.featuresrequest.cache.FeatureRequestCache;
import com.instabug.featuresrequest.eventbus.FeatureUpdatedEventBus;
import com.instabug.featuresrequest.models.Feature;
import com.instabug.featuresrequest.network.service.FeatureRequestService2;
import com.instabug.featuresrequest.ui.custom.IbFrRippleView;
import com.instabug.library.core.ui.BaseContract;

import org.json.JSONException;

class VoteClickListener implements View.OnClickListener {
    public final FeatureViewHolder holder;
    public final Feature feature;

    public VoteClickListener(FeatureViewHolder holder, Feature feature) {
        this.holder = holder;
        this.feature = feature;
    }

    @Override
    public void onClick(View v) {
        // Un-vote branch, for example a liked feature with 5 likes becomes unliked with 4. There
        // is no lower bound check on the count.
        if (feature.isLiked()) {
            feature.setLikesCount(feature.getLikesCount() - 1);
            feature.setLiked(false);
            holder.updateVoteState(feature.isLiked());
            ((IbFrRippleView) v).setRippleColor(Color.parseColor("#888888"));
            // The holder's listener must be a FeatureListAdapter. Without a presenter, only the
            // local feature and row change; nothing is cached, synced, posted or refreshed.
            BaseContract.Presenter basePresenter = ((FeatureListAdapter) holder.listener).presenter;
            if (basePresenter != null) {
                FeaturesListPresenter presenter = (FeaturesListPresenter) basePresenter;
                // The status is set before caching so that the cached copy carries the new vote.
                feature.setUserVoteStatus(Feature.UserVoteStatus.USER_UN_VOTED);
                try {
                    FeatureRequestCache.updateFeature(feature);
                } catch (JSONException e) {
                    // the vote change is still posted when caching fails
                }
                BaseContract.View baseView = presenter.view;
                // The object returned by l1() is cast to Fragment. Syncing is skipped when that
                // fragment has no context, though the event is still posted below.
                if (baseView != null && ((Fragment) baseView.l1()).getContext() != null) {
                    FeatureRequestService2.getInstance().syncVotes();
                }
                // The event is posted whether or not the sync ran, so other screens holding this
                // feature can update.
                FeatureUpdatedEventBus.getInstance().post(feature);
                FeaturesListView view = presenter.view;
                if (view != null) {
                    view.refreshList();
                }
            }
        } else {
            // Vote-up branch, for example an unliked feature with 5 likes becomes liked with 6.
            // The ripple is switched to white, to show against the filled voted button.
            feature.setLiked(true);
            feature.setLikesCount(feature.getLikesCount() + 1);
            ((IbFrRippleView) v).setRippleColor(Color.parseColor("#ffffff"));
            holder.updateVoteState(feature.isLiked());
            BaseContract.Presenter basePresenter = ((FeatureListAdapter) holder.listener).presenter;
            if (basePresenter != null) {
                FeaturesListPresenter presenter = (FeaturesListPresenter) basePresenter;
                // The feature is marked as voted up before caching, mirroring the un-vote branch
                // above.
                feature.setUserVoteStatus(Feature.UserVoteStatus.USER_VOTED_UP);
                try {
                    FeatureRequestCache.updateFeature(feature);
                } catch (JSONException e) {
                    // the vote change is still posted when caching fails
                }
                BaseContract.View baseView = presenter.view;
                if (baseView != null && ((Fragment) baseView.l1()).getContext() != null) {
                    FeatureRequestService2.getInstance().syncVotes();
                }
                FeatureUpdatedEventBus.getInstance().post(feature);
                FeaturesListView view = presenter.view;
                if (view != null) {
                    view.refreshList();
                }
            }
        }
    }
}
