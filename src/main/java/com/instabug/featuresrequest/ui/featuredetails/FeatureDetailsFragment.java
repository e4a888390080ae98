/*
 * Shows the details of one feature request. onCreate reads the Feature from the arguments and
 * creates the presenter. initViews then finds the views, binds the feature and posts an IO task
 * that asks the presenter's TimelineRepository for the feature's timeline. The presenter's
 * callback comes back through showComments, showNoComments and updateAddCommentVisibility. The
 * public view fields are shared with VoteViewUpdater, which is posted to the vote layout to
 * restyle the toolbar vote button after bindFeature or showFeatureDetails. The add-comment button
 * pushes AddCommentFragment with the feature id.
 */
package com.instabug.featuresrequest.ui.featuredetails;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.models.CompletableFeature;
import com.instabug.featuresrequest.models.Feature;
import com.instabug.featuresrequest.models.FeatureComments;
import com.instabug.featuresrequest.models.FeatureItem;
import com.instabug.featuresrequest.ui.addcomment.AddCommentFragment;
import com.instabug.featuresrequest.ui.base.featureslist.FeatureListCallback;
import com.instabug.featuresrequest.ui.base.featureslist.FeaturesListFragment;
import com.instabug.featuresrequest.ui.custom.BaseDetailsFragment;
import com.instabug.featuresrequest.ui.custom.DetailsToolbarItem;
import com.instabug.featuresrequest.utils.DateFormatter;
import com.instabug.featuresrequest.utils.ExpandableTextHelper;
import com.instabug.featuresrequest.utils.FeatureStatusHelper;
import com.instabug.featuresrequest.utils.ViewUtils2;
import com.instabug.library.util.AttrResolver;
import com.instabug.library.util.threading.PoolProvider;

import java.util.ArrayList;

public class FeatureDetailsFragment extends BaseDetailsFragment implements FeatureDetailsView {
    public static final int NO_ID = 0;

    public TextView titleView;
    public TextView statusView;
    public TextView ownerView;
    public TextView dateView;
    public TextView commentCountView;
    public TextView descriptionView;
    public TextView voteCountView;
    public LinearLayout noCommentsLayout;
    public LinearLayout voteActionLayout;
    public LinearLayout addCommentLayout;
    public ListView commentsList;
    public ImageView voteIcon;

    /**
     * Feature being shown. It is set from the "key_feature" argument in onCreate and replaced by
     * each bindFeature call; null means nothing is bound or fetched.
     */
    public Feature feature;

    /**
     * When set and hasPendingUpdate is true, onDestroy refreshes this callback's list adapter.
     * That code casts it to FeaturesListFragment.
     */
    public FeatureListCallback listCallback;

    /**
     * Tracks whether the description is expanded. Its inverse is passed to makeExpandable, so a
     * rebind keeps the user's expanded or collapsed state.
     */
    public boolean descriptionExpanded = false;
    public FeatureListAdapter adapter;
    /**
     * Backing list of the comments adapter. showComments swaps in a new list object, so any
     * reference to the old list stops reflecting what is shown.
     */
    public ArrayList<FeatureItem> comments = new ArrayList<>();

    public boolean hasPendingUpdate = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, feature stays null, and initViews skips both binding and the timeline
        // fetch.
        if (getArguments() != null)
            feature = (Feature) getArguments().getSerializable("key_feature");
        // The presenter must exist before initViews, which casts it to FeatureDetailsPresenter and
        // uses its repository.
        presenter = new FeatureDetailsPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listCallback != null && hasPendingUpdate) {
            // Notifying the list screen's adapter lets it redraw values that may have changed
            // while the details were open.
            BaseAdapter listAdapter = ((FeaturesListFragment) listCallback).adapter;
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initViews(View view, Bundle b) {
        RelativeLayout toolbarLayout = toolbar;
        FeatureDetailsPresenter detailsPresenter = (FeatureDetailsPresenter) presenter;

        // The vote button lives in the toolbar. If the toolbar is null, the vote fields stay null,
        // and every VoteViewUpdater run returns at its guard.
        if (toolbarLayout != null) {
            voteActionLayout = toolbarLayout.findViewById(R.id.ib_feature_request_toolbar_vote_action_layout);
            voteCountView = toolbarLayout.findViewById(R.id.ib_toolbar_vote_count);
            voteIcon = toolbarLayout.findViewById(R.id.ib_toolbar_vote_icon);
        }

        descriptionView = view.findViewById(R.id.ib_fr_tv_feature_details_desc);
        titleView = view.findViewById(R.id.ib_fr_details_title);
        statusView = view.findViewById(R.id.instabug_txt_feature_request_status);
        dateView = view.findViewById(R.id.ib_txt_feature_request_date);
        ownerView = view.findViewById(R.id.ib_txt_feature_request_owner);

        TextView addCommentView = view.findViewById(R.id.tv_add_comment);
        commentCountView = view.findViewById(R.id.ib_features_request_comment_count);
        noCommentsLayout = view.findViewById(R.id.ib_fr_details_no_comments_layout);
        ImageView noCommentsIcon = view.findViewById(R.id.ib_fr_details_no_comments_icon);
        commentsList = view.findViewById(R.id.instabug_feature_details_comments_list);
        addCommentLayout = view.findViewById(R.id.addCommentLayoutContainer);

        if (noCommentsIcon != null && getContext() != null) {
            noCommentsIcon.setColorFilter(AttrResolver.resolveAttributeColor(getContext(), R.attr.ib_fr_no_comments_icon_color));
        }

        if (addCommentView != null) {
            addCommentView.setOnClickListener(this);
        }

        // The adapter starts over the empty comments list until the timeline result arrives.
        adapter = new FeatureListAdapter(comments, this);

        if (commentsList != null)
            commentsList.setAdapter(adapter);

        if (detailsPresenter != null && feature != null) {
            bindFeature(feature);
            // The id is copied into a local so the background task does not read the feature field
            // from another thread.
            long featureId = feature.getId();
            // Loads the feature's timeline in the background; results arrive in the presenter's callback
            PoolProvider.postIOTask(() -> {
                // timelineRepository is null when the presenter was built without a fragment
                // context; then nothing is fetched and the comment area stays empty.
                if (detailsPresenter.timelineRepository != null) {
                    detailsPresenter.timelineRepository.fetchTimeline(featureId, detailsPresenter);
                }
            });
        }

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tv_add_comment) {

            // Without a hosting activity there is no fragment manager to run the transaction.
            if (getActivity() == null) return;

            if (feature != null) {
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment addCommentFragment = new AddCommentFragment();
                Bundle arguments = new Bundle();
                // AddCommentFragment reads the target feature from the "featureId" argument.
                arguments.putLong("featureId", feature.getId());
                addCommentFragment.setArguments(arguments);
                fragmentTransaction.j(R.id.instabug_fragment_container, addCommentFragment, null, 1);
                // Adding the transaction to the back stack makes Back return to this details
                // screen.
                fragmentTransaction.addToBackStack("add_comment");
                fragmentTransaction.f();
            }
        }
    }

    @Override
    public void updateAddCommentVisibility() {
        // Only the first CompletableFeature in the comments decides visibility, because of the
        // return. With no such item, an empty list or a null layout, the state set by bindFeature
        // stays.
        if (comments.size() > 0) {
            for (int i = 0; i < comments.size(); i++) {
                if (comments.get(i) instanceof CompletableFeature && addCommentLayout != null && voteActionLayout != null) {
                    // Once feature request is completed, hide the addComment layout
                    if (((CompletableFeature) comments.get(i)).getStatus() == Feature.FeatureStatus.Completed) {
                        addCommentLayout.setVisibility(View.GONE);
                        voteActionLayout.setEnabled(false);
                    } else {
                        addCommentLayout.setVisibility(View.VISIBLE);
                        voteActionLayout.setEnabled(true);
                    }
                    return;
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ib_fr_features_details_fragment;
    }

    @Override
    public void addVoteMenuItem() {
        // The vote item has no icon (-1); its clicks go to FeatureDetailsActionListener with this
        // fragment and 0.
        toolbarActions.add(new DetailsToolbarItem(-1, R.string.ib_feature_rq_str_votes,
                new FeatureDetailsActionListener(this, 0), DetailsToolbarItem.ActionButtonType.VOTE));
    }

    @Override
    public DetailsToolbarItem createBackMenuItem() {
        return new DetailsToolbarItem(
                R.drawable.ibg_core_ic_back,
                R.string.feature_request_go_back,
                e -> goBack(),
                DetailsToolbarItem.ActionButtonType.ICON
        );
    }

    @Override
    public String getToolbarTitle() {
        return getLocalizedString(R.string.feature_requests_details);
    }

    @Override
    public void showFeatureDetails(Feature feature) {
        // Posting to the vote layout runs the restyling on the UI thread after any pending layout
        // pass.
        if (voteActionLayout != null)
            voteActionLayout.post(new VoteViewUpdater(this, feature));
    }

    @Override
    public void updateListHeight() {
        ViewUtils2.adjustListViewHeight(commentsList);
    }

    @Override
    public void showComments(FeatureComments featureComments) {
        if (commentsList != null) {

            // A fresh list and adapter are built instead of clearing the old ones. The adapter
            // wraps the empty list, the list is filled, and then notifyDataSetChanged draws the
            // rows.
            comments = new ArrayList<>();
            adapter = null;
            commentsList.setAdapter(adapter = new FeatureListAdapter(comments, this));
            comments.addAll(featureComments.getComments());
            adapter.notifyDataSetChanged();

            if (noCommentsLayout != null) {
                noCommentsLayout.setVisibility(View.GONE);
            }

            // After the contents change, ViewUtils2 recomputes the list's height.
            commentsList.invalidate();
            updateListHeight();
        }
    }

    @Override
    public void showNoComments() {
        // This only reveals the placeholder; the comments list is left as it was.
        if (noCommentsLayout != null)
            noCommentsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void goBack() {
        if (getActivity() != null)
            getActivity().onBackPressed();
    }

    public void bindFeature(Feature feature) {
        this.feature = feature;
        if (titleView != null) {
            titleView.setText(feature.getTitle());
        }
        if (descriptionView != null) {
            // A description counts as missing when it is null, empty, or the literal text "null"
            // in any case. For example, "NULL" hides the view.
            if (feature.getDescription() != null && !feature.getDescription().equalsIgnoreCase("null") && !TextUtils.isEmpty(feature.getDescription())) {
                descriptionView.setVisibility(View.VISIBLE);
                ExpandableTextHelper.makeExpandable(
                        descriptionView,
                        feature.getDescription(),
                        getLocalizedString(R.string.feature_request_str_more),
                        getLocalizedString(R.string.feature_request_str_less),
                        !descriptionExpanded,
                        () -> descriptionExpanded = !descriptionExpanded
                );

            } else {
                descriptionView.setVisibility(View.GONE);
            }
        }

        // A completed feature hides the add-comment area and disables the vote button; any other
        // status shows and enables them.
        if (addCommentLayout != null && voteActionLayout != null) {
            if (feature.isCompleted()) {
                addCommentLayout.setVisibility(View.GONE);
                voteActionLayout.setEnabled(false);
            } else {
                addCommentLayout.setVisibility(View.VISIBLE);
                voteActionLayout.setEnabled(true);
            }
        }

        // The remaining fields need a context for localized strings, colours and date formatting.
        // Without one, only the title, description and completion state are bound.
        if (getContext() == null) {
            return;
        }

        if (ownerView != null) {

            String ownerName;

            // Uses the same null, empty and "null" test as the description, and falls back to the
            // anonymous owner text.
            if (feature.getCreatorName() != null && !feature.getCreatorName().equalsIgnoreCase("null") && !TextUtils.isEmpty(feature.getCreatorName())) {
                ownerName = getFormattedLocalizedString(R.string.feature_request_owner, feature.getCreatorName());
            } else {
                ownerName = getLocalizedString(R.string.feature_request_owner_anonymous);
            }

            ownerView.setText(ownerName);
        }

        if (commentCountView != null) {
            commentCountView.setText(getFormattedLocalizedString(R.string.feature_request_comments_count, feature.getCommentsCount()));
        }

        // The status label's text and colour come from the feature's status and colour code.
        FeatureStatusHelper.bindStatus(feature.getStatus(), feature.getColorCode(), statusView, getContext());

        if (dateView != null)
            dateView.setText(DateFormatter.formatDate(getContext(), feature.getDate()));

        // The vote count and button colours are applied later by VoteViewUpdater on the UI thread.
        if (voteActionLayout != null)
            voteActionLayout.post(new VoteViewUpdater(this, feature));
    }

}
