package posture.viewmodel

import androidx.lifecycle.ViewModel
import app.store.Preferences

class PreferencesViewModel(
  private val prefs: Preferences
) : ViewModel() {

  // True if app is disabled, false otherwise
  fun isDisabled(): Boolean {
    // Negates the stored flag, so setEnabled(false) makes this return true.
    return !prefs.isEnabled()
  }

  fun setEnabled(value: Boolean) {
    prefs.setEnabled(value)
  }
}
