package posture.viewmodel

import androidx.lifecycle.ViewModel
import app.store.Preferences

class PreferencesViewModel(
  private val prefs: Preferences
) : ViewModel() {

  // True while 'do not show again' is not ticked, so the camera instructions are shown
  fun isDisabled(): Boolean {
    // Negates the stored flag, so setEnabled(false) makes this return true.
    return !prefs.isEnabled()
  }

  fun setEnabled(value: Boolean) {
    prefs.setEnabled(value)
  }
}
