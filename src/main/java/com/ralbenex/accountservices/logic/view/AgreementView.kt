/*
 * Shows agreement text with two tappable terms and a checkbox-style left icon, and passes taps on
 * to an AgreementViewListener. At construction, styled attributes give a target size for each
 * side, which is applied to the drawables declared in the layout, and the text is built with two
 * link spans. A tap on a span calls the matching listener method; a tap elsewhere flips the
 * checked state, swaps the left icon and reports the new state. The checked and unchecked icons
 * come through the listener on demand, so the listener must be set before setChecked can show an
 * icon.
 */
package com.ralbenex.accountservices.logic.view

import agreement.AgreementViewListener
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.ralbenex.accountservices.logic.R
import phone.LinkSpan
import res.ResourceHelper

class AgreementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Filled lazily by loadDrawables from the listener's resource ids; both stay null while no
     * listener is set.
     */
    private var checkedDrawable: Drawable? = null
    private var uncheckedDrawable: Drawable? = null
    private var checked = false

    private var listener: AgreementViewListener? = null

    /**
     * Target pixel sizes for each compound drawable side, read from styled attributes; 0 means
     * unset, and setDrawableBounds then derives it from the other size.
     */
    private var leftWidth = 0
    private var leftHeight = 0
    private var topWidth = 0
    private var topHeight = 0
    private var rightWidth = 0
    private var rightHeight = 0
    private var bottomWidth = 0
    private var bottomHeight = 0

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.AccountAgreementView)

        leftWidth = ta.getDimensionPixelOffset(R.styleable.AccountAgreementView_account_av_leftWidth, 0)
        leftHeight = ta.getDimensionPixelOffset(R.styleable.AccountAgreementView_account_av_leftHeight, 0)

        topWidth = ta.getDimensionPixelOffset(R.styleable.AccountAgreementView_account_av_topWidth, 0)
        topHeight = ta.getDimensionPixelOffset(R.styleable.AccountAgreementView_account_av_topHeight, 0)

        rightWidth = ta.getDimensionPixelOffset(R.styleable.AccountAgreementView_account_av_rightWidth, 0)
        rightHeight = ta.getDimensionPixelOffset(R.styleable.AccountAgreementView_account_av_rightHeight, 0)

        bottomWidth = ta.getDimensionPixelOffset(R.styleable.AccountAgreementView_account_av_bottomWidth, 0)
        bottomHeight = ta.getDimensionPixelOffset(R.styleable.AccountAgreementView_account_av_bottomHeight, 0)

        // compoundDrawables is ordered left, top, right, bottom, so the index picks the matching
        // size pair; absent sides are null and skipped.
        compoundDrawables.forEachIndexed { index, drawable ->
            when (index) {
                0 -> setDrawableBounds(drawable, leftWidth, leftHeight)
                1 -> setDrawableBounds(drawable, topWidth, topHeight)
                2 -> setDrawableBounds(drawable, rightWidth, rightHeight)
                3 -> setDrawableBounds(drawable, bottomWidth, bottomHeight)
            }
        }
        // Must come after every attribute read, because a recycled TypedArray cannot be read
        // again.
        ta.recycle()

        setupSpannableText()
    }


    private fun onFirstLinkClick(view: View) {
        listener?.onFirstLinkClick()
    }

    private fun onSecondLinkClick(view: View) {
        listener?.onSecondLinkClick()
    }

    private fun onCheckClick(view: View) {
        // The state flips first so the listener receives the new value.
        setChecked(!checked)
        listener?.onCheckedChanged(checked)
    }

    // A zero width or height is derived from the other one using the intrinsic aspect ratio
    private fun setDrawableBounds(drawable: Drawable?, width: Int, height: Int) {
        if (drawable == null) return
        // Example: a 20x10 intrinsic icon gives rate 0.5; width 0 and height 40 yield right = 40 /
        // 0.5 = 80, while width 30 and height 0 yield bottom = 30 * 0.5 = 15.
        val rate = drawable.intrinsicHeight * 1.0 / drawable.intrinsicWidth
        drawable.setBounds(0, 0, width, height)
        val bounds = drawable.bounds
        val flag1 = bounds.right != 0
        val flag2 = bounds.bottom != 0
        // When both sizes are 0 nothing is derived and the bounds stay empty; when both are set
        // they are used as given.
        if (flag1 || flag2) {
            if (bounds.right == 0) {
                bounds.right = (bounds.bottom / rate).toInt()
                drawable.bounds = bounds
            }
            if (bounds.bottom == 0) {
                bounds.bottom = (bounds.right * rate).toInt()
                drawable.bounds = bounds
            }
        }
    }

    fun setAgreementViewListener(listener: AgreementViewListener) {
        this.listener = listener
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
        // Loading runs only while an icon is missing, so once both are cached, later calls reuse
        // them.
        if (checkedDrawable == null || uncheckedDrawable == null) {
            loadDrawables()
        }
        val drawable = if (checked) checkedDrawable else uncheckedDrawable
        drawable?.let {
            // This resets the left icon to its intrinsic size, dropping the attribute-based size
            // from init, and clears the other three sides.
            setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
        }
    }

    private fun setupSpannableText() {
        val text = context.getString(R.string.account_agreement_view_text)
        val text1 = context.getString(R.string.agreement_user_terms)
        val text2 = context.getString(R.string.agreement_privacy_policy)

        val spannableString = SpannableString(text)
        val linkSpan1 = LinkSpan(R.color.account_link) { onFirstLinkClick(it) }
        val linkSpan2 = LinkSpan(R.color.account_link) { onSecondLinkClick(it) }

        // indexOf finds the first occurrence of each term; the full string must contain both
        // terms, since a missing one gives -1 and an invalid span range.
        spannableString.setSpan(
            linkSpan1,
            text.indexOf(text1),
            text.indexOf(text1) + text1.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            linkSpan2,
            text.indexOf(text2),
            text.indexOf(text2) + text2.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        movementMethod = LinkMovementMethod.getInstance()
        this.text = spannableString

        // A tap on a span leaves a selection over it; a tap elsewhere clears the selection.
        setOnClickListener { if (selectionStart == -1 && selectionEnd == -1) onCheckClick(it) }
    }

    private fun loadDrawables() {
        listener?.let { listener ->
            this.uncheckedDrawable = ResourceHelper.getDrawable(context, listener.uncheckedResId())
            this.checkedDrawable = ResourceHelper.getDrawable(context, listener.checkedResId())
        }
    }
}
