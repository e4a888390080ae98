/*
 * Runs the header of a survey page: a back-arrow button and a step progress bar, both looked up
 * from the view in i1 after the superclass has built it. i1 styles them: the arrow gets a menu
 * drawable set to its arrow state, and the progress bar gets a theme-dependent background and a
 * tinted progress layer. p1 decides on each page whether the arrow shows, and B1 animates it in or
 * out. m1 animates the bar to the current position. Every method returns early while its view is
 * null, so calls made before i1, or when the layout lacks the view, do nothing.
 */
package com.instabug.survey.ui.survey;

import android.animation.ObjectAnimator;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.instabug.library.InstabugColorTheme;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.ui.custom.MaterialMenuDrawable;
import com.instabug.library.util.LocaleHelper;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;

public class d extends c {

    /**
     * Back-arrow button, set in i1; the methods below check it for null before using it.
     */
    public ImageView n;
    /**
     * Step progress bar, set in i1; m1 scales its max and progress by 100 per page.
     */
    public ProgressBar o;

    @Override
    public final int t1() {
        return InstabugCore.l();
    }

    @Override
    public final void A1() {
        // no-op
    }

    @Override
    public final void p1(int pageIndex, Survey survey) {
        // The superclass handles the page first; the branches below only decide the arrow's
        // visibility. When T() is false: if x1() is false, z1() runs only for its side effect and
        // the arrow shows at once; if x1() is true, the arrow fades out. When T() is true: if z1()
        // is true, it fades out; otherwise the arrow is hidden without animation when x1() is
        // true, and fades in through B1(0) when x1() is false.
        super.p1(pageIndex, survey);
        if (n == null) {
            return;
        }
        if (!survey.T()) {
            if (!x1()) {
                z1();
                n.setVisibility(View.VISIBLE);
                return;
            }
        } else if (survey.T()){
            if (!z1()) {
                if (x1()) {
                    n.setVisibility(View.INVISIBLE);
                } else {
                    B1(0);
                }
                return;
            }
        }
        // 4 is View.INVISIBLE, so B1 takes its fade-out path.
        B1(4);
    }

    @Override
    public final void u1(int visibility) {
        if (o == null) {
            return;
        }
        o.setVisibility(visibility);
    }

    @Override
    public final void i1(View view, Bundle savedInstanceState) {
        super.i1(view, savedInstanceState);

        n = (ImageView) f1(R.id.instabug_ic_survey_close);
        // Needs the activity for both the drawable and the locale check; without it the button
        // keeps its layout defaults.
        if (n != null && getActivity() != null){
            MaterialMenuDrawable materialMenu = new MaterialMenuDrawable(getActivity(), ContextCompat.c(getActivity(), android.R.color.white));
            n.setImageDrawable(materialMenu.getCurrent());
            n.setOnClickListener(this);
            n.setVisibility(View.INVISIBLE);
            n.setContentDescription(getString(R.string.feature_request_go_back));

            final boolean isRtl = LocaleHelper.a(getActivity());
            // In right-to-left locales a field on the drawable is set and the drawable is redrawn
            // before the arrow state is applied.
            if (isRtl) {
                materialMenu.x = true;
                materialMenu.invalidateSelf();
            }

            materialMenu.h(
                    MaterialMenuDrawable.IconState.ARROW);
        }

        o = (ProgressBar) f1(R.id.survey_step_progressbar);
        if (o != null) {
            // The cast requires the layout's progress drawable to be a LayerDrawable; otherwise it
            // throws ClassCastException.
            LayerDrawable layerDrawable = (LayerDrawable) o.getProgressDrawable();
            int survey_progressbar_background;
            if (InstabugCore.q() == InstabugColorTheme.InstabugColorThemeLight) {
                survey_progressbar_background = R.drawable.ibg_survey_progressbar_background_light;
            } else {
                survey_progressbar_background = R.drawable.ibg_survey_progressbar_background_dark;
            }
            // The background layer is swapped for the light or the dark drawable, depending on the
            // theme reported by InstabugCore.q().
            layerDrawable.setDrawableByLayerId(android.R.id.background, getResources().getDrawable(survey_progressbar_background));
            // Layer index 1 is tinted with SRC_IN, which keeps the layer's shape and replaces its
            // colour with the value of InstabugCore.l().
            layerDrawable.getDrawable(1).setColorFilter(InstabugCore.l(), PorterDuff.Mode.SRC_IN);
            o.setProgressDrawable(layerDrawable);
        }
    }

    /**
     * View.VISIBLE (0) fades the button in, but only if it is not already visible; any other value
     * runs the fade-out path.
     */
    public final void B1(int startVisibility) {
        if (n == null) {
            return;
        }
        final ImageView button = this.n;
        if (startVisibility == View.VISIBLE && button.getVisibility() != View.VISIBLE) {

            // The fade-in slides from -30 px to the current translation over 300 ms while alpha
            // goes from 0 to 1 in 200 ms. AnimationSet(true) makes both animations share one
            // interpolator.
            Animation translate1 = new TranslateAnimation(-30.0F, button.getTranslationX(), 0, 0);
            translate1.setDuration(300);
            translate1.setFillAfter(true);
            Animation alpha1 = new AlphaAnimation(0.0F, 1.0F);
            alpha1.setDuration(200);
            alpha1.setFillAfter(true);

            AnimationSet fadeInAnimSet = new AnimationSet(true);
            fadeInAnimSet.addAnimation(translate1);
            fadeInAnimSet.addAnimation(alpha1);
            button.startAnimation(fadeInAnimSet);
            button.setVisibility(View.VISIBLE);
        } else {
            // The fade-out slides back to -30 px without keeping that end position, while the
            // final alpha of 0 is kept, so the button stays transparent.
            Animation translate2 = new TranslateAnimation(button.getTranslationX(), -30.0F, 0, 0);
            translate2.setDuration(300);
            translate2.setFillAfter(false);
            Animation alpha2 = new AlphaAnimation(1.0F, 0.0F);
            alpha2.setDuration(200);
            alpha2.setFillAfter(true);
            AnimationSet fadeOutAnimSet = new AnimationSet(true);
            fadeOutAnimSet.addAnimation(translate2);
            fadeOutAnimSet.addAnimation(alpha2);
            button.startAnimation(fadeOutAnimSet);
            button.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void m1(int position, int surveys) {
        if (o == null) {
            return;
        }
        // Scaling by 100 gives the integer progress animation 100 steps per page. Example:
        // position 1 of 4 surveys gives a max of 400 and a target of 200, which is half the bar.
        o.setMax(surveys * 100);
        // Starts from the current progress, so moving back a page animates backward too.
        ObjectAnimator animation = ObjectAnimator.ofInt(o, "progress",
                o.getProgress(), ((position + 1) * 100));
        animation.setDuration(200);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
    }

    @Override
    public final void u() {
        // Shows the arrow at once, without B1's animation.
        if (n != null) {
            n.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void v1() {
        B1(4);
    }
}
