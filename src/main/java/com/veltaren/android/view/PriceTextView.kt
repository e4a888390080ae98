/*
 * Shows a course price in one of several states (loading indicator, error text, or purchase price
 * with an optional struck-through original price) and reports when a successful price first
 * becomes visible. Assigning priceState refreshes the child views and, for SUCCESS, registers the
 * view with its nearest VisibilityAwareParent ancestor. That parent then calls checkVisibility,
 * which fires OnPriceViewedListener once and turns further checks off until priceState is assigned
 * again. Layout orientation, sizes and three text appearances come from XML attributes at
 * construction.
 */
package com.veltaren.android.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.getFontOrThrow
import com.veltaren.android.commonui.util.setGone
import com.veltaren.android.commonui.view.VisibilityAwareChild
import com.veltaren.android.commonui.view.VisibilityAwareParent
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.data.model.PriceState
import com.veltaren.android.ufg.R.styleable
import com.veltaren.android.payment.pricing.CoursePriceInfo
import com.veltaren.android.payment.pricing.OnPriceViewedListener
import com.veltaren.android.ufg.R
import timber.log.Timber

class PriceTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), VisibilityAwareChild {

    internal val purchasePriceView: TextView
    internal val originalPriceView: TextView
    private val loadingIndicatorView: View
    private val loadingErrorView: TextView
    val defaultPta = PriceTextAppearance()
    internal val priceAppearance: PriceTextAppearance
    internal val subscribableAppearance: PriceTextAppearance
    internal val enrolledAppearance: PriceTextAppearance
    /**
     * Checks run only while tracking is on, the state is SUCCESS and no report has yet been made
     * for the current state.
     */
    private val shouldCheckVisibility: Boolean
        get() = trackingEnabled && !visibilityReported && priceState == PriceState.SUCCESS
    private val showOriginalPrice: Boolean
        get() = priceState == PriceState.SUCCESS && originalPriceView.text.isNotBlank()
    /**
     * Reused buffer that getLocationOnScreen overwrites on each check.
     */
    private val locationOnScreen = intArrayOf(-1, -1)

    private var visibilityParent: VisibilityAwareParent? = null
    internal var visibilityReported = false
    internal var trackingSource: String? = null
    internal var priceInfo: CoursePriceInfo? = null
    internal var priceViewedListener: OnPriceViewedListener? = null
    private var showLoadingIndicator = true
    internal var courseId = -1L

    var trackingEnabled = true

    /**
     * visibilityReported is reset after the views update and before shouldCheckVisibility is read.
     * So every assignment, even of the same state, lets a SUCCESS price be reported again.
     */
    var priceState = PriceState.LOADING
        set(value) {
            field = value
            updateViews()
            visibilityReported = false
            if (shouldCheckVisibility) {
                updateVisibilityParent()
            }
        }

    init {
        val visibleBounds = Rect()
        // Copies the initial state so it can be reassigned below. The property initializer
        // bypasses the setter, and the views the setter touches only exist after inflation.
        val priceState = priceState

        LayoutInflater.from(context).inflate(R.layout.price_text_view, this)

        // find views
        purchasePriceView = findViewById<TextView>(R.id.purchase_price)!!
        originalPriceView = findViewById<TextView>(R.id.original_price)!!
        loadingIndicatorView = findViewById<View>(R.id.loading_indicator)!!
        loadingErrorView = findViewById<TextView>(R.id.loading_error)!!

        originalPriceView.paintFlags = originalPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        val ta = context.obtainStyledAttributes(
            attrs,
            styleable.customAttributeIds,
            defStyleAttr,
            0
        )

        // apply text sizes
        val textSize = ta.getDimensionPixelSize(styleable.customAttributeIds_errorTextSize, 0).toFloat()
        // A dimension of 0 means the attribute is unset. For example, 14sp at a text scale of 2
        // arrives as 28 px and is applied in pixels.
        if (textSize > 0) {
            loadingErrorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }
        val originalTextSize = ta.getDimensionPixelSize(styleable.customAttributeIds_originalPriceTextSize, 0).toFloat()
        if (originalTextSize > 0) {
            originalPriceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize.toFloat())
            // without an own error text size, the error text follows the original price
            if (textSize == 0f) {
                loadingErrorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize)
            }
        }

        // apply size to loading indicator
        val indicatorSize = ta.getDimensionPixelSize(styleable.customAttributeIds_loadingIndicatorSize, 0)
        // Width and height both take the attribute, so the indicator is always square.
        if (indicatorSize > 0) {
            loadingIndicatorView.layoutParams = loadingIndicatorView.layoutParams.apply {
                width = indicatorSize
                height = indicatorSize
            }
        }

        // A vertical orientation rebuilds the constraints so the purchase price sits above the
        // original price, each chained to one parent edge and to the other view, both sized to
        // wrap content.
        if (ta.getInt(styleable.customAttributeIds_orientation, 0) == ConstraintSet.VERTICAL) {
            val constraintSet = ConstraintSet().apply {
                // clone copies the inflated constraints of all children, so only the two price
                // views change.
                clone(this@PriceTextView)

                // place the price at the top
                clear(R.id.purchase_price)
                connect(
                    R.id.purchase_price,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
                connect(
                    R.id.purchase_price,
                    ConstraintSet.BOTTOM,
                    R.id.original_price,
                    ConstraintSet.TOP
                )

                getConstraint(R.id.purchase_price).layout.mWidth = ViewGroup.LayoutParams.WRAP_CONTENT
                getConstraint(R.id.purchase_price).layout.mHeight = ViewGroup.LayoutParams.WRAP_CONTENT

                // place the original price under it
                clear(R.id.original_price)
                connect(
                    R.id.original_price,
                    ConstraintSet.TOP,
                    R.id.purchase_price,
                    ConstraintSet.BOTTOM
                )
                connect(
                    R.id.original_price,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )

                getConstraint(R.id.original_price).layout.mWidth = ViewGroup.LayoutParams.WRAP_CONTENT
                getConstraint(R.id.original_price).layout.mHeight = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            constraintSet.applyTo(this)

            setConstraintSet(null)

            // this will trigger a measure of all children
            requestLayout()
        }

        // Each style falls back to a library style when its attribute is absent.
        val priceStyleId = ta.getResourceId(styleable.customAttributeIds_priceStyle, R.style.TextAppearance_PriceTextView)
        val subscribableStyleId = ta.getResourceId(styleable.customAttributeIds_subscribableStyle, R.style.TextAppearance_PriceTextView_Subscribable)
        val enrolledStyleId = ta.getResourceId(styleable.customAttributeIds_enrolledStyle, R.style.TextAppearance_PriceTextView_Enrolled)

        priceAppearance = createAppearance(priceStyleId, context)
        subscribableAppearance = createAppearance(subscribableStyleId, context)
        enrolledAppearance = createAppearance(enrolledStyleId, context)

        showLoadingIndicator =
            ta.getBoolean(styleable.customAttributeIds_showLoadingIndicator, true)

        ta.getInt(styleable.customAttributeIds_trackingSource, 0)

        ta.recycle()

        // Reassigning runs the setter now that all views exist, which applies the initial
        // visibility.
        this.priceState = priceState

        updateViews()
    }

    /**
     * Called by the parent with its global visible rectangle. Returns true while the price is
     * still unreported, and false once reported or when checks are off.
     */
    override fun checkVisibility(parentRect: Rect): Boolean {
        // short-circuit
        if (!shouldCheckVisibility)
            return false

        // Price information may be present but view might not be visible
        var visible: Boolean
        // The tested box starts at the purchase price's on-screen corner but takes its width and
        // height from this whole view, because inside with on the IntArray those names resolve to
        // the view. With a corner at (100, 400), a 300 by 80 view and a parent rect of (0, 0,
        // 1080, 1920), the box (100, 400, 400, 480) fits, so the price is visible. A coordinate of
        // 0 or below fails.
        with(locationOnScreen) {
            purchasePriceView.getLocationOnScreen(this)
            visible = first() > 0 &&
                    this[1] > 0 &&
                    parentRect.contains(
                        first(),
                        this[1],
                        first() + width,
                        this[1] + height
                    )
        }
        val reportable = visible && locationOnScreen.all { it != 0 } && null != visible

        if (reportable) {
            // Marked before reporting, so later checks short-circuit. This happens even when
            // priceInfo or its currency code is null and nothing gets tracked.
            visibilityReported = true

            (priceInfo)?.let { priceInfo ->
                if (null != priceInfo.currencyCode) {
                    // A missing listener is only logged; the ?. call below then skips tracking.
                    if (null == priceViewedListener) {
                        Timber.e(UnspecifiedException(), "Fully visible price had no OnPriceViewedListener!")
                    }
                    priceViewedListener?.trackPriceView(courseId, priceInfo, trackingSource)
                }
            }
        }

        return !reportable
    }

    /**
     * Walks up from the direct parent to the nearest VisibilityAwareParent and moves this view's
     * registration there. With no such ancestor, the old registration is dropped and no new one is
     * made.
     */
    internal fun updateVisibilityParent() {
        if (!isAttachedToWindow || !shouldCheckVisibility)
            return
        // starting at the parent, find the first visibility parent
        var current = parent
        while (current != null) {
            if (current is VisibilityAwareParent) {
                break
            }
            current = current.parent
        }
        // Comparing first keeps repeated layouts from adding this view to the same parent twice.
        if (current != visibilityParent) {
            // remove from the old parent if it exists
            visibilityParent?.removeVisibilityChild(this)
            // set and add to the new parent
            visibilityParent = current as? VisibilityAwareParent
            visibilityParent?.addVisibilityChild(this)
        }
    }

    internal fun updateViews() {
        with(priceState) {
            // INVISIBLE rather than GONE keeps the price's space reserved while loading or after
            // an error.
            purchasePriceView.visibility =
                if (this == PriceState.SUCCESS || this == PriceState.ENROLLED)
                    VISIBLE
                else
                    INVISIBLE
        }

        originalPriceView.setGone(showOriginalPrice)
        loadingIndicatorView.setGone(showLoadingIndicator && priceState == PriceState.LOADING)
        loadingErrorView.setGone(showLoadingIndicator && priceState == PriceState.ERROR)
    }

    /**
     * Reads one text-appearance style into a PriceTextAppearance. The font comes from the
     * fontFamily resource when it resolves to a font, and otherwise from its string value used as
     * a family name. A missing size, colour or font is logged, not thrown.
     */
    private fun createAppearance(styleId: Int, context: Context): PriceTextAppearance {
        with(
            context.obtainStyledAttributes(
                styleId,
                styleable.androidAttributeIds
            )
        ) {
            val pta = PriceTextAppearance().apply {
                textSize = getDimension(styleable.androidAttributeIds_android_textSize, 0f)
                textColor = getColor(styleable.androidAttributeIds_android_textColor, 0)
                allCaps = getBoolean(styleable.androidAttributeIds_android_textAllCaps, false)
                letterSpacing =
                    getFloat(styleable.androidAttributeIds_android_letterSpacing, 0f)
                // Both exceptions mean the attribute is not a loadable font resource. They are
                // swallowed so the string fallback below can run.
                try {
                    typeface = getFontOrThrow(styleable.androidAttributeIds_android_fontFamily)
                } catch (e: UnsupportedOperationException) {
                } catch (e: Resources.NotFoundException) {
                }

                if (typeface == null) {
                    getString(styleable.androidAttributeIds_android_fontFamily)?.let {
                        // A family name containing "bold", say "roboto-bold", is created with
                        // Typeface.BOLD; any other name uses NORMAL.
                        typeface = if (it.contains("bold")) {
                            Typeface.create(it, Typeface.BOLD)
                        } else {
                            Typeface.create(it, Typeface.NORMAL)
                        }
                    }
                }
                drawable = getDrawable(styleable.androidAttributeIds_android_drawable)
                underline =
                    getBoolean(2, false)
            }

            if (pta.textSize == 0f) {
                Timber.e(IllegalStateException("Style must include android:textSize"))
            }
            // A colour of 0 is transparent black, so a style that sets exactly that colour is
            // logged as well.
            if (pta.textColor == 0) {
                Timber.e(IllegalStateException("Style must include android:textColor"))
            }
            if (pta.typeface == null) {
                Timber.e(IllegalStateException("Style must include android:fontFamily"))
            }

            recycle()
            return pta
        }
    }

    /**
     * Re-resolving after each layout picks up a new ancestor once the view is attached or moved,
     * and the new registration posts a first check.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        updateVisibilityParent()
    }

    /**
     * Plain holder. Zero and null fields mean the style did not supply that value.
     */
    class PriceTextAppearance {
        var textSize = 0f
        var textColor = 0
        var allCaps = false
        var letterSpacing = 0f
        var typeface: Typeface? = null
        var underline = false
        var drawable: Drawable? = null
    }
}
