/*
 * Holds a pain record for Gson, with one nullable PainValueModel for each side and body region.
 * Each serialized JSON key equals its Kotlin property name, so a payload's keys map one to one
 * onto these properties. Every parameter has a null default, so a PainModel built with no
 * arguments has all 24 regions null. A region absent from the parsed JSON also stays null. Because
 * it is a data class with mutable properties, an instance can be filled in after construction and
 * is compared by value across all regions.
 */
package pain

import com.google.gson.annotations.SerializedName

/**
 * Left and right are separate properties, so rightKnee and leftKnee are read, written and compared
 * independently.
 */
data class PainModel(
    @SerializedName("rightHead")  var rightHead: PainValueModel? = null,
    @SerializedName("rightNeck")  var rightNeck: PainValueModel? = null,
    @SerializedName("rightShoulder")  var rightShoulder: PainValueModel? = null,
    @SerializedName("rightElbow")  var rightElbow: PainValueModel? = null,
    @SerializedName("rightWrist")  var rightWrist: PainValueModel? = null,
    @SerializedName("rightLowerBack")  var rightLowerBack: PainValueModel? = null,
    @SerializedName("rightHip")  var rightHip: PainValueModel? = null,
    @SerializedName("rightKnee")  var rightKnee: PainValueModel? = null,
    @SerializedName("rightAnkle")  var rightAnkle: PainValueModel? = null,
    @SerializedName("rightFoot")  var rightFoot: PainValueModel? = null,
    @SerializedName("rightJaw")  var rightJaw: PainValueModel? = null,
    @SerializedName("rightHeel")  var rightHeel: PainValueModel? = null,
    @SerializedName("leftHead")  var leftHead: PainValueModel? = null,
    @SerializedName("leftNeck")  var leftNeck: PainValueModel? = null,
    @SerializedName("leftShoulder")  var leftShoulder: PainValueModel? = null,
    @SerializedName("leftElbow")  var leftElbow: PainValueModel? = null,
    @SerializedName("leftWrist")  var leftWrist: PainValueModel? = null,
    @SerializedName("leftLowerBack")  var leftLowerBack: PainValueModel? = null,
    @SerializedName("leftHip")  var leftHip: PainValueModel? = null,
    @SerializedName("leftKnee")  var leftKnee: PainValueModel? = null,
    @SerializedName("leftAnkle")  var leftAnkle: PainValueModel? = null,
    @SerializedName("leftFoot")  var leftFoot: PainValueModel? = null,
    @SerializedName("leftJaw")  var leftJaw: PainValueModel? = null,
    @SerializedName("leftHeel")  var leftHeel: PainValueModel? = null
)
