/*
 * Extensions on UserProfileModel: resolveMeasureUnit writes the lowercase IMPERIAL name into a
 * null measureUnit, then returns METRIC only on a case-insensitive match, else IMPERIAL.
 */
package app.profile.model

import units.UnitSystem
import java.util.Locale

fun UserProfileModel.resolveMeasureUnit(): UnitSystem {
  this.measureUnit = this.measureUnit ?: UnitSystem.IMPERIAL.toString().lowercase(Locale.ROOT)
  return if (this.measureUnit.equals(UnitSystem.METRIC.toString(), true))
    UnitSystem.METRIC
  else
    UnitSystem.IMPERIAL
}
fun UserProfileModel.hasSeenJoinGroupDialog():Boolean{
  return hasSeenJoinGroupDialog
}
fun UserProfileModel.isProfileFilled():Boolean{
  return profileFilled
}
