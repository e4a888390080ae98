/*
 * A vertical list of an instructor's external links, with one inflated row per entry of the map
 * passed to setInstructorLinks. Every constructor runs initLinks, which fills the two tables keyed
 * by link name. Each row passes the linkIconIds value for its key to setTextColorRes, and a click
 * on the row opens the entry's value as a URL.
 */
package com.veltaren.android.subview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.veltaren.android.legacy.databinding.ClpInstructorShareItemBinding;
import com.veltaren.android.ufg.R;

import java.util.HashMap;
import java.util.Map;

public class InstructorShareView extends LinearLayout {
    public HashMap<String, Integer> linkLabelIds = new HashMap<>();
    public final HashMap linkIconIds = new HashMap<>();
    public static final int DEFAULT_VISIBILITY = 0;

    public InstructorShareView(Context context) {
        super(context);
        initLinks();
    }

    public InstructorShareView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLinks();
    }

    public InstructorShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLinks();
    }

    public final void initLinks() {
        this.setOrientation(VERTICAL);

        // Replaces the map created by the field initializer, so the five names here are its only
        // keys.
        linkLabelIds = new HashMap<>();
        linkLabelIds.put("Website", 2131231371);
        linkLabelIds.put("Twitter", 2131231703);
        linkLabelIds.put("Facebook", 2131231408);
        linkLabelIds.put("LinkedIn", 2131231475);
        linkLabelIds.put("Youtube", 2131231733);

        linkIconIds.put("Website", R.drawable.ic_link_mono);
        linkIconIds.put("Twitter", R.drawable.ic_twitter_mono);
        linkIconIds.put("Facebook", R.drawable.ic_facebook_mono);
        linkIconIds.put("LinkedIn", R.drawable.ic_linkedin_mono);
        linkIconIds.put("Youtube", R.drawable.ic_youtube_mono);
    }

    public void setInstructorLinks(HashMap<String, String> links) {
        // A null or empty map hides the whole view rather than leaving an empty list.
        if (links == null || links.isEmpty()) {
            setVisibility(GONE);
        } else {
            LinearLayout linkContainer = findViewById(R.id.share_list);
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (final Map.Entry<String, String> entry : links.entrySet()) {
                // Inflating with this as the parent, but not attached, gives the row layout params
                // from this view before addView attaches it.
                ClpInstructorShareItemBinding binding = ClpInstructorShareItemBinding.inflate(inflater, this, false);
                binding.setText(entry.getKey());
                binding.setTextColorRes(((Integer) linkIconIds.get(entry.getKey())));
                // The lambda captures its own loop entry, so each row opens its own value.
                binding.setClickListener(view -> getContext().startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(entry.getValue()))));
                View row = binding.getRoot();

                // Rows are appended to any existing children, so a second call adds a second full
                // set.
                addView(row);
            }

            invalidate();
        }
    }


}
