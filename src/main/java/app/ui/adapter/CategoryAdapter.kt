/*
 * Shows a list of analysis categories, one row per entry, and reports the tapped entry through the
 * callback given to the constructor. onCreateViewHolder inflates a row binding, onBindViewHolder
 * hands the category at that position to the holder, and the holder sets the name, the optional
 * plus icon and the click handler.
 */
package app.ui.adapter

import com.selsazo.ipa.posture.model.response.results.AnalysisCategoryModel
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AnalysisCategoryItemBinding
import helpers.getContextDrawable
import com.selsazo.ipa.R

class CategoryAdapter(
    private val categories: List<AnalysisCategoryModel>?,
    private val onCategorySelect: (AnalysisCategoryModel?) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            binding = AnalysisCategoryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: CategoryViewHolder,
        position: Int
    ) {
        holder.bind(categories?.get(position))
    }

    /**
     * The list must be non-null by the time the RecyclerView asks for a count, since the !! throws
     * on null.
     */
    override fun getItemCount(): Int = categories!!.size

    inner class CategoryViewHolder(
        private val binding: AnalysisCategoryItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(category: AnalysisCategoryModel?) = with(binding) {
            // The name and icon are set on every bind, and passing null drawables for other
            // entries clears any icon that a recycled row still shows.
            name.text = category?.name
            // The entry with id -1 is the "add category" item and gets a plus icon
            name.setCompoundDrawablesWithIntrinsicBounds(
                if (category?.id == -1)
                    root.context.getContextDrawable(R.drawable.ic_plus_circle)
                else null, null, null, null
            )
            // The listener is replaced on each bind, so a recycled row reports its current
            // category, which may be null.
            root.setOnClickListener {
                onCategorySelect(category)
            }
        }
    }
}
