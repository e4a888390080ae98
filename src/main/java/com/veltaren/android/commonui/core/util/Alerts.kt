/*
 * Shows the app's standard alerts: AlertDialogs built from string resource ids, full-width
 * snackbars whose HTML messages may hold tappable links, and short or long toasts.
 * showNoInternetAlert calls showAlertDialogWithDefaults, which turns its bit flags into arguments
 * for showAlertDialog. showErrorSnackbar calls showSnackbar with a red background. showSnackbar
 * uses both duration fields: shortDuration replaces a duration of 0, and longDuration is used
 * whenever the message has links. Toasts are shown only while ApplicationState reports the app in
 * the foreground, and a null context or view makes a method show nothing.
 */
package com.veltaren.android.commonui.core.util

import android.content.Context
import android.content.DialogInterface
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.google.android.material.snackbar.Snackbar
import com.veltaren.android.core.extensions.toIntMillis
import com.veltaren.android.ufg.R

import kotlin.time.DurationUnit
import kotlin.time.toDuration

object Alerts {
    /**
     * Converted to an Int of milliseconds with toIntMillis when used as a Snackbar duration; its 8
     * seconds replace a duration argument of 0.
     */
    val shortDuration = 8.toDuration(DurationUnit.SECONDS)
    /**
     * Used for every snackbar whose message contains at least one URLSpan, whatever duration the
     * caller passed.
     */
    val longDuration = 10.toDuration(DurationUnit.SECONDS)

    @JvmStatic
    fun showAlertDialog(
        context: Context?, titleId: Int, messageId: Int, positiveButtonStringId: Int,
        negativeButtonStringId: Int, cancelable: Boolean,
        positiveButtonClickListener: DialogInterface.OnClickListener?,
        negativeButtonClickListener: DialogInterface.OnClickListener?,
        onDismissListener: DialogInterface.OnDismissListener?
    ) {
        // A null context returns without building or showing anything.
        context ?: return
        val alertDialogBuilder: AlertDialog.Builder =
            AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)

        // A resource id of 0 means "leave it out"; the same test skips the message and the
        // negative button.
        if (titleId != 0) {
            alertDialogBuilder.setTitle(titleId)
        }

        if (messageId != 0) {
            alertDialogBuilder.setMessage(messageId)
        }

        // The positive button is always added, even with a null listener; AlertDialog buttons
        // dismiss the dialog after their listener runs, so a null listener just closes it.
        alertDialogBuilder.setPositiveButton(positiveButtonStringId, positiveButtonClickListener)
        
        // A nonzero id with no listener still gets a button through the empty lambda below, and
        // that button only dismisses the dialog.
        if (negativeButtonClickListener != null && negativeButtonStringId != 0) {
            alertDialogBuilder.setNegativeButton(negativeButtonStringId, negativeButtonClickListener)
        } else if (negativeButtonStringId != 0) {
            alertDialogBuilder.setNegativeButton(negativeButtonStringId) { _, _ -> }
        }

        // The dismiss listener may be null; it runs however the dialog closes, including a back
        // press or outside tap when cancelable is true.
        alertDialogBuilder.setOnDismissListener(onDismissListener)
        alertDialogBuilder.setCancelable(cancelable)
        // show() creates and displays the dialog, but the AlertDialog is not returned, so callers
        // cannot dismiss it themselves.
        alertDialogBuilder.show()
    }

    /**
     * Shows a dialog without a negative button. Flag 0x20 makes the dialog cancelable,
     * flag 0x40 drops the positive button listener.
     */
    @JvmStatic
    fun showAlertDialogWithDefaults(
        context: Context?, titleId: Int, messageId: Int,
        positiveButtonStringId: Int,
        onPositiveButtonClickListener: DialogInterface.OnClickListener?,
        flags: Int
    ) {

        // Example: flags 0x60 give cancelable = true and a null positive listener; flags 0 keep
        // the listener and make the dialog non-cancelable.
        val addNegativeLink = (flags and 0x20) != 0
        val excludePositiveButtonClickListener = (flags and 0x40) != 0
        val positiveButtonClickListener =
            if (excludePositiveButtonClickListener) null else onPositiveButtonClickListener

        // negativeButtonStringId is 0, so showAlertDialog adds no negative button whatever the
        // flags say.
        showAlertDialog(
            context = context,
            titleId = titleId,
            messageId = messageId,
            positiveButtonStringId = positiveButtonStringId,
            negativeButtonStringId = 0,
            cancelable = addNegativeLink,
            positiveButtonClickListener = positiveButtonClickListener,
            negativeButtonClickListener = null,
            onDismissListener = null
        )
    }

    @JvmStatic
    fun showNoInternetAlert(context: Context) {
        // Flags 496 are 0x1F0, which has both the 0x20 and 0x40 bits set, so this dialog is
        // cancelable and its positive listener is dropped (it is null here anyway).
        showAlertDialogWithDefaults(
            context = context,
            titleId = R.string.no_internet_connection,
            messageId = R.string.check_your_network_settings,
            positiveButtonStringId = com.instabug.all.R.string.close,
            onPositiveButtonClickListener = null,
            flags = 496
        )
    }

    @JvmStatic
    fun showErrorSnackbar(view: View?, message: String) {
        // Duration 0 makes showSnackbar use shortDuration, so error snackbars stay 8 seconds
        // unless the message contains links.
        showSnackbar(view, message, R.color.red_300, 0, 0)
    }

    /**
     * Shows a full-width snackbar for an HTML message. Messages that contain links
     * are shown for the longer duration so the links can be tapped.
     */
    @JvmStatic
    fun showSnackbar(
        view: View?, message: String, backgroundColorId: Int = R.color.indigo_300,
        iconResId: Int = 0, duration: Int = Snackbar.LENGTH_SHORT,
        actionText: String? = null, onClickListener: (View.OnClickListener)? = null // duration in milliseconds
    ) {

        view?.let {
            // The parameter is shadowed so that 0 can be replaced; any other value, such as the
            // default Snackbar.LENGTH_SHORT, passes through unchanged.
            var duration = duration
            if (duration == 0) {
                duration = shortDuration.toIntMillis()
            }
            // Legacy-mode HTML parsing turns anchor tags into URLSpans, and their presence picks
            // the branch below.
            val sp: Spanned = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
            val allSpans: Array<URLSpan> =
                sp.getSpans(0, sp.length, URLSpan::class.java)
            var snackbar: Snackbar
            if (allSpans.isEmpty()) {
                snackbar = Snackbar.make(view, sp, duration)
                //max line update is only for snackbar not toast
                val textView: TextView? = snackbar.view.findViewById<View>(
                    com.instabug.all.R.id.snackbar_text
                ) as? TextView

                // Messages longer than three lines are cut off in the snackbar.
                textView?.maxLines = 3
            } else
             {
                 // The caller's duration is ignored here in favour of longDuration.
                 snackbar = Snackbar.make(view, sp, longDuration.toIntMillis())
                 val textView: TextView? = snackbar.view.findViewById<View>(
                     com.instabug.all.R.id.snackbar_text
                 ) as? TextView
                 textView?.maxLines = 3
             }

            val snackbarView: View = snackbar.view

            // A backgroundColorId of 0 falls back to indigo_300, the same as the parameter
            // default.
            val backgroundColor = if (backgroundColorId != 0) backgroundColorId else R.color.indigo_300

            snackbarView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            snackbarView.setBackgroundColor(ContextCompat.getColor(view.context, backgroundColor))

            val textView : TextView = snackbarView.findViewById<TextView>(com.instabug.all.R.id.snackbar_text)!!;
            // Without LinkMovementMethod, the URLSpans from the HTML would be drawn but would not
            // respond to taps.
            textView.movementMethod = LinkMovementMethod.getInstance()

            if (iconResId != 0) {
                textView?.apply {
                    gravity = Gravity.CENTER_VERTICAL
                    setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0)
                    // Here it is the view passed in, so its resources supply the padding, and
                    // getDimension's pixel value is truncated to Int.
                    compoundDrawablePadding = it.resources.getDimension(R.dimen.common_side_padding_8).toInt()
                }
            }

            // An action is added only when both the text and the listener are given; either one
            // alone is ignored.
            if ((actionText != null) && (onClickListener != null)) {
                snackbar.setAction(actionText, onClickListener)
            }

            snackbar.show()
        }
    }

    @JvmStatic
    fun showShortToast(messageId: Int, context: Context?) {
        // A backgrounded app or a null context skips the toast silently.
        if (context != null && ApplicationState.isInForeground) {
            Toast.makeText(context, context.getString(messageId), Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun showShortToastText(context: Context?, message: String) {
        if (context != null && ApplicationState.isInForeground) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun showLongToast(messageId: Int, context: Context?) {
        if (context != null && ApplicationState.isInForeground) {
            Toast.makeText(context, context.getString(messageId), Toast.LENGTH_LONG).show()
        }
    }
}
