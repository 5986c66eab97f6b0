/*
 * Shows a selectable card. It inflates its layout as a child, binds the title and subtitle views,
 * fills them from XML attributes, and flips a checked state on each tap. Taps reach onClick, which
 * calls setChecked to recolour the card and then reports the new state to the listener set through
 * setCheckedStateListener. Calling setChecked directly only recolours the card and stores the
 * state, so it never triggers the callback. Setting a listener also makes the card visible, so a
 * card hidden in its layout appears only once a screen subscribes to it.
 */
package com.weldalio.android.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.TitleSubtitleBinding2
import com.weldalio.android.R
import app.resources.ThemeAttrs
import app.ui.BooleanCallback
import binding.ViewFinder

class CardCheckBoxView(
    context: Context,
    attrs: AttributeSet?
) : CardView(context, attrs, 0), View.OnClickListener {

    private val binding: TitleSubtitleBinding2

    init {
        // The layout is inflated with attachToRoot false and then added with addView, so root is
        // the layout's own top view and every lookup below searches inside it.
        val root = LayoutInflater.from(context)
            .inflate(R.layout.card_check_box_view, this, false)
        addView(root)

        // bind the inflated layout, failing on the first missing view
        var id = R.id.container
        // id always holds the last ID tried, so when a lookup returns null the exception names
        // that view. A view that is present but of another type fails its cast with
        // ClassCastException instead.
        binding = run lookup@{
            val container = ViewFinder.findChild(id, root) as ConstraintLayout?
            if (container != null) {
                id = R.id.tvShapeContainer
                val tvShapeContainer = ViewFinder.findChild(id, root) as TextView?
                if (tvShapeContainer != null) {
                    id = R.id.tvSmileShapeContainer
                    val tvSmileShapeContainer = ViewFinder.findChild(id, root) as TextView?
                    if (tvSmileShapeContainer != null) {
                        id = R.id.viewShapeContainer
                        val viewShapeContainer = ViewFinder.findChild<View>(id, root)
                        if (viewShapeContainer != null) {
                            return@lookup TitleSubtitleBinding2(
                                container,
                                tvShapeContainer,
                                tvSmileShapeContainer,
                                viewShapeContainer,
                            )
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }

        // In the first pass, index 0 of ThemeAttrs.attrs feeds the title and index 1 the subtitle.
        // A missing attribute gives null, which leaves that text empty.
        val attrTypedArray =
            context.obtainStyledAttributes(attrs, ThemeAttrs.attrs)
        try {
            val text: kotlin.String? = attrTypedArray.getString(0)
            val descr: kotlin.String? = attrTypedArray.getString(1)
            setTextDescription(text)
            setTextImage(descr)

        } finally {
            // Because recycle sits in finally, the TypedArray is returned even if one of the
            // setters throws.
            attrTypedArray.recycle()
        }
        // ThemeAttrs holds the original build's attr ids, which this build's aapt can't give (its
        // attrs are type 1, not 4): the layouts give the same two texts under their names.
        context.obtainStyledAttributes(attrs, R.styleable.CardCheckBoxView).apply {
            // This pass runs after the first, so a cardTitle or cardSubtitle given in XML wins. A
            // null here is skipped and leaves the first pass's text in place.
            getString(R.styleable.CardCheckBoxView_cardTitle)?.let { setTextDescription(it) }
            getString(R.styleable.CardCheckBoxView_cardSubtitle)?.let { setTextImage(it) }
            recycle()
        }

        // The card is its own click listener. Replacing it through setOnClickListener elsewhere
        // would stop both the toggle and the callback.
        setOnClickListener(this)
    }

    /**
     * These two fields are declared after init, so they receive their initial null and false only
     * after the init block has run. Anything init wrote to them would be overwritten.
     */
    private var checkedStateListener: BooleanCallback? = null

    private var checked: Boolean = false

    fun setTextDescription(@androidx.annotation.StringRes resId: Int) {
        binding.titleText.setText(resId)
    }

    /**
     * Both setTextImage overloads set the subtitle text, not an image.
     */
    fun setTextImage(@androidx.annotation.StringRes resId: Int) {
        binding.subtitleText.setText(resId)
    }


    fun setTextDescription(str: kotlin.String?) {
        binding.titleText.text = str
    }

    fun setTextImage(str: kotlin.String?) {
        binding.subtitleText.text = str
    }

    fun setCheckedStateListener(listener: BooleanCallback) {
        this.checkedStateListener = listener
        // Layouts that several onboarding variants share hold every variant's cards hidden: a card
        // shows once its screen listens on it.
        visibility = View.VISIBLE
    }

    /** The checked state under the property name the onboarding F screens use; set like setChecked. */
    var isChecked: Boolean
        get() = checked
        /**
         * Without the JvmName, this setter would compile to setChecked(boolean) and clash with the
         * setChecked function below.
         */
        @JvmName("setCheckedState") set(value) = setChecked(value)

    /**
     * Only the background and the title colour change. Checked gives a violet background with a
     * white title, and unchecked gives a white background with a black title. The subtitle colour
     * is never touched.
     */
    fun setChecked(checked: Boolean) {
        // update the background
        if (checked) {
            binding.rootView.setBackgroundColor(context.getColor(R.color.violet))
            binding.titleText.setTextColor(context.getColor(R.color.white))
        } else {
            binding.rootView.setBackgroundColor(context.getColor(R.color.white))
            binding.titleText.setTextColor(context.getColor(R.color.black))
        }
        this.checked = checked
    }

    /**
     * The state is toggled first and then reported. For example, an unchecked card turns violet
     * and the listener receives true. With no listener set, the state still flips.
     */
    override fun onClick(v: View) {
        setChecked(!checked)
        checkedStateListener?.onChecked(checked)
    }
}
