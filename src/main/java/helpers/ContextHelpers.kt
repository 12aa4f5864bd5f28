/*
 * Color and drawable lookups through ContextCompat, offered as Context and Fragment extensions and
 * as plain functions that take the receiver as an argument. The toast helper builds a new toast on
 * the given activity, does not use its receiver, and prints a null message as "null".
 */
package helpers

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Context.getContextColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/**
 * The extension and this function compile to the same JVM signature, so a separate JVM name keeps
 * them apart; the other plain variants do the same.
 */
@JvmName("getContextColorOf")
fun getContextColor(context: Context, @ColorRes id: Int): Int = context.getContextColor(id)

fun Context.getContextDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

@JvmName("getContextDrawableOf")
fun getContextDrawable(context: Context, @DrawableRes id: Int): Drawable? = context.getContextDrawable(id)

/**
 * requireContext throws if the fragment is not attached, and so do the other Fragment helpers.
 */
fun Fragment.getFragmentColor(@ColorRes id: Int): Int = requireContext().getContextColor(id)

fun Fragment.getFragmentDrawable(@DrawableRes id: Int): Drawable? = requireContext().getContextDrawable(id)

/**
 * Gives the same result as getFragmentDrawable.
 */
fun Fragment.getCompatDrawable(@DrawableRes id: Int): Drawable? = getFragmentDrawable(id)

@JvmName("getFragmentDrawableOf")
fun getFragmentDrawable(fragment: Fragment, @DrawableRes drawableResId: Int): Drawable? =
    fragment.getFragmentDrawable(drawableResId)

/** Shows [message] as a plain text toast, long when [long] is true. */
fun Toast.showCustomToast(message: Any?, activity: Activity, long: Boolean = false) =
    Toast.makeText(activity, message.toString(), if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
