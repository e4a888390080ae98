/*
 * Hosts DropboxPdfFragment for a PDF given by a Uri intent extra.
 */
package com.veltaren.android.coursetaking.nonvideo.ebook.dropbox

import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import com.veltaren.android.coursetaking.nonvideo.ebook.DropboxPdfFragment
import com.veltaren.android.ufg.R
import com.veltaren.android.user.core.activity.UserBoundActivity
import timber.log.Timber

class DropboxPdfActivity : UserBoundActivity() {

    companion object {
        const val EXTERNAL_URL = "ebookExternalUrl"
    }

    private var externalUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // The url is read before super.onCreate, so it is set before the fragment is created.
        val uri = intent.getParcelableExtra<Uri>(EXTERNAL_URL)
        if (uri == null) {
            // Report the missing extra before failing on it below
            Timber.e(IllegalStateException("You must provide a uri"))
        }
        // If the extra is missing, this throws after the error above has been logged.
        externalUrl = uri!!.toString()

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dropbox_pdf)
        // On recreation the fragment manager restores the fragment, so adding it again would
        // create a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.lecture_container, DropboxPdfFragment(), null)
            }.commit()
            // Runs the add now, so the fragment is attached before onCreate returns.
            supportFragmentManager.executePendingTransactions()
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle("")
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The toolbar's up arrow closes the activity.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
