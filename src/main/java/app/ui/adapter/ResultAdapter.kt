/*
 * Shows paged posture score results, with rows diffed by id so that page loads and refreshes
 * update only the rows that changed. Each bound row shows the category or a fallback text, the
 * formatted date, a numbered title, the health score and its change from the previous score,
 * coloured by pickColor. A tap on the row passes the whole item to onClickItem, while the delete
 * icon passes only the item's id to onDeleteItem.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.health.model.PostureScoreResponseModel
import app.store.AppContainer
import app.store.DateFormatUtil
import app.ui.binding.ItemPostureScoreBinding
import helpers.getContextColor
import com.selsazo.ipa.R

class ResultAdapter(
    private val onClickItem: (PostureScoreResponseModel) -> Unit,
    private val onDeleteItem: (Int) -> Unit
) : PagingDataAdapter<PostureScoreResponseModel, ResultAdapter.ResultViewHolder>(ResultDiffCallback) {
    val strings by lazy { AppContainer.instance.strings() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder = ResultViewHolder(
        ItemPostureScoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        // getItem can return null for a placeholder that is not loaded yet, and such a row is left
        // unbound.
        getItem(position)?.let { holder.bind(it) }
    }

    // Green for an improvement, red for a decline, grey otherwise
    private fun pickColor(context: Context, diff: Int): Int {
        // A diff of 1 or more gives the success colour, any negative value gives the error colour,
        // and exactly 0 keeps the grey default; for example 3 gives success, 0 grey and -2 error.
        var color = context.getContextColor(R.color.primary_grey)
        if (diff >= 1)
            color = context.getContextColor(R.color.success_color)
        else if (diff < 0)
            color = context.getContextColor(R.color.error_color)
        return color
    }

    inner class ResultViewHolder(private val binding: ItemPostureScoreBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PostureScoreResponseModel) = with(binding) {
            categoryTv.text = item.category ?: strings.postureScoresAdapterNoCategory
            dateTv.text = DateFormatUtil.formatDateTime(item.createdAt)
            // A missing name leaves only the number, so numeration 7 with a null name gives "#7 ".
            titleTv.text = "#" + item.numeration + " " + (item.name ?: "")
            descriptionTv.text = strings.postureScoresAdapterDescription
            healthScoreTv.text = item.healthScore + strings.percentage
            val diff = item.previousHealthScoreDiff
            // The diff is shown as it is with the percent text appended, while its integer value
            // picks the colour.
            previousHealthScoreDiffTv.text = "$diff${strings.percentage}"
            val context = root.context
            previousHealthScoreDiffTv.setTextColor(pickColor(context, diff.toInt()))
            // Delete reports the item's id, not its adapter position.
            deleteIv.setOnClickListener { onDeleteItem(item.id) }
            root.setOnClickListener { onClickItem(item) }
        }
    }

    /**
     * Rows are matched by id across page loads and refreshes, and rebound when any field changed.
     */
    object ResultDiffCallback : DiffUtil.ItemCallback<PostureScoreResponseModel>() {
        override fun areItemsTheSame(
            oldItem: PostureScoreResponseModel, newItem: PostureScoreResponseModel
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: PostureScoreResponseModel, newItem: PostureScoreResponseModel
        ): Boolean = oldItem == newItem
    }
}
