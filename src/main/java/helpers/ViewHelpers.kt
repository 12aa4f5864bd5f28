/*
 * Extension helpers for Android views. They cover visibility toggles, dp-to-pixel conversion by
 * the system display density, keyboard hiding, recursive enabling and disabling, rounded clipping,
 * underlined text, input-type presets, arrow rotation and height animation. setVisibleIf and
 * setGoneIf go through show and hide, so they never produce INVISIBLE. All four expand and
 * collapse entry points lead into the private animateHeight, which shows the view first, drives
 * layoutParams.height frame by frame and fixes the final height in one closing step. The arrow
 * helpers all go through rotateTo. The JvmName annotations keep the top-level and extension forms
 * from clashing on the JVM.
 */
package helpers

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Outline
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.animation.doOnEnd
import androidx.core.view.children
import androidx.core.view.isVisible

fun View.show() { visibility = View.VISIBLE }

fun View.hide() { visibility = View.GONE }

fun View.invisible() { visibility = View.INVISIBLE }

fun View.visible() = show()

fun View.setVisibleIf(condition: Boolean) = if (condition) show() else hide()

fun View.setGoneIf(condition: Boolean) = setVisibleIf(!condition)

/**
 * Uses the system Resources, not the view's, so the density is the device's; for example 8f at
 * density 2.75 gives 22f.
 */
fun Float.dpToPx(): Float = this * Resources.getSystem().displayMetrics.density

/**
 * Truncates toward zero after converting: 3 at density 2.75 gives 8.25, then 8.
 */
fun Int.dpToPxInt(): Int = toFloat().dpToPx().toInt()

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(view: View) = view.hideKeyboard()

/** Disables every view below this group, nested ones included. */
fun ViewGroup.disableChildren() {
    // Recursion goes depth-first through nested groups; the group itself keeps its own enabled
    // state.
    children.forEach {
        it.isEnabled = false
        (it as? ViewGroup)?.disableChildren()
    }
}

/** Enables every view below this group again, nested ones included. */
fun ViewGroup.enableChildren() {
    children.forEach {
        it.isEnabled = true
        (it as? ViewGroup)?.enableChildren()
    }
}

/** Clips the view (and its background) to a rectangle with rounded corners. */
fun View.setRoundedCorners(radius: Float) {
    // The outline reads the view's width and height each time it is requested, so it follows later
    // size changes.
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) =
            outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
    // Without clipToOutline the outline only shapes shadows; with it, drawing is cut to the
    // rounded rectangle.
    clipToOutline = true
}

fun TextView.setUnderlinedText(text: String) {
    // The span runs from 0 to the full length; exclusive ends mean text inserted at either edge is
    // not underlined.
    this.text = SpannableString(text).apply { setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
}

/**
 * Each constant combines platform input-type flags with or; the name matches
 * android.text.InputType, hence the fully qualified references.
 */
enum class InputType(val type: Int) {
    EMAIL(android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS),
    PASSWORD(android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD),
    TEXT(android.text.InputType.TYPE_CLASS_TEXT)
}

fun EditText.setInputType(type: InputType) { inputType = type.type }

// Arrows: 0° is the drawn orientation (the state rows start in), 180° the flipped one.
private fun View.rotateTo(degrees: Float, animate: Boolean) {
    // The animated path uses the view's property animator with its default duration; the other
    // sets the rotation at once.
    if (animate) animate().rotation(degrees) else rotation = degrees
}

fun View.rotateArrowUp() = rotateTo(0f, true)

fun rotateArrowUp(view: View, animate: Boolean) = view.rotateTo(0f, animate)

fun View.rotateArrowDown() = rotateTo(180f, true)

fun View.rotateUp() = rotateArrowUp()

fun View.rotateDown() = rotateArrowDown()

@JvmName("rotateArrowDownOf")
fun rotateArrowDown(view: View) = view.rotateArrowDown()

/** Shows the view and animates its height to [to] px; at the end sets [endHeight], and hides it when [to] is 0. */
private fun View.animateHeight(to: Int, animate: Boolean, endHeight: Int = to) {
    // A view that is not visible counts as height 0, so an expand starts from nothing instead of
    // from a stale height.
    val from = if (isVisible) height else 0
    val end = {
        layoutParams.height = endHeight
        requestLayout()
        if (to == 0) hide()
    }
    // Shown before animating, so a collapse also runs visibly and is hidden only in the closing
    // step.
    show()
    // Without animation the final height and the hiding are applied immediately.
    if (!animate) return end()
    ValueAnimator.ofInt(from, to).apply {
        // Each frame writes the animated height and requests layout, so the parent re-lays out
        // around it.
        addUpdateListener { layoutParams.height = it.animatedValue as Int; requestLayout() }
        doOnEnd { end() }
        start()
    }
}

/**
 * The target is truncated, e.g. 120.9f becomes 120 px, and that fixed height stays after the
 * animation.
 */
fun expand(view: View, targetHeight: Float) = view.animateHeight(targetHeight.toInt(), true)

fun collapse(view: View, animate: Boolean = true) = view.animateHeight(0, animate)

/** Expands to the height the content needs, then leaves the height as wrap_content. */
fun View.expand() {
    // Measures at the parent's exact width with unconstrained height, so measuredHeight is the
    // full content height; the parent must be a View.
    measure(View.MeasureSpec.makeMeasureSpec((parent as View).width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
    // Animates to the measured height, then switches to wrap_content so later content changes
    // resize the view.
    animateHeight(measuredHeight, true, ViewGroup.LayoutParams.WRAP_CONTENT)
}

fun View.collapse() = collapse(this)
