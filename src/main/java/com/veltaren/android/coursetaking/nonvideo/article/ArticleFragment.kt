/*
 * Shows a lecture's article in a WebView from either of two view-model sources: a downloaded HTML
 * file loaded by its path, or an HTML body string. The binding is inflated first, then the WebView
 * is configured, both view-model fields are observed, and the load is started last.
 */
package com.veltaren.android.coursetaking.nonvideo.article

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.veltaren.android.commonui.core.fragment.AbstractViewModelFragment
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.legacy.databinding.FragmentArticleBinding
import com.veltaren.android.ufg.R

class ArticleFragment : AbstractViewModelFragment<ArticleViewModel>() {

    lateinit var binding: FragmentArticleBinding
    private val id: LectureCompositeId =
        arguments?.getParcelable<LectureCompositeId>("lectureCompositeId") ?: LectureCompositeId.INVALID

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_article, group, false)
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.domStorageEnabled = true

        viewModel.articleFile.onPropertyChanged {
            binding.webView.loadUrl("file:///" + it.absolutePath)
        }
        viewModel.articleBody.onPropertyChanged {
            binding.webView.loadDataWithBaseURL(
                null,
                "<style>img { max-width:90%; }</style> $it",
                "text/html",
                "utf-8",
                null
            )
        }
        // Called only after both observers are attached, so values set by the load reach the
        // WebView.
        viewModel.load()
    }

    companion object {
        fun newInstance(lectureCompositeId: LectureCompositeId) = ArticleFragment().apply {
            // Stored under the same key that the id property reads.
            arguments = Bundle().apply { putParcelable("lectureCompositeId", lectureCompositeId) }
        }
    }
}
