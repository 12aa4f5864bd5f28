/*
 * Holds one selectable disease under Gson keys and parcels it as the disease string, then id and
 * isSelected each as a presence int plus value, read back by createFromParcel in the same order.
 */
package app.profile.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DiseaseModel(
  @SerializedName("disease") val disease: String?=null,
  @SerializedName("id") val id: Int?=null,
  var isSelected: Boolean?=false
) : Parcelable
{
  // The names the adapters and the screens use (no backing fields)
  @set:JvmName("setSelectedAlias") var selected: Boolean? get() = isSelected; set(value) { isSelected = value }
  val name get() = disease

  override fun describeContents(): Int
  {
     return 0
  }
  override fun writeToParcel(parcel: Parcel, flags: Int)
  {
    parcel.writeString(disease)
    if(id==null){
      parcel.writeInt(0)
    }else{
      parcel.writeInt(1)
      parcel.writeInt(id)
    }
    // isSelected keeps three states in the parcel: null writes 0, true writes 1, 1 and false
    // writes 1, 0.
    if(isSelected==null){
      parcel.writeInt(0)
    }else{
      parcel.writeInt(1)
      parcel.writeInt(if (isSelected!!) 1 else 0)
    }
  }
  companion object CREATOR: Parcelable.Creator<DiseaseModel> {
    override fun createFromParcel(parcel: Parcel): DiseaseModel {
    val disease = parcel.readString()
    // The first readInt is the flag; the second only runs when the flag is non-zero.
    val id = if(parcel.readInt() == 0) null else parcel.readInt()
    val isSelected = if(parcel.readInt() == 0) null else parcel.readInt() != 0

      return DiseaseModel(
        disease = disease,
        id = id,
        isSelected = isSelected,
      )
    }

    override fun newArray(size: Int): Array<DiseaseModel?> {
      return arrayOfNulls(size)
     }
  }
}
