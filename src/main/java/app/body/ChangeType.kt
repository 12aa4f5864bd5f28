/*
 * Declares ChangeType, a three-state marker with values NONE, RESET and CHANGES.
 */
package app.body

enum class ChangeType { NONE, RESET, CHANGES }
