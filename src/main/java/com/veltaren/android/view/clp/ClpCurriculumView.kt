/*
 * Renders a course curriculum as a column of section cards. setData walks a flat lecture list and
 * opens a new card at each chapter entry. It fills a lazily created content view with one bound
 * row per lecture and hands each finished card to addCardWithContent, which appends it with a
 * spacer and counts it. Unless expanded is set, the walk stops after six cards and a more-sections
 * button forwards to clickCallback. Preview taps go through one shared listener that reads the
 * lecture id and asset type stored as view tags. Every constructor calls init, which sets up the
 * binding and cardContainer that the setters rely on.
 */
package com.veltaren.android.view.clp

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.veltaren.android.data.extensions.getAssetSync
import com.veltaren.android.data.extensions.isFreePreview
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.asset.AssetType
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.extensions.getAssetTypeName
import com.veltaren.android.legacy.R.styleable
import com.veltaren.android.legacy.databinding.ClpCurriculumRowViewBinding
import com.veltaren.android.legacy.databinding.ClpCurriculumViewBinding
import com.veltaren.android.ufg.R
import com.veltaren.android.view.clp.card.BaseClpCardView
import com.veltaren.android.view.clp.card.CurriculumClpCardView
import com.veltaren.android.view.clp.content.CurriculumClpCardContentView
import com.veltaren.android.viewmodel.clp.ClpCurriculumViewModel

class ClpCurriculumView : RelativeLayout {

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    /**
     * Holds the section cards and their spacers; assigned from the inflated binding in init and
     * cleared at the start of each non-empty setData.
     */
    lateinit var cardContainer: LinearLayout

    @JvmField
    var clickCallback: BaseClpCardView.ClpClickCallback? = null
    /**
     * Number of cards appended by addCardWithContent since the last setData; the collapse check
     * compares it against six.
     */
    private var cardCount = 0
    @JvmField
    var previewCallback: BaseClpCardView.ClpPreviewCallback? = null
    lateinit var binding: ClpCurriculumViewBinding

    /**
     * Read from the first styled attribute in init; when false, setData stops after six cards.
     */
    var expanded = false

    /**
     * Pushed into the binding and applied at once; setData also needs it non-null before it offers
     * the more-sections button.
     */
    var viewModel: ClpCurriculumViewModel? = null
        set(viewModel) {
            field = viewModel
            binding.viewModel = viewModel
            binding.executePendingBindings()
        }

    /**
     * Assigning rebuilds the cards through setData; a null or empty list leaves the existing cards
     * in place.
     */
    var curriculum: List<Lecture>? = null
        set(curriculum) {
            field = curriculum
            setData(curriculum)
        }

    private fun init(attrs: AttributeSet?) {
        // Reads only index 0 of the styled attributes; recycle sits in finally so the TypedArray
        // is released even if reading throws.
        context?.theme?.obtainStyledAttributes(attrs, styleable.attrIdsTwo, 0, 0)?.also {
            try {
                expanded = it.getBoolean(0, false)
            } finally {
                it.recycle()
            }
        }

        // The callbacks come from the context only if it implements those interfaces; otherwise
        // they stay null and the matching clicks do nothing unless set from outside.
        previewCallback = context as? BaseClpCardView.ClpPreviewCallback
        clickCallback = context as? BaseClpCardView.ClpClickCallback
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.clp_curriculum_view, this, true, null)
        binding.executePendingBindings()
        // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        binding.lengthText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.clp_curriculum_section_font_size))
        cardContainer = binding.container
    }

    fun setData(curriculum: List<Lecture>?) {
        // Returns before clearing, so earlier cards stay visible for a null or empty list.
        if (curriculum.isNullOrEmpty()) {
            return
        }

        cardCount = 0
        cardContainer.removeAllViews()
        // Current card and its content; the content view and its row container are created only
        // when the first lecture row of a section needs them.
        var cardView: CurriculumClpCardView? = null
        var cardContentView: CurriculumClpCardContentView? = null
        var llCurriculum: LinearLayout? = null
        var sectionCount = 1

        for (lecture in curriculum) {
            if (lecture.isChapter) {
                // Flushes the previous section; a chapter with no lectures after it never gets a
                // content view, so addCardWithContent drops its card.
                addCardWithContent(cardView, cardContentView)
                // Sections are numbered from 1 in list order, e.g. the third chapter gets the
                // section_arg text built from 3 and its title.
                val title = resources.getString(R.string.section_arg, sectionCount, lecture.title)
                cardView = View.inflate(context, R.layout.curriculum_clp_card_view, null) as CurriculumClpCardView
                cardView.setTitle(title)
                cardContentView = null
                llCurriculum = null
                sectionCount++
            } else {
                // Lectures that come before any chapter share one card titled with the first such
                // lecture's own title.
                if (cardView == null) {
                    val text = lecture.title
                    cardView = View.inflate(context,
                            R.layout.curriculum_clp_card_view,
                            null) as CurriculumClpCardView
                    cardView.setTitle(text)
                }
                if (cardContentView == null) {
                    cardContentView = View.inflate(context,
                            R.layout.curriculum_clp_card_content_view,
                            null) as CurriculumClpCardContentView
                    llCurriculum = cardContentView.findViewById(R.id.llCurriculum)
                }

                // Attaches the row straight into llCurriculum of the current content view.
                val itemBinding = ClpCurriculumRowViewBinding.inflate(LayoutInflater.from(context), llCurriculum, true)

                val content = itemBinding.root

                itemBinding.titleText = lecture.title

                // Quizzes and practice tests use contextInfo as a format argument when it is not
                // blank. Other lectures combine the asset type name with contextInfo and then, if
                // they have supplementary assets, with their count; e.g. 2 assets wraps the text
                // in curriculum_row_resources_count with 2.
                val subtitle: String = when {
                    lecture.isPracticeTest -> {
                        lecture.contextInfo.let { contextInfo ->
                            if (contextInfo.isNullOrBlank()) {
                                context.getString(R.string.practice_test)
                            } else {
                                context.getString(R.string.curriculum_view_row_practice_test, lecture.contextInfo)
                            }
                        }
                    }
                    lecture.isQuiz -> {
                        lecture.contextInfo.let { contextInfo ->
                            if (contextInfo.isNullOrBlank()) {
                                context.getString(R.string.quiz)
                            } else {
                                context.getString(R.string.curriculum_view_row_quiz, lecture.contextInfo)

                            }
                        }
                    }
                    lecture.isAssignment -> context.getString(R.string.assignment)
                    else -> {
                        // An empty name is used when the lecture has no asset or its asset has no
                        // type.
                        val assetName = lecture.getAssetSync()?.type?.let { it.getAssetTypeName(context) } ?: ""
                        lecture.contextInfo.let { contextInfo ->

                            val readableTitle = if (contextInfo.isNullOrBlank()) {
                                assetName
                            } else {
                                val assetType = lecture.getAssetSync()?.type

                                // EBook is matched by type and Presentation by equality, and both
                                // select the ebook format string.
                                val constResId = if (assetType is AssetType.EBook || assetType == AssetType.Presentation) {
                                    R.string.curriculum_row_ebook
                                } else {
                                    R.string.curriculum_row_description
                                }

                                context.getString(
                                        constResId,
                                        assetName,
                                        lecture.contextInfo)
                            }

                            if (lecture.numSupplementaryAssets > 0) {
                                context.getString(
                                        R.string.curriculum_row_resources_count,
                                        readableTitle,
                                        lecture.numSupplementaryAssets)
                            } else {
                                readableTitle
                            }

                        }
                    }
                }

                itemBinding.setSubtitleText(subtitle)

                itemBinding.setLocked(lecture.isFreePreview())

                if (lecture.hasCaption) {
                    val lectureDescription = content.findViewById<TextView>(R.id.lectureDescription)!!
                    // trailing icon marking a captioned lecture
                    lectureDescription.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 2131231380, 0)
                }

                // Ordinary lectures show their objectIndex, while quizzes, assignments and
                // practice tests load the bundled font into the index icon and make it visible.
                if (!lecture.isQuiz && !lecture.isAssignment && !lecture.isPracticeTest) {
                    itemBinding.setIndexText(lecture.objectIndex.toString())
                } else {
                    val lectureIndexIcon = content.findViewById<TextView>(R.id.lectureIndexIcon)!!
                    lectureIndexIcon.typeface = Typeface.createFromAsset(context.assets, "fontawesome-webfont.ttf")
                    itemBinding.setVisible(true)
                }

                // The id and asset type ride on the icon as tags so the single shared listener can
                // serve every row.
                if (lecture.isFreePreview()) {
                    val previewIcon = content.findViewById<View>(R.id.preview)!!
                    previewIcon.setTag(R.id.tag_uniqueId, lecture.uniqueId)
                    previewIcon.setTag(R.id.tag_assetType, lecture.getAssetSync()?.type)
                    previewIcon.setOnClickListener(previewClickListener)
                }
                // Forces every binding expression to re-evaluate and applies it now, before the
                // next row is built.
                itemBinding.invalidateAll()
                itemBinding.executePendingBindings()
            }

            // cardCount only grows when a chapter flushes a card. It therefore reaches six on the
            // seventh chapter, after the sixth card is appended and before the seventh gets any
            // rows, and the loop then breaks whether or not the button is shown.
            if (!expanded) {
                if (cardCount == 6) {
                    if (viewModel != null) {
                        val sectionCount = ClpCurriculumViewModel.countSections(curriculum)
                        if (sectionCount > 6) {
                            // remaining counts the sections beyond the six shown; e.g. 9 sections
                            // gives 3 and the plural string, while exactly 7 gives the
                            // single-section string.
                            val remaining = sectionCount - cardCount
                            val more = if (remaining == 1) {
                                context.getString(R.string.one_more_section_clp)
                            } else {
                                context.getString(R.string.num_more_sections_clp, remaining.toString())
                            }
                            val button = findViewById<Button>(R.id.moreSectionsBtn)!!
                            button.text = more
                            button.visibility = View.VISIBLE
                            button.setOnClickListener(MoreSectionsClickListener())
                        }
                    }
                    break
                }
            }
        }

        // Appends the last open section, which no following chapter flushed; after a collapse
        // break its content is null, so nothing is added.
        addCardWithContent(cardView, cardContentView)
        // The layout request is posted, so it runs after setData has returned.
        post { requestLayout() }
    }

    fun addCardWithContent(cardView: CurriculumClpCardView?, cardContentView: CurriculumClpCardContentView?) {
        // Both parts are required; a card without rows is skipped and not counted.
        if (cardView == null || cardContentView == null)
            return

        cardView.setCardContent(cardContentView)
        cardContainer.addView(cardView)

        // A fixed-height spacer follows every card, so each counted card adds two children to
        // cardContainer.
        val space = View(context)
        space.minimumHeight = context.resources.getDimension(R.dimen.common_side_padding_8).toInt()
        cardContainer.addView(space, LinearLayout.LayoutParams.MATCH_PARENT, space.minimumHeight)
        cardCount++
    }

    /**
     * One instance shared by every preview icon; it tells rows apart by their tags.
     */
    private val previewClickListener = PreviewLectureClickListener()

    inner class MoreSectionsClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // Does nothing when no click callback was found or set.
            clickCallback?.onSeeAllClick()
        }
    }


    inner class PreviewLectureClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val uniqueId = (v.getTag(R.id.tag_uniqueId)) as LectureUniqueId
            // A missing tag, or one that is not an AssetType, makes the tap return before
            // onPreview is called.
            val assetType = (v.getTag(R.id.tag_assetType)) as? AssetType ?: return
            previewCallback?.onPreview(
                    uniqueId,
                    assetType
            )
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
