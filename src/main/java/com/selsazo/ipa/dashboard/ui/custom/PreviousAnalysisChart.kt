/*
 * Combines the area chart with a row of point labels along the x axis, a column of percentage
 * labels along the y axis, and a popup that marks a tapped point. setup builds both label rows
 * right away but waits until this view has been laid out before passing data to the area chart, so
 * the chart has a real size and its offset inside this view is known. A tap on the chart calls
 * showPopup, which fills in the popup text and places the dot icon and popup by adding that offset
 * to the chart-relative dot coordinates. Labels are spread out by chaining ConstraintSet
 * connections between each label and a spacer view.
 */
package com.selsazo.ipa.dashboard.ui.custom

import dashboard.model.AnalysisPoint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import dashboard.model.DotModel
import com.selsazo.ipa.R
import app.ui.binding.PreviousAnalysisChartBinding
import helpers.hide
import helpers.show
import app.store.DateFormatUtil

class PreviousAnalysisChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated and attached to this view during construction, so every child view exists before
     * setup runs.
     */
    var binding: PreviousAnalysisChartBinding =
        PreviousAnalysisChartBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Position of areaChart inside this view; it stays 0 until the deferred setup action runs.
     */
    private var originX = 0
    private var originY = 0

    /**
     * Dot coordinates are relative to areaChart, so they and its left and top are set after layout
     * and added in showPopup.
     */
    fun setup(data: List<AnalysisPoint>?) {
        // The labels do not depend on measured sizes, so they are built before layout.
        setDays(data)
        buildYLabels()
        val setOriginsAction: () -> Unit = {
            originX = binding.areaChart.left
            originY = binding.areaChart.top
            // The points take the chart's laid-out size.
            binding.areaChart.setData(data) { dot ->
                showPopup(dot)
            }
        }
        when {
            // The same self-removing layout listener as in AreaChart, so the origins and chart
            // data are set exactly once, after layout.
            isLayoutRequested || !isLaidOut -> addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)
                    setOriginsAction()
                }
            })
            else -> setOriginsAction()
        }
    }

    private fun setDays(data: List<AnalysisPoint>?) {
        // Clearing first lets setup run again without duplicating labels.
        binding.chartContainer.removeAllViews()
        data?.forEachIndexed { index, point ->
            val dayTextView = AppCompatTextView(context).also {
                it.layoutParams = LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                it.text = point.label
                it.gravity = Gravity.CENTER
                it.setTextAppearance(R.style.Paragraph)
                it.id = View.generateViewId()
            }
            binding.chartContainer.addView(dayTextView)
            // A spacer goes between each pair of labels, so n points give 2n - 1 children; 3
            // points give label, space, label, space, label.
            if (index < data.size - 1) {
                val space = View(context).apply {
                    // A width of 0 lets the spacer take whatever width its constraints give it.
                    layoutParams = LayoutParams(0, 1)
                    id = View.generateViewId()
                }
                binding.chartContainer.addView(space)
            }
        }
        val constraints = ConstraintSet()
        constraints.clone(binding.chartContainer)
        // Each child connects to its neighbours; the first also connects to the parent start and
        // the last to the parent end, forming one horizontal chain across the row.
        repeat(binding.chartContainer.childCount) { index ->
            val id = binding.chartContainer.getChildAt(index).id
            if (index == 0) {
                constraints.apply {
                    connect(id, START, PARENT_ID, START)
                    // With only one label there is no next child, so only its start is connected.
                    if (binding.chartContainer.childCount > 1) connect(id, END, binding.chartContainer.getChildAt(index + 1).id, START)
                }
            } else if (index == (binding.chartContainer.childCount - 1)) {
                constraints.apply {
                    connect(id, START, binding.chartContainer.getChildAt(index - 1).id, END)
                    connect(id, END, PARENT_ID, END)
                }
            } else {
                constraints.apply {
                    connect(id, START, binding.chartContainer.getChildAt(index - 1).id, END)
                    connect(id, END, binding.chartContainer.getChildAt(index + 1).id, START)
                }
            }
            // applyTo runs once per child; the final call carries every connection.
            constraints.applyTo(binding.chartContainer)
        }
    }

    private fun buildYLabels() {
        binding.percentageContainer.removeAllViews()
        // Five labels reading 100, 75, 50, 25 and 0 from top to bottom, following 100 - index *
        // 25.
        repeat(5) { index ->
            val percentageTextView = AppCompatTextView(context).also {
                it.layoutParams = LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                it.text = (100 - index * 25).toString()
                it.gravity = Gravity.START
                it.setTextAppearance(R.style.Paragraph)
                // Without font padding, the text box fits the glyphs more closely, so each label
                // lines up better with its grid line.
                it.setIncludeFontPadding(false)
                it.id = View.generateViewId()
            }
            binding.percentageContainer.addView(percentageTextView)
            // Four spacers separate the five labels, giving nine children.
            if (index < 4) {
                val space = View(context).apply {
                    layoutParams = LayoutParams(1, 1)
                    id = View.generateViewId()
                }
                binding.percentageContainer.addView(space)
            }
        }
        val constraints = ConstraintSet()
        constraints.clone(binding.percentageContainer)
        // Chains the children vertically in the same way; there are always at least two children,
        // so index + 1 exists for the first one.
        repeat(binding.percentageContainer.childCount) { index ->
            val id = binding.percentageContainer.getChildAt(index).id
            if (index == 0) {
                constraints.apply {
                    connect(id, TOP, PARENT_ID, TOP)
                    connect(id, BOTTOM, binding.percentageContainer.getChildAt(index + 1).id, TOP)
                }
            } else if (index == (binding.percentageContainer.childCount - 1)) {
                constraints.apply {
                    connect(id, TOP, binding.percentageContainer.getChildAt(index - 1).id, BOTTOM)
                    connect(id, BOTTOM, PARENT_ID, BOTTOM)
                }
            } else {
                constraints.apply {
                    connect(id, TOP, binding.percentageContainer.getChildAt(index - 1).id, BOTTOM)
                    connect(id, BOTTOM, binding.percentageContainer.getChildAt(index + 1).id, TOP)
                }
            }
            constraints.applyTo(binding.percentageContainer)
        }
    }

    private fun showPopup(dot: DotModel?) {
        // A tap that hit no dot passes null, which hides the popup.
        if (dot == null) binding.popupGroup.hide()
        else {
            binding.popupDate.text = DateFormatUtil.formatDateOnly(dot.point.timestamp.toString())
            binding.popupPercentage.text = dot.point.value.toString() + "%"
            val positionDotAction: View.() -> Unit = {
                binding.dotIcon.also {
                    // Centres the icon on the dot: the chart-relative position plus the chart
                    // origin, minus half the icon's size.
                    it.x = dot.x + originX - (it.width / 2)
                    it.y = dot.y + originY - (it.height / 2)
                }
                binding.popupField.also {
                    it.x = dot.x + originX - (it.width / 2)
                    // Keeps the popup inside this view horizontally; in a 300 px wide view, a 120
                    // px popup placed at x 250 moves back to 180.
                    if (it.x < 0) it.x = 0f
                    if (it.x + it.width > this@PreviousAnalysisChart.width) it.x = this@PreviousAnalysisChart.width - it.width.toFloat()
                    // Places the popup above the dot, raised by its own height plus the dot icon's
                    // height.
                    it.y = dot.y + originY - it.height - binding.dotIcon.height
                }
            }
            when {
                (binding.dotIcon.isLayoutRequested || !binding.dotIcon.isLaidOut) -> binding.dotIcon.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    // The icon's width and height are not final until it has been laid out, so
                    // positioning waits for the next layout pass.
                    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        view.removeOnLayoutChangeListener(this)
                        positionDotAction()
                    }
                })
                else -> positionDotAction()
            }
            // The group is shown at once, even when positioning still waits for layout.
            binding.popupGroup.show()
        }
    }
}
