/*
 * Restyles the toolbar vote button for one feature. It sets the arrow icon and the vote count
 * text, then chooses stroke, fill, text colour and icon tint from the Instabug theme and whether
 * the feature is liked. It reads the fragment's public vote fields directly. It is posted to the
 * vote layout, so it may run after the fragment is gone, and it returns early in that case.
 */
package com.instabug.featuresrequest.ui.featuredetails;

import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.models.Feature;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.view.ViewUtils;

/**
 * Updates vote action view based on vote data
 */
class VoteViewUpdater implements Runnable {

    private final Feature feature;
    private final FeatureDetailsFragment fragment;

    VoteViewUpdater(FeatureDetailsFragment fragment, Feature feature) {
        this.fragment = fragment;
        this.feature = feature;
    }

    @Override
    public void run() {

        // Skips the update when the fragment is detached, being removed, without a context, or has
        // no vote layout, since every step below needs them.
        if (!fragment.isAdded() || fragment.isRemoving() ||
                fragment.getContext() == null || fragment.voteActionLayout == null)
            return;

        TextView voteCount = fragment.voteCountView;
        ImageView voteIcon = fragment.voteIcon;

        if (voteIcon != null && voteCount != null) {

            voteIcon.setImageResource(R.drawable.ibg_fr_ic_vote_arrow_white);

            // The vote layout's background must be a GradientDrawable. It is changed in place, not
            // replaced.
            GradientDrawable background = (GradientDrawable) fragment.voteActionLayout.getBackground();

            voteCount.setText(fragment.getFormattedLocalizedString(R.string.feature_request_votes_count, feature.getVotesCount()));

            // There are four cases. Light and liked: white stroke and fill, primary-coloured text
            // and icon. Light and not liked: stroke from the stroke colour resource, transparent
            // fill, white text and icon. Other theme and liked: primary stroke and fill, white
            // text and icon. Other theme and not liked: primary stroke, transparent fill, primary
            // text and icon.
            if (Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeLight) {
                if (feature.isLiked()) {
                    background.setStroke(
                            ViewUtils.convertDpToPx(fragment.getContext(), 2),
                            ContextCompat.getColor(fragment.getContext(), android.R.color.white)
                    );

                    background.setColor(ContextCompat.getColor(fragment.getContext(), android.R.color.white));
                    voteCount.setTextColor(SettingsManager.getInstance().getPrimaryColor());
                    // The tint is applied to the drawable set on the icon just above.
                    DrawableCompat.setTint(fragment.voteIcon.getDrawable(), SettingsManager.getInstance().getPrimaryColor());

                } else {
                    background.setStroke(
                            ViewUtils.convertDpToPx(fragment.getContext(), 2),
                            ContextCompat.getColor(
                                    fragment.getContext(),
                                    R.color.ib_fr_toolbar_vote_btn_stroke_color
                            )
                    );

                    background.setColor(ContextCompat.getColor(fragment.getContext(), android.R.color.transparent));
                    voteCount.setTextColor(ContextCompat.getColor(fragment.getContext(), android.R.color.white));
                    DrawableCompat.setTint(fragment.voteIcon.getDrawable(), ContextCompat.getColor(fragment.getContext(), android.R.color.white));
                }

            } else {
                if (feature.isLiked()) {
                    background.setStroke(
                            ViewUtils.convertDpToPx(fragment.getContext(), 2),
                            SettingsManager.getInstance().getPrimaryColor()
                    );

                    background.setColor(SettingsManager.getInstance().getPrimaryColor());
                    voteCount.setTextColor(ContextCompat.getColor(fragment.getContext(), android.R.color.white));
                    DrawableCompat.setTint(fragment.voteIcon.getDrawable(), ContextCompat.getColor(fragment.getContext(), android.R.color.white));

                } else {
                    background.setStroke(
                            ViewUtils.convertDpToPx(fragment.getContext(), 2),
                            SettingsManager.getInstance().getPrimaryColor()
                    );

                    background.setColor(ContextCompat.getColor(fragment.getContext(), android.R.color.transparent));
                    voteCount.setTextColor(SettingsManager.getInstance().getPrimaryColor());
                    DrawableCompat.setTint(fragment.voteIcon.getDrawable(), SettingsManager.getInstance().getPrimaryColor());
                }
            }

            fragment.voteCountView = voteCount;

            if (fragment.voteActionLayout != null)
                fragment.voteActionLayout.setBackground(background);
        }

    }
}
