/*
 * Keeps one pain assessment's state across a screen and its dialogs. The current
 * PainAssessmentModel lives in LiveData; the selected body part, the last change type and a pain
 * id are plain fields. Loads and submissions run in viewModelScope and publish their repository
 * responses to separate LiveData. clearResults empties these so a consumed result is not handled
 * again. clearData also resets every field to its starting value.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.assessment.repository.AssessmentRepository
import app.body.ChangeType
import com.selsazo.ipa.painAssessment.model.response.PainAssessmentModel
import kotlinx.coroutines.launch
import network.BaseResponse
import pain.PainModel

/**
 * The pain assessment screen and its dialogs share this activity-scoped model (the dialogs call it
 * PainViewModel).
 */
class PainAssessmentViewModel(private val repository: AssessmentRepository) : ViewModel() {
    private val painAssessment = MutableLiveData<PainAssessmentModel?>()
    private val loadResult = MutableLiveData<BaseResponse?>()
    private val submitResult = MutableLiveData<BaseResponse?>()
    private var selectedBodyPart = ""
    private var changeType = ChangeType.NONE
    private var painId: Int? = null

    fun getPainAssessment(): LiveData<PainAssessmentModel?> = painAssessment

    fun painState() = getPainAssessment()

    fun setPainAssessment(model: PainAssessmentModel) {
        painAssessment.value = model
    }

    fun getChangeType() = changeType

    fun setChangeType(type: ChangeType) {
        changeType = type
    }

    fun setSelectedBodyPart(bodyPart: String) {
        selectedBodyPart = bodyPart
    }

    fun selectedPart() = selectedBodyPart

    fun setPainId(id: Int?) {
        painId = id
    }

    /**
     * Replaces the body parts (a reset passes an empty PainModel) and notes the change, so the
     * screen pushes the values to the page and reports it once.
     */
    fun updatePainModel(model: PainModel?, type: ChangeType) {
        changeType = type
        // Keeps the current model's id and replaces only the body parts; with no model yet, the id
        // is null.
        painAssessment.value = PainAssessmentModel(painAssessment.value?.id, model)
    }

    fun getLoadResult(): LiveData<BaseResponse?> = loadResult

    fun getSubmitResult(): LiveData<BaseResponse?> = submitResult

    fun loadPainAssessment() {
        viewModelScope.launch { loadResult.value = repository.loadPainAssessment() }
    }

    fun submitPainAssessment() {
        // Without a current model an empty PainModel is submitted; only the body parts are passed,
        // not the id.
        val bodyParts = painAssessment.value?.bodyParts ?: PainModel()
        viewModelScope.launch {
            submitResult.value = repository.submitPainAssessment(PainAssessmentModel(bodyParts = bodyParts))
        }
    }

    fun clearResults() {
        // Observers then receive null, which stands for no pending result.
        loadResult.value = null
        submitResult.value = null
    }

    fun clearData() {
        painAssessment.value = null
        selectedBodyPart = ""
        changeType = ChangeType.NONE
        painId = null
        clearResults()
    }
}
