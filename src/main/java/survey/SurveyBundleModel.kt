/*
 * Carries either a height or a weight converter, together with its result callback, into the value
 * picker. The secondary constructors fill exactly one pair. isHeight tells the two cases apart by
 * whether a height converter is present.
 */
package survey

import android.os.Parcel
import android.os.Parcelable
import measurement.HeightConverter
import measurement.WeightConverter

/**
 * What ValuePickerDialog gets under "bundleSurveyBundleModel": the height or the weight to pick and
 * the callback for the picked value. It carries lambdas, so it only works passed in-process: the
 * parcel form is empty.
 */
class SurveyBundleModel(
    val heightConversion: HeightConverter? = null,
    val onHeightResult: ((HeightConverter?) -> Unit)? = null,
    val weightConversion: WeightConverter? = null,
    val onWeightResult: ((WeightConverter?) -> Unit)? = null
) : Parcelable {
    /**
     * Positional call: fills heightConversion and onHeightResult and leaves the weight pair null.
     */
    constructor(valuePicked: (HeightConverter?) -> Unit, converter: HeightConverter) : this(converter, valuePicked)
    constructor(valuePicked: (WeightConverter?) -> Unit, converter: WeightConverter) : this(null, null, converter, valuePicked)

    val height get() = heightConversion
    val weight get() = weightConversion
    val onHeightChanged get() = onHeightResult
    val onWeightChanged get() = onWeightResult

    /** True for a height pick (whose metric or imperial is height.unit), false for a weight pick. */
    fun isHeight() = height != null

    override fun describeContents() = 0

    /**
     * Writes nothing, matching createFromParcel, which ignores the parcel and builds a model with
     * all four fields null, so isHeight is false there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    companion object CREATOR : Parcelable.Creator<SurveyBundleModel> {
        override fun createFromParcel(parcel: Parcel) = SurveyBundleModel()
        override fun newArray(size: Int) = arrayOfNulls<SurveyBundleModel>(size)
    }
}
