/*
 * Base list adapter for the options of a multiple-choice question, read from the question's i()
 * list. It keeps the chosen index in e, -1 for none, and draws each row through the cached view
 * holder c_2, colouring it as selected or unselected. When a listener is present, each row's
 * container, text and icon get a type-0 click listener e, which sets the index, redraws the list,
 * announces the choice and passes the option text to the listener.
 */
package com.instabug.survey.ui.survey.mcq;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import com.instabug.library.InstabugColorTheme;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.AttrResolver;
import com.instabug.library.util.DrawableUtils;
import com.instabug.survey.R;

public abstract class c extends BaseAdapter {

    public static final int g = 0;
    public final Activity f;
    public final LayoutInflater b;
    public final com.instabug.survey.models.b d;
    /**
     * Selected option index, or -1 for none; it is written by the constructor, by the click
     * listener e and by the question fragment.
     */
    public int e = -1;
    /**
     * Callback for taps; when it is null, getView attaches no click listeners or accessibility
     * delegate.
     */
    public final b c;

    public c(FragmentActivity activity, com.instabug.survey.models.b question, b listener) {
        this.f = activity;
        b = LayoutInflater.from(activity);
        this.d = question;

        // Preselects the first option exactly equal to the stored answer (case-sensitive): answer
        // "Yes" with options ["No", "Yes"] gives e = 1. No answer or no match leaves -1.
        if (question.i() != null) {
            for (int i = 0; i < question.i().size(); i++) {
                if (question.a() != null &&
                        question.a().equals(question.i().get(i))) {
                    e = i;
                    break;
                }
            }
        }
        this.c = listener;
    }

    @Override
    public final String getItem(int i) {
        // Returns the literal text "null" when there is no options list; getCount is 0 in that
        // case.
        if (d.i() == null) {
            return "null";
        }
        return (String) d.i().get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final int getCount() {
        if (d != null && d.i() != null) {
            return d.i().size();
        }
        return 0;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View renderer;
        c_2 holder;
        // Only a new row is inflated and its three child views cached in its tag; a recycled row
        // reuses its tag, which must be a c_2.
        if (view == null) {

            holder = new c_2();
            renderer = b.inflate(R.layout.instabug_survey_mcq_item, null);
            holder.a = (LinearLayout) renderer.findViewById(R.id.mcq_item);
            holder.b = (TextView) renderer.findViewById(R.id.survey_optional_answer_textview);
            holder.c = (ImageView) renderer.findViewById(R.id.selector_img);
            renderer.setTag(holder);
        } else {
            renderer = view;
            holder = (c_2) renderer.getTag();
        }

        if (d.i() != null && holder.b != null) {
            holder.b.setText((CharSequence) d.i().get(i));
        }

        // Selection is compared by index, so only the row at position e is drawn as selected.
        boolean isSelected = (i == e);

        if (isSelected) {
            // The selected background comes from InstabugCore.l() with 25 on the light theme and
            // 50 otherwise.
            if (InstabugCore.q() == InstabugColorTheme.InstabugColorThemeLight) {
                if (holder.a != null) {
                    DrawableUtils.b(holder.a, ColorUtils.g(InstabugCore.l(), 25));
                }
            } else {
                if (holder.a != null) {
                    DrawableUtils.b(holder.a, ColorUtils.g(InstabugCore.l(), 50));
                }
            }
            if (holder.b != null) {
                holder.b.setTextColor(AttrResolver.b(R.attr.instabug_survey_mcq_text_color_selected, f));
            }
            if (holder.c != null) {
                holder.c.setColorFilter(InstabugCore.l());
                holder.c.setImageResource(R.drawable.ibg_survey_ic_mcq_selected);
            }
        } else {
            if (holder.a != null) {
                DrawableUtils.b(holder.a, AttrResolver.b(R.attr.instabug_survey_mcq_unselected_bg, f));
            }
            if (f != null && holder.b != null) {
                holder.b.setTextColor(AttrResolver.b(R.attr.instabug_survey_mcq_text_color, f));
            }

            if (holder.c != null) {
                holder.c.setColorFilter(AttrResolver.b(R.attr.instabug_survey_mcq_radio_icon_color, f));
                holder.c.setImageResource(R.drawable.ibg_survey_ic_mcq_unselected);
            }
        }

        // Listeners are rebound on every call because a recycled row may now show a different
        // position. Each of the three views carries its own position and option text, so a tap
        // anywhere on the row selects it.
        if (c != null && d.i() != null) {
            if (holder.a != null) {
                holder.a.setOnClickListener(new e(this, i, (String) d.i().get(i), 0));
                ViewCompat.setAccessibilityDelegate(holder.a,
                        new c$a(this, i, isSelected));
            }

            if (holder.b != null) {

                holder.b.setOnClickListener(new e(this, i, (String) d.i().get(i), 0));
                // The text and the icon are hidden from accessibility so that the row's delegate
                // speaks for the whole row.
                holder.b.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }

            if (holder.c != null) {

                holder.c.setOnClickListener(new e(this, i, (String) d.i().get(i), 0));
                holder.c.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
        }
        return renderer;
    }

    /**
     * Called with the tapped option's text after the selection index has been updated.
     */
    public interface b {
        void q(String answer);
    }

    /**
     * View holder cached in a row's tag; a field is null if the layout lacks that id, and getView
     * checks each one.
     */
    public static class c_2 {
        public LinearLayout a;
        public TextView b;
        public ImageView c;
    }
}
