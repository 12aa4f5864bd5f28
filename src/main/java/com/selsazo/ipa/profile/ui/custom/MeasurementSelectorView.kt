/*
 * Shows and switches units for either a height or a weight converter, depending on which of
 * setPrimary or setSecondary ran last; both setters also overwrite the shared unit system.
 * setupViews labels the imperial and metric tabs and sends taps on either value wrapper to the
 * picker function, so setOpenPickerFunc must run before the first tap. setValues pushes the unit
 * system into both converters and fills in values, units and styles. Unless told otherwise, it
 * then stamps the lowercase unit name on each converter's profile and calls the registered
 * callbacks.
 */
package com.selsazo.ipa.profile.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.store.AppContainer
import app.ui.binding.MeasurementSelectorBinding
import helpers.setVisibleIf
import com.selsazo.ipa.R
import java.util.Locale
import measurement.HeightConverter
import units.UnitSystem
import measurement.WeightConverter

class MeasurementSelectorView @JvmOverloads constructor(context: Context,
                                                        attrs: AttributeSet? = null,
                                                        defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    // Binding
    private var binding = MeasurementSelectorBinding.inflate(LayoutInflater.from(context), this, true)
    private val strings = AppContainer.strings()

    private var unitSystem: UnitSystem? = null
    /**
     * True means the view shows a height and false means a weight; each setter flips it, so the
     * last one called decides.
     */
    private var primarySelected = true

    /**
     * Assigned only through setOpenPickerFunc; reading an unset lateinit throws.
     */
    private lateinit var openPicker: () -> Unit

    private var primaryCallback: ((HeightConverter?) -> Unit)? = null
    private var secondaryCallback: ((WeightConverter?) -> Unit)? = null
    private var primaryMeasurement: HeightConverter? = null
    private var secondaryMeasurement: WeightConverter? = null

    /**
     * Each registered callback fires, even one whose converter is not on screen, and it receives
     * its converter or null.
     */
    private fun dispatchCallbacks() {
        if (primaryCallback != null) {
            primaryMeasurement?.userProfile?.apply {
                measureUnit = primaryMeasurement?.unitSystem?.name.toString().lowercase(Locale.ROOT)
            }
            primaryCallback?.invoke(primaryMeasurement)
        }
        if (secondaryCallback != null) {
            secondaryMeasurement?.userProfile?.apply {
                measureUnit = secondaryMeasurement?.unitSystem?.name.toString().lowercase(Locale.ROOT)
            }
            secondaryCallback?.invoke(secondaryMeasurement)
        }
    }

    fun setPrimary(measurement: HeightConverter?, hv: (HeightConverter?) -> Unit) {
        unitSystem = measurement?.unitSystem
        primaryMeasurement = measurement
        primaryCallback = hv
        primarySelected = true
    }
    fun setSecondary(measurement: WeightConverter?, wv: (WeightConverter?) -> Unit) {
        unitSystem = measurement?.unitSystem
        secondaryMeasurement = measurement
        secondaryCallback = wv
        primarySelected = false
    }

    fun setupViews() {
        binding.imperialTab.setText(strings.measurementImperial)
        // Tab actions are attached only in height mode; in weight mode the tabs still show labels
        // and state, but a tap does not change units here.
        if (primarySelected) {
            binding.imperialTab.setAction {
                unitSystem = UnitSystem.IMPERIAL
                setValues()
            }
        }
        binding.metricTab.setText(strings.measurementMetric)
        if (primarySelected) {
            binding.metricTab.setAction {
                unitSystem = UnitSystem.METRIC
                setValues()
            }
        }

        binding.primaryWrapper.setOnClickListener { openPicker() }
        binding.secondaryWrapper.setOnClickListener { openPicker() }
    }

    /**
     * Passing false refreshes the display without touching the profiles or invoking listeners.
     */
    fun setValues(callback: Boolean = true) {
        primaryMeasurement?.unitSystem = unitSystem
        secondaryMeasurement?.unitSystem = unitSystem
        val imperial = unitSystem == UnitSystem.IMPERIAL
        binding.imperialTab.setState(imperial)
        binding.metricTab.setState(!imperial)
        // Primary Values
        if (primarySelected) {
            // In height mode a null primary converter throws here, so setPrimary must have
            // received a non-null value.
            val m = primaryMeasurement!!
            binding.primaryValue.setText(m.getFeetText())
            binding.secondaryValue.setText(primaryMeasurement!!.getInchText())
            // Metric height uses only the first field in centimetres; the inch label is still set,
            // but its wrapper stays hidden.
            binding.primaryUnit.text = if (imperial) strings.feetShort else strings.centimeterShort
            binding.primaryUnit.setTextAppearance(
                if (primaryMeasurement?.getFeetText()!!.isBlank()) R.style.Paragraph
                else R.style.H7
            )
            binding.secondaryUnit.text = strings.inchShort
            binding.secondaryUnit.setTextAppearance(if (primaryMeasurement?.getInchText()!!.isBlank()) R.style.Paragraph else R.style.H7)
        }
        // Secondary Values
        if (!primarySelected) {
            val m = secondaryMeasurement!!
            binding.primaryValue.setText(m.getValueText())
            binding.primaryUnit.text = if (imperial) strings.poundShort else strings.kilogramShort
            binding.primaryUnit.setTextAppearance(if (secondaryMeasurement?.getValueText()!!.isBlank()) R.style.Paragraph else R.style.H7)
        }
        // hides and shows based on input values
        binding.primaryWrapper.setVisibleIf(primaryMeasurement != null || secondaryMeasurement != null)
        // The second field appears only for imperial height, for example feet plus inches; metric
        // height and any weight use one field.
        binding.secondaryWrapper.setVisibleIf(imperial && primarySelected)
        if (callback) {
            dispatchCallbacks()
        }
    }

    fun setOpenPickerFunc(picker: () -> Unit) { openPicker = picker }
}
