/*
 * Builds a horizontal bar with a timer icon and four delay buttons, and tracks which delay is
 * chosen in each of two modes. The mode string decides which delay list fills the buttons.
 * setState stores the mode and rebuilds every child, and rebuildViews then restores the selection
 * remembered for that mode. Clicking a button runs setSelected, which retints the buttons and
 * records the index for the current mode. getTimerValue reads the delay in seconds at that index.
 */
package com.selsazo.ipa.posture.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.selsazo.ipa.R
import helpers.dpToPxInt
import helpers.getContextDrawable
import helpers.invisible
import helpers.show

class TimerSelectorBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This is the mode key. Only the two exact strings compared in bindTimerOption fill the
     * buttons with text.
     */
    private var state : String = "cameraStateManual"

    /**
     * Each mode keeps its own selection, so switching modes and back restores it. The manual
     * default of index 1 gives 5 seconds.
     */
    private var selectedManualIndex : Int = 1

    private var selectedAutoIndex : Int = 0

    private val manualDelays : List<Int> = listOf(0, 5, 10, 15)

    private val autoDelays : List<Int> = listOf(3, 6, 9)

    init{
        setPadding(4.dpToPxInt(), 4.dpToPxInt(), 4.dpToPxInt(), 4.dpToPxInt())
        background = context.getContextDrawable(R.drawable.camera_timer_background)
        // The weights add up to five: the icon and each of the four options take weight 1.
        weightSum = 5f
        rebuildViews()
    }

    private fun createOptionParams(continueWrapping : Boolean = false) : LinearLayout.LayoutParams{
        val height = if(continueWrapping) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 1f)
        layoutParams.marginStart = 2.dpToPxInt()
        layoutParams.marginEnd = 2.dpToPxInt()
        return layoutParams
    }

    private fun bindTimerOption(view : TextView, index : Int){
        if(state == "cameraStateManual"){
            view.text = "${manualDelays[index]}s"
            view.tag = index
            view.show()
        }
        else if(state == "cameraStateAuto"){
            // The auto list holds only three delays, so the fourth button gets no delay and is
            // hidden instead of bound.
            if(index != 3){
                view.text = "${autoDelays[index]}s"
                view.tag = index
                view.show()
            }
            else{
                view.invisible()
            }
        }
    }

    private fun rebuildViews(){
        removeAllViews()
        val icon = ImageView(context).apply {
            setImageDrawable(context.getContextDrawable(R.drawable.ic_timer))
            layoutParams = createOptionParams(true)
        }
        gravity = Gravity.CENTER
        addView(icon)

        repeat(4){ index ->
            val timerOption = TextView(context).apply {
                background = context.getContextDrawable(R.drawable.camera_timer_background)
                setTextAppearance(R.style.H7)
                gravity = Gravity.CENTER
                bindTimerOption(this, index)
                layoutParams = createOptionParams()
            }
            timerOption.setOnClickListener{
                setSelected(index)
            }
            addView(timerOption)
        }
        // Reapplies the stored index for the current mode. For example, the auto default 0 tints
        // the first option and keeps 3 seconds.
        setSelected(if(isAutoState()) selectedAutoIndex else selectedManualIndex)
    }


    // Child 0 is the timer icon, so option idx sits at child idx + 1.
    private fun setSelected(idx : Int){
        for(i in 1 until 5){
            val backgroundColorTint = if(i == (idx + 1)) R.color.camera_timer_active_background_color else R.color.camera_timer_inactive_background_color
            getChildAt(i).backgroundTintList = context.getColorStateList(backgroundColorTint)
        }
        if(isAutoState()) selectedAutoIndex = idx else selectedManualIndex = idx
    }

    fun setState(state: String){
        this@TimerSelectorBar.state = state
        rebuildViews()
    }

    fun isAutoState() : Boolean{
        return state.contains("cameraStateAuto")
    }

    /**
     * Reads the delay in seconds at the current mode's stored index. For example, manual index 2
     * returns 10.
     */
    fun getTimerValue() : Int{
        return if(isAutoState()) autoDelays[selectedAutoIndex] else manualDelays[selectedManualIndex]
    }
}
