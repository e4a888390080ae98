/*
 * Builds the common frame for CLP cards: a title, a generic action button, a show-more button, a
 * gradient and a container for one content view. Only the constructors that take attrs run init,
 * which inflates the frame, finds its views, takes click and preview callbacks from the context
 * when it implements them, and applies the XML attributes. Content is added through
 * setCardContent. When the content is an AbstractClpCardContentView, its collapsedHeight and
 * expandedHeight drive collapse and expand, which ShowMoreLessClickListener alternates by using
 * showingMore. Subclasses may override init, collapse and expand to use another layout or
 * indicator.
 */
package com.veltaren.android.view.clp.card

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.TextView

import androidx.core.view.updateLayoutParams

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.veltaren.android.commonui.util.setGone
import com.veltaren.android.core.extensions.resolveThemeAttribute
import com.veltaren.android.data.model.Instructor
import com.veltaren.android.data.model.asset.AssetType
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.legacy.R.styleable
import com.veltaren.android.ufg.R
import com.veltaren.android.view.clp.content.AbstractClpCardContentView

/**
 * This class is the base view for CLP cards. It holds a title, a generic button, a show more button and a content container.
 */
open class BaseClpCardView : MaterialCardView {
    lateinit var titleText: TextView
    private lateinit var genericButton: MaterialButton
    lateinit var moreButton: Button
    lateinit var contentContainer: ViewGroup
    private lateinit var gradient: View
    var content: AbstractClpCardContentView? = null
    /**
     * True while expanded; ShowMoreLessClickListener flips it after each expand or collapse.
     */
    var showingMore = false
    /**
     * Read from the seeAll XML attribute in init; subclasses use it to choose what the generic
     * button does.
     */
    var seeAll = false

    var clpClickCallBack: ClpClickCallback? = null
    var clpPreviewCallBack: ClpPreviewCallback? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle,
    ) {
        init(context, attrs)
    }

    /**
     * Animates the height of the content in this card view.
     */
    fun animateHeight(newHeight: Int) {
        // Starts from the container's last measured height, so the animation runs from the current
        // on-screen size to newHeight and writes each frame into the layout params. For example,
        // going from 200 to 600 px eases out over 300 ms.
        ValueAnimator.ofInt(contentContainer.measuredHeight, newHeight).apply {
            addUpdateListener { animator ->
                contentContainer.updateLayoutParams { height = animator.animatedValue as Int }
            }
            interpolator = DecelerateInterpolator()
            duration = 300L
            start()
        }
    }

    open fun init(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.clp_base_card_layout, this)
        titleText = findViewById<TextView>(R.id.card_title)!!
        genericButton = findViewById<MaterialButton>(R.id.card_button)!!
        moreButton = findViewById<Button>(R.id.show_more_button)!!
        moreButton.updateLayoutParams { width = ViewGroup.LayoutParams.WRAP_CONTENT }
        moreButton.setTextColor(context.resolveThemeAttribute(com.instabug.all.R.attr.colorSecondary))
        genericButton.isAllCaps = false
        contentContainer = findViewById<ViewGroup>(R.id.card_content)!!
        gradient = findViewById<View>(R.id.gradient)!!
        // Each callback stays null unless the hosting context implements that interface. Because
        // ClpClickCallback extends ClpPreviewCallback, a context that implements it fills both
        // fields.
        clpClickCallBack = context as? ClpClickCallback
        clpPreviewCallBack = context as? ClpPreviewCallback

        // Passing zero for both the default style attribute and the default style resource means
        // only the XML attributes and the theme supply values.
        val typedArray: TypedArray? = context.theme?.obtainStyledAttributes(
            attrs,
            styleable.attrIdsOne,
            DEFAULT_VALUE,
            DEFAULT_VALUE,
        )
        try {
            typedArray?.apply {
                setTitle(getString(styleable.attrIdsOne_titleText) ?: "")
                // The see-all label takes precedence over the plain button label; if neither is
                // set, the button shows no text.
                genericButton.text = getString(styleable.attrIdsOne_buttonTextForSeeAll)
                    ?: getString(styleable.attrIdsOne_buttonText) ?: ""
                setButtonVisible(
                    genericButton,
                    getBoolean(
                        styleable.attrIdsOne_showSeeAllButton,
                        false,
                    ),
                )
                val isShowMore = getBoolean(styleable.attrIdsOne_isShowMore, false)
                if (isShowMore) {
                    moreButton.setOnClickListener(ShowMoreLessClickListener())
                    moreButton.text = resources.getString(R.string.show_more)
                    setButtonVisible(moreButton, true)
                } else {
                    gradient.visibility = View.GONE
                }
                seeAll = getBoolean(styleable.attrIdsOne_seeAll, false)
                // The gradient is hidden here whichever branch ran above.
                gradient.visibility = View.GONE
            }
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            typedArray?.recycle()
        }
    }

    /**
     * Installs a fresh toggle listener and resets the label to show-more. showingMore keeps its
     * value, so the next tap follows the current flag.
     */
    open fun resetMoreButton() {
        moreButton.setOnClickListener(ShowMoreLessClickListener())
        moreButton.text = resources.getString(R.string.show_more)
        setButtonVisible(moreButton, true)
        gradient.visibility = View.GONE
    }

    fun setGenericButtonVisible(visible: Boolean) {
        if (visible) {
            genericButton.visibility = View.VISIBLE
        } else {
            genericButton.visibility = View.GONE
        }
    }

    open fun collapse() {
        // Falls back to a height of 0 when no content view was recorded, as happens after
        // setCardContent(View).
        animateHeight(newHeight = content?.collapsedHeight ?: DEFAULT_VALUE)
        moreButton.text = resources.getString(R.string.show_more)
        gradient.visibility = View.GONE
    }

    open fun expand() {
        animateHeight(newHeight = content?.expandedHeight ?: DEFAULT_VALUE)
        moreButton.text = resources.getString(R.string.show_less)
        gradient.visibility = View.GONE
    }

    fun setButtonClickListener(listener: OnClickListener?) {
        genericButton.setOnClickListener(listener)
    }

    /**
     * Adds the view without recording it as content, so collapse and expand will target a height
     * of 0.
     */
    fun setCardContent(view: View) {
        contentContainer.addView(view)
    }

    fun setCardContent(view: AbstractClpCardContentView) {
        content = view
        contentContainer.addView(view)
    }

    /**
     * Inflates without a parent and requires the root to be an AbstractClpCardContentView, then
     * delegates to the overload that records it. Any other root throws IllegalArgumentException.
     */
    fun setCardContent(layoutId: Int) {
        val child = View.inflate(context, layoutId, /* parent = */null)
        if (child !is AbstractClpCardContentView) {
            throw IllegalArgumentException(
                "setCardContent() must be called with a layout whose root view is an AbstractClpCardContentView!!",
            )
        }

        setCardContent(child)
    }

    fun setGenericButtonText(text: String) {
        genericButton.text = text
    }

    fun setTitle(title: String) {
        titleText.text = title
        titleText.setGone(title.isNotBlank())
    }

    inner class ShowMoreLessClickListener : OnClickListener {
        override fun onClick(v: View?) {
            if (showingMore) {
                collapse()
            } else {
                expand()
            }
            // Flipped after the call, so the branch above reads the state as it was before this
            // tap.
            showingMore = !showingMore
        }
    }

    companion object {

        const val DEFAULT_VALUE = 0

        fun setButtonVisible(button: Button, visible: Boolean) {
            if (visible) {
                button.visibility = View.VISIBLE
            } else {
                button.visibility = View.GONE
            }
        }
    }

    interface ClpPreviewCallback {
        fun onPreview(activeLecture: LectureUniqueId, type: AssetType)
    }

    interface ClpClickCallback : ClpPreviewCallback {
        fun onAssetClick(courseId: Long, coachUrl: String)
        fun onSeeAllClick()
        fun onInstructorClick(instructor: Instructor)
        fun onShowMoreClick()
        fun onRefresh()
    }
}
