/*
 * Shows a fixed guide to the four posture score levels, excellent, good, fair and bad, each with a
 * title, a description and an illustration. The list is built once per adapter from the lazily
 * fetched strings, in that order, and is never modified, so the count is always four. Binding
 * fills a row from the entry at its position and hides the divider on the final row only.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.store.AppContainer
import app.ui.binding.InterpretationItemBinding
import helpers.getContextDrawable
import helpers.setGoneIf
import com.selsazo.ipa.R
import interpretation.InterpretationModel

class ScoreAdapter : RecyclerView.Adapter<ScoreAdapter.ScoreViewHolder>() {
    /**
     * Fetched from the app container when the scores list below is built, which happens during
     * construction.
     */
    private val strings by lazy { AppContainer.instance.strings() }

    /**
     * This list is built during construction and reads strings. So strings must stay
     * declared above this property. Delegates are initialised in declaration order, and it would
     * otherwise still be unset here.
     */
    private val scores: MutableList<InterpretationModel> = mutableListOf(
        InterpretationModel(
            title = strings.postureResultsExcellentTitle,
            description = strings.postureResultsExcellentDescription,
            iconRes = R.drawable.ic_illustration_excellent_score
        ),
        InterpretationModel(
            title = strings.postureResultsGoodTitle,
            description = strings.postureResultsGoodDescription,
            iconRes = R.drawable.ic_illustration_good_score
        ),
        InterpretationModel(
            title = strings.postureResultsFairTitle,
            description = strings.postureResultsFairDescription,
            iconRes = R.drawable.ic_illustration_fair_score
        ),
        InterpretationModel(
            title = strings.postureResultsBadTitle,
            description = strings.postureResultsBadDescription,
            iconRes = R.drawable.ic_illustration_bad_score
        )
    )

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ScoreViewHolder {
        return ScoreViewHolder(
            binding = InterpretationItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        )
    }

    /**
     * The position indexes the fixed list directly, so the model passed here is never null even
     * though bindScore accepts null.
     */
    override fun onBindViewHolder(holder: ScoreViewHolder, position: Int) = holder.bindScore(model = scores[position])

    override fun getItemCount(): Int = scores.size

    /**
     * Base values are returned, so there are no stable ids and only one view type.
     */
    override fun getItemId(position: Int): Long = super.getItemId(position)

    override fun getItemViewType(position: Int): Int = super.getItemViewType(position)

    inner class ScoreViewHolder(private val binding: InterpretationItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Fills the row from the model and uses bindingAdapterPosition for the divider: with four
        // entries, position 3 gives 3 + 1 == 4 and only that row hides it, while positions 0 to 2
        // keep it.
        fun bindScore(model: InterpretationModel?) = with(binding) {
            // A null model or a null icon gives a null drawable, which clears the image.
            interpretationIllustration.setImageDrawable(
                model?.iconRes?.let { root.context.getContextDrawable(it) }
            )
            interpretationTitle.text = model?.title
            interpretationDescription.text = model?.description
            // The last item has no divider below it
            divider.setGoneIf(bindingAdapterPosition + 1 == scores.size)
        }

    }

}
