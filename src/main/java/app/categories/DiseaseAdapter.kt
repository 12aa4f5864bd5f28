/*
 * Binds a nullable list of diseases to checkbox rows. A tap writes the checkbox state straight
 * into the shared DiseaseModel objects, so the caller's list changes in place. onChanged then
 * receives the category position that the last update() set.
 */
package app.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.profile.model.DiseaseModel
import app.ui.binding.DiseaseItemBinding

/**
 * The diseases of one category as checkbox rows (layout item_disease). A tap toggles the disease's
 * selection and reports the category's position to onChanged.
 */
class DiseaseAdapter(
    private val onChanged: (categoryPosition: Int) -> Unit
) : RecyclerView.Adapter<DiseaseAdapter.DiseaseViewHolder>() {

    /**
     * Null entries are allowed: they bind as untitled, unchecked rows, and a tap on one only fires
     * onChanged.
     */
    private var diseases: List<DiseaseModel?> = emptyList()
    /**
     * Stays NO_POSITION until update() is called, and onChanged would pass that value on.
     */
    private var categoryPosition = RecyclerView.NO_POSITION

    fun update(diseases: List<DiseaseModel?>?, categoryPosition: Int) {
        this.diseases = diseases ?: emptyList()
        this.categoryPosition = categoryPosition
        // Every row is redrawn, because neither the list nor the position is compared with the old
        // one.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DiseaseViewHolder(DiseaseItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: DiseaseViewHolder, position: Int) = holder.bind(diseases[position])

    override fun getItemCount() = diseases.size

    inner class DiseaseViewHolder(private val binding: DiseaseItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(disease: DiseaseModel?) {
            binding.titleTv.text = disease?.disease
            binding.checkBox.isChecked = disease?.selected == true
            // This is a click listener rather than a check-change listener, so setting isChecked
            // during bind never writes back into the model.
            binding.checkBox.setOnClickListener {
                disease?.selected = binding.checkBox.isChecked
                // categoryPosition is read at click time, so it follows the latest update() call.
                onChanged(categoryPosition)
            }
        }
    }
}
