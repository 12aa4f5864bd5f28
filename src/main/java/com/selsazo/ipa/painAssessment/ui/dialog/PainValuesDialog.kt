package com.selsazo.ipa.painAssessment.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.DefaultTransparentDialogFragment
import app.body.BodyPart
import app.body.ChangeType
import app.ui.binding.DialogPainValuesBinding
import app.viewmodel.PainViewModel
import button.ButtonSize
import button.ButtonType
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PainValuesDialog:DefaultTransparentDialogFragment(){
    private val viewModel: PainViewModel by sharedViewModel()

    private var binding: DialogPainValuesBinding? = null
    private lateinit var painValueHandler: BodyPart

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPainValuesBinding.inflate(inflater, container, false)
        setupViews()

        return binding!!.root
    }

    fun setupViews() {
        painValueHandler = BodyPart(
            viewModel.selectedPart(),
            viewModel.painState().value?.painData()
        )
        // Приводим значение к одной из трёх вкладок
        val y = painValueHandler.offsetY
        // Snap the stored offsetY to a tab value: 1..33 becomes 33, 34..66 becomes 66 and 67..100
        // becomes 99. Anything else, including 0, negatives and values over 100, becomes 0, which
        // selects no tab. For example, 40 becomes 66.
        painValueHandler.offsetY = when {
            (y in 1..33) -> 33
            (y in 34..66) -> 66
            (y in 67..100) -> 99
            else -> 0
        }
        // baseY takes the snapped value, so the snapping alone never makes offsetY differ from
        // baseY and never turns on the save button.
        painValueHandler.baseY = painValueHandler.offsetY

        // Инициализация состояний вкладок
        updateTabStates(painValueHandler.offsetY)

        // Настройка текстовых полей
        binding!!.labelText.text = painValueHandler.label
        binding!!.sideLabelText.text = painValueHandler.sideLabel

        binding!!.titleText.text = getConnectionMonitor().painValuesTitle()
        binding!!.scaleTitleText.text = getConnectionMonitor().painScaleTitle()

        // Настройка шкалы (слайдер)
        binding!!.scaleMinText.text = "0" // Минимум
        binding!!.scaleMaxText.text = getConnectionMonitor().painScaleMax() // Максимум
        binding!!.painValueText.text = painValueHandler.offsetX.toString()

        // Слушатели изменений слайдера
        binding!!.painSlider.apply {
            // valueTo is set before value, so the saved offsetX is checked against the real
            // maximum when it is assigned.
            valueTo = getConnectionMonitor().painScaleMax().toFloat()
            value = painValueHandler.offsetX.toFloat()
            // The listener is added after the initial value is set, so loading the dialog does not
            // run it. The +/- buttons rely on it to refresh the text and the save button.
            addOnChangeListener { _, value, _ ->
                painValueHandler.offsetX = value.toInt()
                binding!!.painValueText.text = painValueHandler.offsetX.toString()
                updateResetButton()
            }
            setLabelFormatter { value ->
                val intValue = value.toInt()
                // These bands cover 0..10 only. Any other value gets an empty label.
                when (intValue) {
                    0 -> getConnectionMonitor().painLevelNone()
                    in 1..3    -> getConnectionMonitor().painLevelMild()
                    in 4..6    -> getConnectionMonitor().painLevelModerate()
                    in 7..9    -> getConnectionMonitor().painLevelSevere()
                    10      -> getConnectionMonitor().painLevelWorst()
                    else       -> ""
                }
            }
        }

        // Кнопки +/-
        binding!!.decreaseButton.setOnClickListener {
            adjustValue(-1)
        }

        binding!!.increaseButton.setOnClickListener {
            adjustValue(+1)
        }

        binding!!.painTypeTitleText.text = getConnectionMonitor().painTypeTitle()

        binding!!.painTypeDescriptionText.text = getConnectionMonitor().painTypeDescription()

        // Настройка вкладок степени боли
        binding!!.firstTab.apply {
            text = getConnectionMonitor().painTabFirst()
            setAction {
                // 33, 66 and 99 are the same values the snapping above produces. Each tab owns
                // exactly one of them.
                onPainValueSelected(33)
            }
        }

        binding!!.secondTab.apply {
            text = getConnectionMonitor().painTabSecond()
            setAction {
                onPainValueSelected(66)
            }
        }

        binding!!.thirdTab.apply {
            text = getConnectionMonitor().painTabThird()
            setAction {
                onPainValueSelected(99)
            }
        }

// Кнопки управления
        binding!!.cancelButton.apply {
            type = ButtonType.SECONDARY
            size = ButtonSize.SMALL
            text = getConnectionMonitor().cancelText()
            setClickListener {
                P1()
            }
        }

        binding!!.saveButton.apply {
            size = ButtonSize.SMALL
            // Save starts inactive. updateResetButton turns it on only when offsetX or offsetY
            // differs from its base value.
            setIsActive(false)
            text = getConnectionMonitor().saveText()
            setClickListener {
                viewModel.updatePainModel(
                    painValueHandler.saveToModel(),
                    ChangeType.CHANGES
                )
                P1()
            }
        }
    }

    /**
     * Save is active while either value differs from its base. Moving back to the base values
     * turns it off again.
     */
    private fun updateResetButton() {
        binding!!.saveButton.setIsActive(
            painValueHandler.offsetX != painValueHandler.baseX || painValueHandler.offsetY != painValueHandler.baseY
        )
    }

    private fun adjustValue(adjustment: Int) {
        var newValue = painValueHandler.offsetX + adjustment

        // Ограничиваем значение в пределах [0..10]
        newValue = when {
            // Limit to 0..10. Setting the slider value below runs its change listener, which
            // updates offsetX, the text and the save button.
            newValue < 0 -> 0
            newValue > 10 -> 10
            else -> newValue
        }

        painValueHandler.offsetX = newValue
        binding!!.painSlider.value = painValueHandler.offsetX.toFloat()
    }

    private fun onPainValueSelected(
        selectedY: Int
    ) {
        // Tapping the tab that is already selected sets offsetY to 0, so no tab stays selected.
        painValueHandler.offsetY = if (painValueHandler.offsetY == selectedY) 0 else selectedY
        updateTabStates(painValueHandler.offsetY)
    }
    private fun updateTabStates(valueHandler: Int) {
        binding!!.firstTab.setState(valueHandler in 1..33)
        binding!!.secondTab.setState(valueHandler in 34..66)
        binding!!.thirdTab.setState(valueHandler in 67..100)

        updateResetButton()
    }

    override fun onConnectionChanged(isConnected: Boolean) {
        // P1 is called only when the connection drops and l0() holds.
        if (l0() && !isConnected) {
            P1()
        }
    }

    companion object
}
