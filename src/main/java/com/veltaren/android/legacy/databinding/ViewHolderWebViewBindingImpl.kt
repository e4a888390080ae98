/*
 * Shows an HTML string in a WebView. setVariable for BR.html stores the string in mUrl and sets
 * bit 0x1, while invalidateAll sets 0x2. executeBindings takes and clears both bits under the
 * lock. If either bit was set, it loads the string as page content and installs a new
 * GenericWebViewClient.
 */
package com.veltaren.android.legacy.databinding

import android.view.View
import android.webkit.WebView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R
import com.veltaren.android.util.GenericWebViewClient

/**
 * One slot is mapped. Slot 0 is the root view, which must be a WebView or the cast throws.
 */
class ViewHolderWebViewBindingImpl(component: DataBindingComponent?, view: View) : ViewHolderWebViewBinding(component, view, ViewDataBinding.mapBindings(component, view, 1, null, null)[0] as WebView)
 {
  
  @JvmField
  var dirtyFlags: Long = -1

  public override fun invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2
    }
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true
        }
    }
    return false
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (BR.html == variableId) {
            // Despite the field name, the value is treated as HTML markup, not as an address to
            // fetch.
            this.mUrl = variable as String?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1
            }
            notifyPropertyChanged(BR.html)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean  {
        return false
    }

    public override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0
            flags
        }
        val url = this.mUrl
        // Mask 0x3 covers the variable bit 0x1 and the invalidate bit 0x2.
        if ((dirtyFlags and 0x3L) != 0L) {
                val webView = this.webView
                // A null string leaves the current content in place, but the client below is still
                // replaced.
                if (url != null) {
                    // No base URL and no history URL are given, and the string is read as UTF-8
                    // text/html.
                    webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null)
                }
                webView.webViewClient = GenericWebViewClient()
        }
    }


  init {
    webView.tag = null

    view.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

}
