/*
 * Lists diagnoses as collapsible rows, each with a capitalised name, a shared label, a description
 * and an optional remote image loaded with Glide. The strings object is fetched from the app
 * container once, on first use. Expansion state lives in a local flag captured by the row's click
 * listener, so every bind starts the row collapsed. The private expand and collapse helpers keep
 * the arrow and the wrapper in step.
 */
package app.ui.adapter

import analysis.DiagnoseModel
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.store.AppContainer
import app.ui.binding.DiagnoseItemBinding
import helpers.collapse
import helpers.expand
import helpers.hide
import helpers.rotateArrowDown
import helpers.rotateArrowUp
import helpers.show
import com.bumptech.glide.Glide

class DiagnoseAdapter(private val diagnoses: List<DiagnoseModel>?) :
    RecyclerView.Adapter<DiagnoseAdapter.DiagnoseViewHolder>() {

    private val strings by lazy { AppContainer.instance.strings() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiagnoseViewHolder {
        return DiagnoseViewHolder(binding = DiagnoseItemBinding.inflate(
            LayoutInflater.from(parent.context),parent, false))
    }

    override fun onBindViewHolder(holder: DiagnoseViewHolder, position: Int) = holder.bind(diagnoses?.get(position))

    /**
     * A null list yields zero rows rather than an error.
     */
    override fun getItemCount(): Int = diagnoses?.size ?: 0

    /**
     * Both overrides return the base adapter's values, so there are no stable ids and only one
     * view type.
     */
    override fun getItemId(position: Int): Long = super.getItemId(position)

    override fun getItemViewType(position: Int): Int = super.getItemViewType(position)

    inner class DiagnoseViewHolder(private val binding: DiagnoseItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(diagnose: DiagnoseModel?) = with(binding) {
            var isExpanded = false
            // For example "mild" becomes "Mild"; toString on a null name gives the text "null", so
            // a null model still shows a name.
            diagnoseNameTv.text = diagnose?.name.toString().replaceFirstChar { it.uppercase() }
            diagnoseLabelTv.text = strings.diagnosisLabel
            diagnoseDescriptionTv.text = diagnose?.description
            // A recycled row drops the previous diagnosis's picture first.
            Glide.with(root).clear(diagnoseImageIv)
            // The image stays hidden unless the URL is non-null and non-empty, and only then is it
            // loaded and shown.
            diagnoseImageIv.hide()
            diagnose?.imageUrl?.let {
                if (it.isNotEmpty()) {
                    Glide.with(root).load(it).into(diagnoseImageIv)
                    diagnoseImageIv.show()
                }
            }

            // Collapsing on bind keeps the wrapper consistent with isExpanded, which starts false.
            diagnoseWrapper.collapse()
            container.setOnClickListener {
                isExpanded = !isExpanded
                // The flag is toggled before the branch is chosen, so the first tap expands and
                // the second collapses.
                if (isExpanded) expand() else collapse()
            }
        }

        private fun expand() {
            binding.diagnoseArrowIv.rotateArrowDown()
            binding.diagnoseWrapper.expand()
        }

        private fun collapse() {
            binding.diagnoseArrowIv.rotateArrowUp()
            binding.diagnoseWrapper.collapse()
        }
    }
}
