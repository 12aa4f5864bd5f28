/*
 * A FrameLayout that inflates the medical-history row into itself when constructed and exposes
 * only the row's title text.
 */
package customview

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.ItemMedicalHistoryBinding

/** One medical-history entry on the profile screen (layout item_medical_history). */
class OptionRow(context: Context) : FrameLayout(context) {
    private val binding = ItemMedicalHistoryBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTitle(title: String) {
        binding.title.text = title
    }
}
