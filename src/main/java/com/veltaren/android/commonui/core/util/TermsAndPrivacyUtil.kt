/*
 * Turns a TextView into a legal notice whose terms and privacy statement phrases are tappable
 * links. setTermsAndPrivacyText formats one of two strings from resources: the China privacy
 * agreement, which gets only a privacy link, or the services and terms text, which gets a terms
 * link and a privacy link. It wraps that string in a SpannableString and lets applyPrivacySpan add
 * the privacy link. Each click handler casts the listener to B2BLoginFragment and picks its URL
 * from that fragment's regionSettings at tap time, not from the isChina argument.
 * LinkMovementMethod on the TextView lets the spans receive taps.
 */
package com.veltaren.android.commonui.core.util

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.veltaren.android.fragment.B2BLoginFragment
import com.veltaren.android.helper.Constants
import com.veltaren.android.ufg.R

object TermsAndPrivacyUtil {
    @JvmStatic
    fun setTermsAndPrivacyText(
        textview: TextView,
        listener: TermsAndPrivacyListener,
        isChina: Boolean
    ) {
        val context: Context = textview.context

        // get terms and privacy
        val termsString = context.getString(R.string.terms)
        val privacyStatementString = context.getString(R.string.privacy_statement)

        // if china get overlapping statement
        if (isChina) {
            // The privacy statement text is inserted into the agreement string, so
            // applyPrivacySpan can find it by searching for that same text.
            val chinaString = context.getString(
                R.string.ub_china_privacy_agreement,
                privacyStatementString
            )

            val privacyPolicySpan = SpannableString(chinaString)
            applyPrivacySpan(
                context,
                privacyPolicySpan,
                listener,
                privacyStatementString,
                chinaString
            )

            textview.movementMethod = LinkMovementMethod.getInstance()
            textview.text = privacyPolicySpan
        } else {
            val servicesString = context.getString(
                R.string.services_and_terms_of_use, termsString, privacyStatementString
            )

            val servicesStringSpan = SpannableString(servicesString)

            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // A listener that is not a B2BLoginFragment makes this cast throw
                    // ClassCastException when the link is tapped.
                    listener as B2BLoginFragment
                    if (listener.regionSettings.isChina()) {
                        listener.openUrl("https://www.learning.example/terms/?locale=zh_CN")
                    } else {
                        listener.openUrl(Constants.termsUbUrl)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                    // Drawn without underline in the bold font, which is loaded from resources on
                    // each draw-state update.
                    ds.typeface = ResourcesCompat.getFont(context, R.font.udemysans_bold)
                }
            }

            // Only the first occurrence of termsString is linked; if the formatted string lacks
            // it, indexOf gives -1 and setSpan rejects the range.
            servicesStringSpan.setSpan(
                clickableSpan,
                servicesString.indexOf(termsString),
                servicesString.indexOf(termsString) + termsString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            applyPrivacySpan(
                context,
                servicesStringSpan,
                listener,
                privacyStatementString,
                servicesString
            )
            textview.movementMethod = LinkMovementMethod.getInstance()
            textview.text = servicesStringSpan
        }
    }

    @JvmStatic
    fun applyPrivacySpan(
        context: Context,
        string: SpannableString,
        listener: TermsAndPrivacyListener,
        privacyStatementString: String,
        chinaString: String
    ) {
        val privacyPolicyClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener as B2BLoginFragment
                if (listener.regionSettings.isChina()) {
                    listener.openUrl(Constants.termsUbPrivacyUrl)
                } else {
                    listener.openUrl(Constants.ubPrivacyUrl)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.typeface = ResourcesCompat.getFont(context, R.font.udemysans_bold)
            }
        }
        // Indices come from chinaString, so it must be the same text that string was built from;
        // the non-China path passes servicesString here.
        val questionStringIndex = chinaString.indexOf(privacyStatementString)
        string.setSpan(
            privacyPolicyClickableSpan,
            questionStringIndex, questionStringIndex + privacyStatementString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
