/*
 * Shows a list of categories in which each ordinary row expands into a nested disease list, while
 * the category with id MEDICALLY_NA appears as a single checkbox. The adapter and its two holders
 * share the mutable expanded and selected flags of the models plus two row indexes, so that
 * opening one row closes the one opened before. Disease clicks come back through
 * recalculateCounter, which keeps the checkbox choice and the other disease choices apart, redraws
 * the changed rows and then calls checkSubmitActive.
 */
package app.categories

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import app.profile.model.CategoryModel
import app.ui.binding.CategoryItemBinding
import app.ui.binding.CategoryNaItemBinding
import helpers.collapse
import helpers.expand
import helpers.getContextDrawable
import helpers.hide
import helpers.rotateArrowDown
import helpers.rotateArrowUp
import helpers.setVisibleIf
import com.selsazo.ipa.R

// Id of the category and disease that is shown as a single checkbox item
internal const val MEDICALLY_NA = 57

class CategoryAdapter(
    val categoryList: List<CategoryModel?>,
    private val checkSubmitActive: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val categories get() = categoryList

    /**
     * selectedIndex holds the row last opened by a click. expandedIndex takes that value when
     * another row opens, so the old row can be closed and redrawn. Both go back to NO_POSITION
     * when the open row is closed by its own click.
     */
    private var selectedIndex: Int = RecyclerView.NO_POSITION
    private var expandedIndex: Int = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = if (viewType == MEDICALLY_NA) CheckboxViewHolder(
        CategoryNaItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) else CategoryViewHolder(
        CategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val category = categoryList[position]
        if (holder is CategoryViewHolder) holder.bind(category)
        else if (holder is CheckboxViewHolder) holder.bind(category)
    }

    override fun getItemCount(): Int = categoryList.size

    override fun getItemId(position: Int): Long = super.getItemId(position)

    /**
     * The category id is used as the view type, so onCreateViewHolder builds the checkbox layout
     * only for id MEDICALLY_NA. Any other id, for example 12, gets a CategoryViewHolder.
     */
    override fun getItemViewType(position: Int): Int = categoryList[position]?.id!!

    /**
     * If the category at this position is MEDICALLY_NA and its first disease is now selected, each
     * other selected disease in every category is cleared and each expanded category is closed.
     * Otherwise the MEDICALLY_NA disease is unselected in every category that has it selected, so
     * the two kinds of choice are not left on together.
     */
    private fun recalculateCounter(position: Int) {
        notifyItemChanged(position)
        categoryList[position].run {
            if (this?.id == MEDICALLY_NA) categoryList[position]
                ?.diseases
                ?.get(0)
                ?.selected
                ?.let {
                    if (it) categoryList.forEachIndexed { index, category ->
                        category?.diseases?.forEach { disease ->
                            if (disease != null && disease.id != MEDICALLY_NA && disease.selected == true) {
                                disease.selected = false
                                notifyItemChanged(index)
                            }
                        }
                        if (category != null && category.expanded) {
                            category.expanded = false
                            notifyItemChanged(index)
                        }
                    }
                }
                ?: Unit
            else categoryList.forEachIndexed { index, category ->
                category?.diseases
                    ?.find { it != null && it.id == MEDICALLY_NA && it.selected == true }
                    ?.let { disease ->
                        disease.selected = false
                        notifyItemChanged(index)
                        // This leaves only the lambda for the current category, and the loop
                        // carries on with the next index.
                        return@forEachIndexed
                    }
                    ?: Unit
            }
        }
        checkSubmitActive()
    }

    /**
     * Stores the number of selected diseases on the model, which bind then shows in the counter.
     * For example, three diseases with two selected give selectedDiseases = 2.
     */
    private fun updateCounter(position: Int) {
        categoryList[position]?.let { category ->
            category.selectedDiseases =
                categoryList[position]?.diseases?.count { it?.selected == true } ?: 0
        }
    }

    inner class CategoryViewHolder(
        private val binding: CategoryItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private var subAdapter: DiseaseAdapter? = null

        fun bind(category: CategoryModel?) {
            binding.naItem.root.hide()
            // A new DiseaseAdapter is created on each bind, with recalculateCounter as its
            // callback. This way a recycled holder does not keep the disease list of the row it
            // showed before.
            subAdapter = DiseaseAdapter(::recalculateCounter)
            binding.diseaseList.adapter = subAdapter
            if (category?.expanded == false) collapse()
            updateBackground(category?.expanded == true)
            binding.root.setOnClickListener {
                if (category?.expanded == true) {
                    expandedIndex = RecyclerView.NO_POSITION
                    selectedIndex = RecyclerView.NO_POSITION
                    collapse()
                } else {
                    // When a row opens, the row that was open before, if any, is redrawn and its
                    // model is marked as not expanded, so at most one category stays open.
                    expandedIndex = selectedIndex
                    if (expandedIndex != RecyclerView.NO_POSITION) {
                        notifyItemChanged(expandedIndex)
                        categoryList[expandedIndex]?.expanded = false
                    }
                    selectedIndex = bindingAdapterPosition
                    expand()
                }
                category?.expanded = category?.expanded?.not() ?: false
                updateBackground(category?.expanded == true)
            }
            subAdapter?.update(category?.diseases, bindingAdapterPosition)
            // The counter is recomputed on every bind, so the redraws requested by
            // recalculateCounter show the new count.
            updateCounter(bindingAdapterPosition)
            binding.category.text = category?.category
            with(binding.counter) {
                text = category?.selectedDiseases.toString()
                // The counter is visible only when at least one disease is selected.
                setVisibleIf(condition = category?.selectedDiseases!! > 0)
            }
        }

        private fun updateBackground(isExpanded: Boolean) {
            binding.categoryWrapper.background =
                getContextDrawable(
                    binding.root.context,
                    if (isExpanded) R.drawable.category_active_background
                    else R.drawable.category_inactive_background
                )
        }

        private fun collapse() {
            binding.arrow.rotateArrowUp()
            binding.diseaseWrapper.collapse()
        }

        private fun expand() {
            binding.arrow.rotateArrowDown()
            binding.diseaseWrapper.expand()
        }
    }

    inner class CheckboxViewHolder(
        private val binding: CategoryNaItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(category: CategoryModel?) {
            category?.diseases?.get(0)
                .let { disease ->
                    with(binding.checkbox) {
                        isChecked = disease?.selected == true
                        setOnClickListener {
                            // The click has already toggled isChecked, so the first disease takes
                            // the new state before recalculateCounter clears the choices that
                            // conflict with it.
                            disease?.selected = isChecked
                            recalculateCounter(position = bindingAdapterPosition)
                        }
                    }
                    with(binding.title) {
                        text = category?.category
                        // Selected rows use the white paragraph style, and unselected rows use the
                        // plain one.
                        setTextAppearance(
                            if (disease?.selected == true) R.style.ParagraphWhite
                            else R.style.Paragraph
                        )
                    }
                }
        }
    }
}
