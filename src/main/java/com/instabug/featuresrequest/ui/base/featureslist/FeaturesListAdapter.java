/*
 * Binds features from the presenter's model to list rows through a BaseAdapter. The row count
 * comes from the presenter, and each row's data is read by position from
 * presenter.controller.model. getView inflates a row only when no recycled view is given, keeps
 * its FeatureViewHolder in the view tag and refills every field on reuse. Vote taps go to a
 * VoteClickListener built for each binding. A tap on the row itself asks the presenter's view to
 * open that feature's details.
 */
package com.instabug.featuresrequest.ui.base.featureslist;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.listeners.FeatureVoteListener;
import com.instabug.featuresrequest.models.Feature;
import com.instabug.featuresrequest.utils.DateFormatter;
import com.instabug.featuresrequest.utils.NumberFormatter;
import com.instabug.library.core.ui.BaseContract;

public class FeaturesListAdapter extends BaseAdapter {


    public final FeaturesListPresenter presenter;
    public final FeatureVoteListener listener;

    public FeaturesListAdapter(FeaturesListPresenter presenter, FeatureVoteListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return presenter.getFeaturesCount();
    }

    /**
     * Returns the position itself rather than the feature; code that needs the feature looks it up
     * through the model.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final FeatureViewHolder holder;
        View rowView = convertView;

        // A null convertView means there is no recycled row. The layout is inflated with
        // attachToRoot false because the list attaches the returned view itself.
        if (rowView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            rowView = inflater.inflate(R.layout.ib_fr_feature_request_item, parent, false);
            holder = new FeatureViewHolder(rowView, listener);
            rowView.setTag(holder);
        } else {
            holder = (FeatureViewHolder) rowView.getTag();
        }

        // The feature is fetched from the model on every bind, so a recycled row always shows the
        // model's current entry for this position.
        final Feature feature = presenter.controller.model.getFeature(position);
        String title = feature.getTitle();
        if (holder.titleText != null) {
            // The title is parsed as HTML in compact mode, so markup in it is rendered instead of
            // shown as tags.
            holder.titleText.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT));
        }

        final View rowFinalView = holder.rootView;
        final View voteButton = holder.voteButton;
        if (holder.statusText != null && voteButton != null) {
            // Each known status sets its label and default color, and only COMPLETED disables
            // voting. Any other status falls to default and leaves the label, color and enabled
            // state from the row's previous binding.
            switch (feature.getStatus()) {
                case OPEN:
                    holder.statusText.setText(R.string.ib_feature_rq_status_open);
                    FeatureViewHolder.applyStatusColor(feature, holder, rowFinalView.getContext(), R.color.ib_fr_color_opened);
                    voteButton.setEnabled(true);
                    break;
                case PLANNED:
                    holder.statusText.setText(R.string.ib_feature_rq_status_planned);
                    FeatureViewHolder.applyStatusColor(feature, holder, rowFinalView.getContext(), R.color.ib_fr_color_planned);
                    voteButton.setEnabled(true);
                    break;
                case IN_PROGRESS:
                    holder.statusText.setText(R.string.ib_feature_rq_status_inprogress);
                    FeatureViewHolder.applyStatusColor(feature, holder, rowFinalView.getContext(), R.color.ib_fr_color_in_progress);
                    voteButton.setEnabled(true);
                    break;
                case MAYBE_LATER:
                    holder.statusText.setText(R.string.ib_feature_rq_status_maybe_later);
                    FeatureViewHolder.applyStatusColor(feature, holder, rowFinalView.getContext(), R.color.ib_fr_color_maybe_later);
                    voteButton.setEnabled(true);
                    break;
                case COMPLETED:
                    holder.statusText.setText(R.string.ib_feature_rq_status_completed);
                    FeatureViewHolder.applyStatusColor(feature, holder, rowFinalView.getContext(), R.color.ib_fr_color_completed);
                    voteButton.setEnabled(false);
                    break;
                default:
                    break;
            }

        }

        final int commentCount = feature.getCommentsCount();
        if (holder.commentCountText != null) {
            // Both counts are turned into strings and passed through NumberFormatter before
            // display.
            holder.commentCountText.setText(NumberFormatter.format(String.valueOf(commentCount)));
        }

        final int voteCount = feature.getLikesCount();
        if (holder.voteCountText != null) {
            holder.voteCountText.setText(NumberFormatter.format(String.valueOf(voteCount)));
        }

        long date = feature.getDate();
        if (holder.dateText != null) {
            holder.dateText.setText(DateFormatter.format(rowFinalView.getContext(), date));
        }

        holder.updateVoteState(feature.isLiked());

        if (voteButton != null) {
            // A new listener is attached on every bind so that it captures this row's holder and
            // feature. This replaces the listener left over from an earlier binding of a recycled
            // view.
            voteButton.setOnClickListener(new VoteClickListener(holder, feature));
        }

        // The feature is looked up by position again when the row is clicked, not captured at bind
        // time. listener must be a FeatureListAdapter, otherwise the cast throws
        // ClassCastException. With no presenter or view, the click does nothing.
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseContract.Presenter basePresenter = ((FeatureListAdapter) listener).presenter;
                if (basePresenter != null) {
                    FeaturesListPresenter listPresenter = (FeaturesListPresenter) basePresenter;
                    FeaturesListView view = listPresenter.view;
                    if (view != null) {
                        view.openFeatureDetails(listPresenter.controller.model.getFeature(position));
                    }
                }
            }
        });

        return rowView;
    }
}
