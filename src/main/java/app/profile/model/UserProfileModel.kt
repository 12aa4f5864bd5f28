/*
 * Holds the user's profile as mapped by Gson from snake_case keys, with read-only aliases for the
 * names the screens use and a numeric view of the height text. writeToParcel flattens the fields
 * in declaration order, using a presence int plus a size for the two lists. createFromParcel reads
 * them back in that same order through named constructor arguments, so adding or moving a field
 * means editing both methods in step. Medical-history categories are delegated to CategoryModel's
 * own parcel format.
 */
package app.profile.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.math.RoundingMode

data class UserProfileModel(
  @SerializedName("surname") var surname: String?=null,
  @SerializedName("date_of_birth") var dateOfBirth: String?=null,
  @SerializedName("sex") var sex: String?=null,
  @SerializedName("name") var name: String?=null,
  @SerializedName("weight") var weight: String?=null,
  @SerializedName("profile_filled") var profileFilled: Boolean=false,
  @SerializedName("medical_history") var medicalHistory: List<CategoryModel>?=null,
  @SerializedName("email") val email: String?=null,
  @SerializedName("measure_unit") var measureUnit: String?=null,
  @SerializedName("height") var height: String?=null,
  @SerializedName("group_member") var groupMember: Boolean=false,
  @SerializedName("user_medical_history_ids") var userMedicalHistoryIds: ArrayList<Int>?=null,
  @SerializedName("has_seen_join_group_dialog") var hasSeenJoinGroupDialog: Boolean=false,
  @SerializedName("dominant_side") var dominantSide: String?=null,
  @SerializedName("firebase_id") var firebaseId: String?=null,
  @SerializedName("timezone") var timezone: String?=null
) : Parcelable {

  // The names the screens use for the fields above (no backing fields, so Gson and the parcel skip them)
  val firstName get() = name
  val lastName get() = surname
  val birthDate get() = dateOfBirth
  val gender get() = sex
  val laterality get() = dominantSide
  val weightUnits get() = measureUnit
  val units get() = measureUnit

  // Reads the height string as a number; writing rounds to 5 decimals and stores it as text ("0" for null)
  var heightValue: Double? = null
    get() = height?.toDouble()
    set(value) {
      field = value
      // Example: 70.123456789 becomes 70.12346 and height "70.12346"; null falls through the Elvis
      // to the string "0", so this setter never leaves height null.
      height = (value?.let { BigDecimal(it) }?.setScale(5, RoundingMode.HALF_UP)?.toDouble()
        ?: "0").toString()
    }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(surname)
    parcel.writeString(dateOfBirth)
    parcel.writeString(sex)
    parcel.writeString(name)
    parcel.writeString(weight)
    // Booleans travel as 1 or 0 and are restored with != 0.
    parcel.writeInt(if (profileFilled) 1 else 0)

    // Unlike the disease list inside CategoryModel, categories here carry no per-element null
    // flag: the layout is 1, size, then each category's fields back to back, or just 0 for null.
    if (medicalHistory == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(medicalHistory!!.size)
      medicalHistory!!.forEach {
        it.writeToParcel(parcel, flags)
      }
    }

    parcel.writeString(email)
    parcel.writeString(measureUnit)
    parcel.writeString(height)
    parcel.writeInt(if (groupMember) 1 else 0)

    // Each id is a bare int after the size, e.g. [4, 9] gives 1, 2, 4, 9.
    if (userMedicalHistoryIds == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(userMedicalHistoryIds!!.size)
      userMedicalHistoryIds!!.forEach {
        parcel.writeInt(it)
      }
    }

    parcel.writeInt(if (hasSeenJoinGroupDialog) 1 else 0)
    parcel.writeString(dominantSide)
    parcel.writeString(firebaseId)
    parcel.writeString(timezone)
  }

  companion object CREATOR : Parcelable.Creator<UserProfileModel> {
    override fun createFromParcel(parcel: Parcel): UserProfileModel {
      // Named arguments are evaluated in the order written here, which keeps each read aligned
      // with the matching write above.
      return UserProfileModel(
        surname = parcel.readString(),
        dateOfBirth = parcel.readString(),
        sex = parcel.readString(),
        name = parcel.readString(),
        weight = parcel.readString(),
        profileFilled = parcel.readInt() != 0,
        medicalHistory = if (parcel.readInt() == 0) null else {
          (0 until parcel.readInt()).map {
            CategoryModel.CREATOR.createFromParcel(parcel)
          }
        },
        email = parcel.readString(),
        measureUnit = parcel.readString(),
        height = parcel.readString(),
        groupMember = parcel.readInt() != 0,
        userMedicalHistoryIds = if (parcel.readInt() == 0) null else {
          (0 until parcel.readInt()).map {
            parcel.readInt()
          } as ArrayList<Int>
        },
        hasSeenJoinGroupDialog = parcel.readInt() != 0,
        dominantSide = parcel.readString(),
        firebaseId = parcel.readString(),
        timezone = parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<UserProfileModel?> {
      return arrayOfNulls(size)
    }
  }
}
