/*
 * Applies the regular font to an edit text after its next layout pass, then stops listening.
 */
package com.selsazo.ipa.util.custom.customInput

import android.view.View
import android.widget.EditText
import androidx.core.content.res.ResourcesCompat
import com.selsazo.ipa.R

class TypefaceLayoutListener(private val editText: EditText) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removed first so the font is set on one layout change only.
        v.removeOnLayoutChangeListener(this)
        (v as EditText).typeface = ResourcesCompat.getFont(editText.context, R.font.regular)
    }
}
