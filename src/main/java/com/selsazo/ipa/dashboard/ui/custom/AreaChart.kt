/*
 * Draws a percentage chart as three paths: a horizontal grid, an area built from one-pixel
 * vertical strokes, and a thick polyline through the data points. setData reads the view's current
 * width and height to place every point, so it has to run after layout; it also rebuilds the dot
 * list that touch hit-testing uses. onDraw paints the grid, then the area, then the line, so the
 * line ends up on top. A touch listener checks each ACTION_DOWN position against the stored dots
 * and passes the matching dot, or null, to the callback that setData received.
 */
package com.selsazo.ipa.dashboard.ui.custom

import dashboard.model.AnalysisPoint
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import dashboard.model.DotModel
import com.selsazo.ipa.R

@SuppressLint("ClickableViewAccessibility")
class AreaChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Holds one dot per data point, in this view's pixel coordinates; only the touch listener
     * reads them.
     */
    private val dots: MutableList<DotModel> = mutableListOf()
    private val fieldPath = Path()
    private val fieldPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.previous_analysis_chart_field_color)
        strokeWidth = 1f
        style = Paint.Style.STROKE
    }
    private val linePath = Path()
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.previous_analysis_chart_line_color)
        strokeWidth = 6f
        style = Paint.Style.STROKE
    }
    private val gridPath = Path()
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.previous_analysis_chart_grid_color)
        strokeWidth = 3f
        style = Paint.Style.STROKE
    }
    /**
     * This is assigned in setData; a touch before it does nothing.
     */
    private var onDotClicked: (DotModel?) -> Unit = {}
    private var pointCount: Int = 0
    /**
     * Height captured at the start of setData; every value maps to chartHeight - value *
     * chartHeight / 100, so 0 sits on the bottom edge and 100 on the top.
     */
    private var chartHeight = 0f

    init {
        setOnTouchListener { view: View, event: MotionEvent ->
            val offset = view.height / 10
            if (event.action == MotionEvent.ACTION_DOWN) {
                var targetDot: DotModel? = null
                // When several dots fall inside the box, the last one in list order wins because
                // each later match overwrites targetDot.
                dots.forEach { dot ->
                    if (dot.x <= event.x + offset && dot.x >= event.x - offset && dot.y <= event.y + offset && dot.y >= event.y - offset) {
                        targetDot = dot
                    }
                }
                onDotClicked(targetDot)
            }
            // Returning true consumes every event, so the rest of the gesture keeps coming to this
            // listener.
            true
        }
    }

    fun setData(data: List<AnalysisPoint>?, onDotClicked: (DotModel?) -> Unit) {
        chartHeight = height.toFloat()
        this.onDotClicked = onDotClicked
        dots.clear()
        buildGrid()
        var x = 0f
        var delta = 0f
        data?.let {
              pointCount = it.size
              // Pixels per gap between neighbouring points; a width of 600 with 4 points gives 200
              // px per segment.
              val segmentLength = width / (pointCount - 1).toFloat()
              it.forEachIndexed() { index, point ->
                  if (index < pointCount - 1) delta = (data[index + 1].value - data[index].value) / segmentLength
                  var y = point.value
                  extendLinePath(index, x, y)
                  dots.add(DotModel(x, chartHeight - point.value * chartHeight / 100, point))
                  // Fill the area under the line one pixel column at a time
                  var i = 0
                  // With a single point the loop is skipped, so no area strokes are added.
                  while (pointCount > 1 && i < segmentLength) {
                      addFieldPoint(x, y)
                      y += delta
                      x++
                      i++
                  }
            }
        }
    }

    private fun addFieldPoint(x: Float, y: Float) {
        // The column at x 0 clears the area path left from an earlier setData call.
        if (x == 0f) {
            fieldPath.reset()
            fieldPath.moveTo(x, chartHeight)
        }
        fieldPath.moveTo(x, chartHeight)
        fieldPath.lineTo(x, chartHeight - chartHeight * y / 100)
        invalidate()
        if (x >= right) fieldPath.close()
    }

    private fun extendLinePath(index: Int, x: Float, y: Float) {
        // The first point resets the line path and starts it there; every later point extends it
        // with a straight segment.
        if (index == 0) {
            linePath.reset()
            linePath.moveTo(x, chartHeight - chartHeight * y / 100)
        }
        linePath.lineTo(x, chartHeight - chartHeight * y / 100)
        invalidate()
        if (index == pointCount - 1) {
            linePath.moveTo(x, chartHeight - chartHeight * y / 100)
            linePath.close()
        }
    }

    private fun buildGrid() {
        // Draws a line at y 1, then a line every quarter of the height from 0 to height, matching
        // the 25 percent steps of the axis labels.
        val buildGridFunction: () -> Unit = {
            gridPath.reset()
            gridPath.moveTo(0f, 1f)
            gridPath.rLineTo(right.toFloat(), 0f)
            for (i in 0..height step height / 4) {
                gridPath.moveTo(0f, i.toFloat())
                gridPath.rLineTo(right.toFloat(), 0f)
            }
            gridPath.close()
        }
        when {
            // While layout is pending, the grid waits for the next layout pass; the listener
            // removes itself so it runs once.
            isLayoutRequested || !isLaidOut -> addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)
                    buildGridFunction()
                }
            })
            else -> buildGridFunction()
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(gridPath, gridPaint)
        canvas.drawPath(fieldPath, fieldPaint)
        canvas.drawPath(linePath, linePaint)
    }
}
