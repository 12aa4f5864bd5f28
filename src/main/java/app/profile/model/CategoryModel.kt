/*
 * Holds one category of diseases read through Gson's SerializedName keys and lets it cross Android
 * Parcels; medical-history entries reuse the same shape through the type alias. Each nullable
 * field goes into the parcel as a presence int followed by its value. createFromParcel reads back
 * in exactly the order writeToParcel writes, so the two must change together.
 */
package app.profile.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

// The stored profile's medical_history entries have the same shape as the catalogue's categories
typealias MedicalHistoryModel = CategoryModel

data class CategoryModel(
  @SerializedName("diseases") var diseases: List<DiseaseModel?>? = null,
  @SerializedName("id") val id: Int? = null,
  @SerializedName("category") val category: String? = null,
  var isExpanded: Boolean = false,
  var selectedDiseases: Int = 0
) : Parcelable
{
  // The names the adapter and the profile screen use (no backing fields)
  @set:JvmName("setExpandedAlias") var expanded: Boolean get() = isExpanded; set(value) { isExpanded = value }
  val categoryId get() = id
  val title get() = category

  override fun describeContents(): Int
  {
     return 0
  }
  override fun writeToParcel(parcel: Parcel, flags: Int)
  {
    // A null list writes a single 0; otherwise 1, the size, then per element 0 for null or 1
    // followed by that disease's own fields, e.g. [null, d] gives 1, 2, 0, 1, then d's fields.
    if (diseases==null){
      parcel.writeInt(0)
    }else{
      parcel.writeInt(1)
      parcel.writeInt(diseases!!.size)
      diseases!!.forEach {
        if (it==null){
          parcel.writeInt(0)
        }else{
          parcel.writeInt(1)
          it.writeToParcel(parcel, flags)
        }
      }

    }
    if (id==null){
      parcel.writeInt(0)
    }else{
      parcel.writeInt(1)
      parcel.writeInt(id!!)
    }
    parcel.writeString(category)
    parcel.writeInt(if (isExpanded) 1 else 0)
    parcel.writeInt(selectedDiseases)
  }
  companion object CREATOR: Parcelable.Creator<CategoryModel> {
    override fun createFromParcel(parcel: Parcel): CategoryModel {
    // The flag is read before the size, mirroring the writes; each element's own flag decides
    // whether DiseaseModel's creator consumes the next fields.
    val list: ArrayList<DiseaseModel?>? = if (parcel.readInt() == 0) null else {
      (0 until parcel.readInt()).map { if (parcel.readInt() == 0) null else DiseaseModel.CREATOR.createFromParcel(parcel) } as ArrayList<DiseaseModel?>
    }
    val id = if (parcel.readInt() != 0) parcel.readInt() else null
    val category = parcel.readString()
    val isExpanded = parcel.readInt() != 0
    val selectedDiseases = parcel.readInt()
    return CategoryModel(
      diseases = list,
      id = id,
      category = category,
      isExpanded = isExpanded,
      selectedDiseases = selectedDiseases,
    )
  }
    override fun newArray(size: Int): Array<CategoryModel?> {
      return arrayOfNulls(size)
     }
  }
}
