/*
 * Style options for buttons: their kind, their size, and whether they are enabled, disabled or
 * destructive.
 */
package button

enum class ButtonType { PRIMARY, SECONDARY }

enum class ButtonSize { NORMAL, SMALL }

enum class ButtonState { ENABLED, DISABLED, DESTRUCTIVE }
