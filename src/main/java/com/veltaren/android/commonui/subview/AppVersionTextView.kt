package com.veltaren.android.commonui.subview

import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.veltaren.android.ufg.R
import timber.log.Timber

/**
 * Sets and formats the text for displaying the current app version and name.
 *
 * For displaying the current app version and name, this sets the correct text and formatting for displaying
 * both name and version of the app as they are used together.
 */
class AppVersionTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Runs once at construction and sets the label as "<app label> v<versionName>", e.g.
     * versionName "8.1.0" gives "<label> v8.1.0".
     */
    init {
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val appVersionName = packageInfo.versionName
            val appName: String = context.getString(packageInfo.applicationInfo!!.labelRes)

            text = "$appName v$appVersionName"
            setTextAppearance(R.style.AppVersionTextView)
        } catch (e: PackageManager.NameNotFoundException) {
            // If the own package cannot be found, the text and style from the layout stay
            // unchanged.
            Timber.e(e)
        }
    }
}
