package com.selsazo.ipa.posture.ui.custom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.selsazo.ipa.R
import app.ui.binding.CustomScoreSectionBinding
import helpers.setVisibleIf
import app.store.AppContainer

class CustomScoreSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {

        /**
         * Seven colors ordered by band; scoreColor only ever picks an index from 0 to 6.
         */
        private val scoreColors = listOf("#cd343c","#b54544","#9d554d","#856655","#6d775d","#558766","#3d986e")
    }

    val binding: CustomScoreSectionBinding = CustomScoreSectionBinding.inflate(LayoutInflater.from(context), this, true)

    internal val translateModel by lazy {
        AppContainer.localizedStrings()
    }

    // Maps a score onto the red-to-green palette; null or out-of-range scores use the first color.
    private fun scoreColor(score : Int?) : Int{
        // Bands are 15 points wide: a score of 47 falls in 46..60 and gets index 3. The first
        // matching branch wins, so 90 takes index 5.
        val colorIndex = when(score ?: -1){
            in 0..15 -> 0
            in 16..30 -> 1
            in 31..45 -> 2
            in 46..60 -> 3
            in 61..75 -> 4
            in 76..90 -> 5
            in 90..100 -> 6
            else -> 0
        }
        return Color.parseColor(scoreColors[colorIndex])
    }

    private fun scoreColorWithAlpha(score : Int?, alpha : Float) : Int{
        val color = scoreColor(score)
        // Alpha runs from 0 to 1 and is scaled to 0..255, so 0.8f gives 204.
        return Color.argb((alpha * 255).toInt(), Color.red(color), Color.green(color), Color.blue(color))
    }

    private fun formatDelta(current : Int?, previous : Int?) : String{
        val delta = current?.let { it - (previous ?: 0) }
        // Only positive deltas get a "+", because negatives already carry their sign: 70 vs 65
        // gives "+5", 60 vs 65 gives "-5", and equal scores give "0".
        return (if((delta ?: 0) > 0) "+" else "") + delta
    }

    fun setScore(title : String, score : Int?, previous : Int?){
        binding.title.setTextAppearance(R.style.ParagraphSmallWhite)
        binding.title.text = title
        binding.value.setTextAppearance(R.style.H3)
        binding.value.text = score?.let { "$it${translateModel.percentage}" } ?: ""
        // A null score shows no value and no change. Visibility is set on every call, but the text
        // only changes when previous is present, so a hidden view keeps its old text.
        binding.previousValue.setVisibleIf(previous != null && score != null)
        previous?.let{
            binding.previousValue.text = "${formatDelta(score, previous)}${translateModel.percentage}"
        }
        binding.container.setBackgroundColor(scoreColor(score))
    }

    /**
     * Unlike setScore, this keeps the current text styles and uses an 80% opaque background.
     */
    fun setValues(title : String, score : Int?, previous : Int?){
        binding.title.text = title
        binding.value.text = score?.let { "$it${translateModel.percentage}" } ?: ""
        binding.previousValue.setVisibleIf(previous != null && score != null)
        previous?.let{
            binding.previousValue.text = "${formatDelta(score, previous)}${translateModel.percentage}"
        }
        binding.container.setBackgroundColor(scoreColorWithAlpha(score, 0.8f))
    }
}
