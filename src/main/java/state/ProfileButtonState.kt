package state

/** CustomProfileButton's looks: INACTIVE (unchosen), ACCENT (a field such as the date), ACTIVE (chosen). */
enum class ProfileButtonState { INACTIVE, ACCENT, ACTIVE }
