/*
 * Builds the thank-you screen shown after a survey: it fills in the title and subtitle, tints the
 * icon, themes the footer and animates the views in. The survey comes from the "key_survey"
 * argument, and its H() value picks the text. Types 0 and 1 use the survey's own E() and D()
 * strings, and type 2 uses localized store-rating strings passed through PlaceHolderUtils.b. A
 * missing presenter or survey falls back to fixed thanks resources. The presenter's view Reference
 * points back at this fragment, so footer theming and string lookup are calls to its own methods.
 * All setup runs in i1, after onCreate has created the presenter.
 */
package com.instabug.survey.ui.survey.thankspage;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.instabug.library.InstabugColorTheme;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.library.util.AccessibilityUtils;
import com.instabug.library.util.Colorizer;
import com.instabug.library.util.LocaleUtils;
import com.instabug.library.util.PlaceHolderUtils;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.e;
import com.instabug.survey.ui.g;

import java.lang.ref.Reference;
import java.util.Locale;

public abstract class AbstractThanksPageFragment extends InstabugBaseFragment<ThanksPagePresenter> implements ThanksPageView {
    public static final int DEFAULT_INT = 0;
    public TextView titleView;
    public ImageView thanksImage;
    public TextView subtitleView;
    public LinearLayout footerContainer;

    @Override
    public final int g1() {
        return R.layout.instabug_survey_fragment_thanks_dialog;
    }

    @Override
    public final void onCreate(Bundle bundle){
        super.onCreate(bundle);
        // The presenter holds this fragment as its view, which i1 reads back through b_3.get(); if
        // it is missing, i1 uses the fallback texts and skips footer theming.
        b_3 = new ThanksPagePresenter(this);
    }

    @Override
    public final void i1(View view, Bundle savedInstanceState) {
        thanksImage = (ImageView) f1(R.id.instabug_img_thanks);
        titleView = (TextView) f1(R.id.txt_thanks_title);
        subtitleView = (TextView) f1(R.id.txtSubTitle);

        // If any of the three views is missing, nothing else is set up, including the texts,
        // colours and animations.
        if (titleView == null || thanksImage == null || subtitleView == null) return;

        ImageView closeImageView = (ImageView) f1(R.id.survey_partial_close_btn);
        if (closeImageView != null) {
            // The close button is shown only when AccessibilityUtils.a() is true, and tapping it
            // finishes the whole activity.
            if (AccessibilityUtils.a()) {
                closeImageView.setVisibility(View.VISIBLE);
                // Places the close button after the root view in accessibility traversal order.
                closeImageView.setAccessibilityTraversalAfter(closeImageView.getRootView().getId());
                closeImageView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                closeImageView.setOnClickListener(v -> {
                    requireActivity().finish();
                });
            } else {
                closeImageView.setVisibility(View.GONE);
            }
        }

        ThanksPagePresenter presenter = this.b_3;
        if (presenter != null && getSurvey() != null) {
            Survey survey = getSurvey();
            ThanksPageView thanksView = (ThanksPageView) presenter.b_3.get();
            String title;
            if (thanksView != null && survey != null) {
                int surveyType = survey.H();
                // Type 0 turns a null title into an empty string, while type 1 can leave it null,
                // in which case setText below is skipped and the layout's own text stays.
                if (surveyType == 0) {
                    title = survey.E();
                    if (title == null) {
                        title = "";
                    }
                } else if (surveyType == 1) {
                    title = survey.E();
                } else if (surveyType == 2) {
                    title = PlaceHolderUtils.b(InstabugCustomTextPlaceHolder.Key.SURVEYS_STORE_RATING_THANKS_TITLE,
                            thanksView.getLocalizedString(R.string.instabug_store_rating_survey_thanks_title));
                } else {
                    // Any type other than 0, 1 or 2 shows an empty title.
                    title = "";
                }
            } else {
                title = "";
            }
            if (title != null && titleView != null) {
                titleView.setText(title);
            }
        } else {
            if (titleView != null) {
                titleView.setText(R.string.instabug_custom_survey_thanks_title);
            }
        }

        footerContainer = (LinearLayout) f1(R.id.instabug_pbi_container);


        com.instabug.survey.settings.c.e();

        // Unlike the title, a type other than 0, 1 or 2 leaves this empty default, and type 1 can
        // set null, which skips setText.
        String subtitle = "";
        if (presenter != null && getSurvey() != null) {
            Survey survey = getSurvey();
            ThanksPageView thanksView = (ThanksPageView) presenter.b_3.get();
            if (thanksView != null && survey != null) {
                int surveyType = survey.H();
                if (surveyType == 0) {
                    String surveySubtitle = survey.D();
                    if (surveySubtitle != null) {
                        subtitle = surveySubtitle;
                    }
                } else if (surveyType == 1) {
                    subtitle = survey.D();
                } else if (surveyType == 2) {
                    subtitle = PlaceHolderUtils.b(InstabugCustomTextPlaceHolder.Key.SURVEYS_STORE_RATING_THANKS_SUBTITLE,
                            thanksView.getLocalizedString(R.string.instabug_store_rating_survey_thanks_subtitle));
                }
            }
            if (subtitle != null && subtitleView != null) {
                subtitleView.setText(subtitle);
            }
        } else {
            // Same fallback as the title: a missing presenter or survey shows the fixed thanks
            // subtitle resource.
            if (subtitleView != null) {
                subtitleView.setText(R.string.instabug_custom_survey_thanks_subtitle);
            }
        }

        // In the light theme the title uses InstabugCore.l(); any other theme gets plain white,
        // while the icon is always tinted with l().
        int titleTextColor = InstabugCore.q() == InstabugColorTheme.InstabugColorThemeLight ?
                InstabugCore.l() :
                ContextCompat.getColor(requireContext(), android.R.color.white);
        titleView.setTextColor(titleTextColor);
        thanksImage.setColorFilter(InstabugCore.l());

        if (getContext() != null) {
            Drawable backgroundDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ibg_survey_ic_thanks_background);
            if (backgroundDrawable != null) {
                Colorizer.a(backgroundDrawable);
                thanksImage.setBackgroundDrawable(backgroundDrawable);
            }
        }

        // Since the referenced view is this fragment, this ends in applyFooterTheme below, which
        // runs now that footerContainer has been looked up.
        ThanksPagePresenter thanksPagePresenter = this.b_3;
        if (thanksPagePresenter != null) {
            Reference<?> viewReference = thanksPagePresenter.b_3;
            if (viewReference != null) {
                ThanksPageView thanksView = (ThanksPageView) viewReference.get();
                if (thanksView != null) {
                    thanksView.applyFooterTheme();
                }
            }
        }

        if (getContext() != null) {
            Animation fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fade_in_scale);
            Animation titleTransitionAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fly_in);
            Animation subtitleTransitionAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fly_in);
            // The offsets stagger the fly-ins: the title starts 300 ms and the subtitle 400 ms
            // after each animation begins.
            titleTransitionAnimation.setStartOffset(300);
            subtitleTransitionAnimation.setStartOffset(400);
            if (titleView != null) {
                ViewTreeObserver vto = titleView.getViewTreeObserver();
                // The listener is registered on the title's ViewTreeObserver, so it runs on a
                // global layout pass rather than immediately.
                vto.addOnGlobalLayoutListener(new com.instabug.survey.ui.survey.rateus.c(this, fadeInAnimation, titleTransitionAnimation, subtitleTransitionAnimation, 1));
            }
        }

        if (getActivity() != null) {
            e surveyPresenter = (e) ((SurveyActivity) getActivity()).b_3;

            // With no activity presenter, the screen type defaults to PRIMARY.
            g screenType = (surveyPresenter != null) ? surveyPresenter.c_3 : g.PRIMARY;
            if (screenType != null && thanksImage != null) {
                screenType = (surveyPresenter != null) ? surveyPresenter.c_3 : g.PRIMARY;
                // Only the PRIMARY screen type gets a 16 px bottom margin under the icon.
                if (screenType == g.PRIMARY) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) thanksImage.getLayoutParams();
                    params.setMargins(0, 0, 0, 16);
                    thanksImage.setLayoutParams(params);
                }
            }
        }
        // This runs last, so it reads the final title and subtitle texts.
        setContentDescriptionFfOthers(view);
    }

    /**
     * Combines the title and subtitle into one content description for accessibility.
    */
    public void setContentDescriptionFfOthers(View view) {
        // For a title "Thanks" and subtitle "Done" the description is "Thanks\nDone"; nothing is
        // set unless AccessibilityUtils.a() is true.
        if (AccessibilityUtils.a() && titleView != null && subtitleView != null) {
            StringBuilder contentDescription = new StringBuilder();

            if (titleView.getText() != null) {
                CharSequence titleText = titleView.getText();
                contentDescription.append(titleText).append("\n");
            }
            if (subtitleView.getText() != null) {
                CharSequence subtitleText = subtitleView.getText();
                contentDescription.append(subtitleText);
            }
            if (contentDescription.length() > 0) {
                view.setContentDescription(contentDescription);

            }
        }
    }

    /**
     * Reads "key_survey", which is not the "survey" key the partial question fragments use;
     * returns null when there are no arguments.
     */
    public final Survey getSurvey() {
        if (getArguments() != null) {
            //noinspection ConstantConditions
            return (Survey) getArguments().getSerializable("key_survey");
        }

        return null;
    }

    @Override
    public final void applyFooterTheme() {
        // Skipped when detached or when called before i1 has found footerContainer.
        if (getContext() != null && footerContainer != null) {
            InstabugCore.r(footerContainer);
            InstabugCore.s(footerContainer, R.color.pbi_footer_color_dark, R.color.pbi_footer_color_light);
        }
    }

    @Override
    public final String getLocalizedString(int stringId) {
        // Resolves the string in the locale given by InstabugCore.i rather than assuming the
        // device default.
        Locale currentLocale = InstabugCore.i(getContext());
        return LocaleUtils.b(stringId, getContext(), currentLocale, null);
    }
}
