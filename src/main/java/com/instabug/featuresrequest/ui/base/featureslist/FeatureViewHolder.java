/*
 * Holds the views of one feature-request row and paints its status badge and vote button. The
 * views are looked up once by id from the inflated row layout. The adapter creates one holder per
 * new row view and reuses it through the row's tag. After a vote toggles, the vote listener calls
 * updateVoteState again, so the button colors follow the feature's liked flag.
 */
package com.instabug.featuresrequest.ui.base.featureslist;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.listeners.FeatureVoteListener;
import com.instabug.featuresrequest.models.Feature;
import com.instabug.featuresrequest.ui.custom.IbFrRippleView;
import com.instabug.featuresrequest.utils.ViewColorUtils;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.AttrResolver;

public class FeatureViewHolder {
    public final View rootView;
    public final FeatureVoteListener listener;

    public final TextView voteText;
    public final ImageView voteIcon;
    public final TextView titleText;
    public final TextView voteCountText;
    public final TextView commentCountText;
    public final TextView statusText;
    public final TextView dateText;

    public final IbFrRippleView voteButton;

    public FeatureViewHolder(View rootView, FeatureVoteListener listener) {
        this.rootView = rootView;
        this.listener = listener;

        // findViewById yields null for an id missing from the layout, which is why the binding
        // code null-checks these fields before using them.
        voteText = rootView.findViewById(R.id.instabug_txt_feature_request_vote_txt);
        voteIcon = rootView.findViewById(R.id.instabug_txt_feature_request_vote_icon);
        titleText = rootView.findViewById(R.id.instabug_txt_feature_request_title);
        voteCountText = rootView.findViewById(R.id.instabug_txt_feature_request_vote_count);
        commentCountText = rootView.findViewById(R.id.instabug_txt_feature_request_comment_count);
        statusText = rootView.findViewById(R.id.instabug_txt_feature_request_status);
        dateText = rootView.findViewById(R.id.instabug_txt_feature_request_date);

        voteButton = rootView.findViewById(R.id.ib_btn_fr_vote);
    }

    /**
     * Uses the feature's own color code when it has one, parsed with Color.parseColor, which
     * throws IllegalArgumentException on a malformed string; otherwise it uses the given color
     * resource. The color tints the status label's background, not its text.
     */
    public static void applyStatusColor(Feature feature, FeatureViewHolder holder, Context context, int colorResId) {
        int statusFontColor = feature.getColorCode() == null ? ContextCompat.getColor(context, colorResId) : Color.parseColor(feature.getColorCode());
        ViewColorUtils.tintBackground(holder.statusText, statusFontColor);

    }

    /**
     * Does nothing unless the icon, vote text and vote count views all exist. voted must be
     * non-null because it is unboxed at the branch. The arrow drawable is set on every call
     * because the same holder is rebound to different rows.
     */
    public final void updateVoteState(Boolean voted) {
        if (voteIcon != null && voteText != null && voteCountText != null) {
            voteIcon.setImageDrawable(AppCompatResources.getDrawable(rootView.getContext(), R.drawable.ibg_fr_ic_vote_arrow));

            if (voted) {
                //set voted features color.
                voteIcon.setColorFilter(ContextCompat.getColor(rootView.getContext(), R.color.ib_fr_white));
                // Voted state: the button is filled with the color read from SettingsManager, and
                // the icon and both texts turn white to stand out against it.
                ViewColorUtils.tintBackground(voteButton, SettingsManager.g().j());
                voteCountText.setTextColor(ContextCompat.getColor(rootView.getContext(), android.R.color.white));
                voteText.setTextColor(ContextCompat.getColor(rootView.getContext(), android.R.color.white));
            } else {
                //set unvoted features color
                ViewColorUtils.tintBackground(voteButton, ContextCompat.getColor(rootView.getContext(), android.R.color.white));
                // Unvoted state has a white button. The light theme uses the loading-text color
                // for the icon and texts. Any other theme uses a dark vote color for the icon and
                // the theme's text color attribute, resolved through AttrResolver, for the texts.
                if (Instabug.f() == InstabugColorTheme.InstabugColorThemeLight) {
                    voteIcon.setColorFilter(ContextCompat.getColor(rootView.getContext(), R.color.ib_fr_color_ptr_loading_txt));
                    voteCountText.setTextColor(ContextCompat.getColor(rootView.getContext(), R.color.ib_fr_color_ptr_loading_txt));
                    voteText.setTextColor(ContextCompat.getColor(rootView.getContext(), R.color.ib_fr_color_ptr_loading_txt));
                } else {
                    voteIcon.setColorFilter(ContextCompat.getColor(rootView.getContext(), R.color.ib_fr_vote_text_dark));
                    voteCountText.setTextColor(AttrResolver.a(rootView.getContext(), R.attr.instabug_fr_text_color));
                    voteText.setTextColor(AttrResolver.a(rootView.getContext(), R.attr.instabug_fr_text_color));
                }
            }
        }
    }


}
