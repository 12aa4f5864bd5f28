/*
 * Lists body parts as collapsible rows, each holding a nested list of that part's diagnoses.
 * Binding sets the title, gives the inner RecyclerView a fresh DiagnoseAdapter for the part's
 * diagnoses and starts the row collapsed. A captured local flag then toggles expansion on each
 * tap, and the arrow and the wrapper change together.
 */
package app.ui.adapter

import analysis.PartModel
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.store.AppContainer
import app.ui.binding.ItemPartBinding
import helpers.collapse
import helpers.expand
import helpers.rotateArrowDown
import helpers.rotateArrowUp

class PartAdapter(private val parts: List<PartModel>?) : RecyclerView.Adapter<PartAdapter.PartViewHolder>() {

    private val strings by lazy { AppContainer.instance.strings() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartViewHolder = PartViewHolder(
        binding = ItemPartBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    override fun onBindViewHolder(holder: PartViewHolder, position: Int) = holder.bind(parts?.get(position))

    /**
     * parts must be non-null when the count is requested, since !! throws on null.
     */
    override fun getItemCount(): Int = parts!!.size

    /**
     * Base values are returned, so there are no stable ids and only one view type.
     */
    override fun getItemId(position: Int): Long = super.getItemId(position)

    override fun getItemViewType(position: Int): Int = super.getItemViewType(position)

    inner class PartViewHolder(private val binding: ItemPartBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(part: PartModel?) = with(binding) {
            var isExpanded = false
            partTitleTv.text = part?.title

            // A new inner adapter is built on every bind, and a null diagnoses list gives it zero
            // rows.
            diagnoseRv.adapter = DiagnoseAdapter(diagnoses = part?.diagnoses)

            // Collapsing here matches isExpanded starting false, so a recycled row never opens
            // already expanded.
            partWrapper.collapse()
            partLayout.setOnClickListener {
                isExpanded = !isExpanded
                if (isExpanded) expand() else collapse()
            }
        }

        private fun expand() {
            binding.partArrowIv.rotateArrowDown()
            binding.partWrapper.expand()
        }

        private fun collapse() {
            binding.partArrowIv.rotateArrowUp()
            binding.partWrapper.collapse()
        }
    }
}
