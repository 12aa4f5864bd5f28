/*
 * Form input checks that each return a pair of booleans, plus zero-padding for two-digit numbers.
 */
package helpers

import android.util.Patterns

// Each check returns (lenient check that enables a button, full check run on submit).

@JvmName("isValidEmailOf")
fun isValidEmail(text: String): Pair<Boolean, Boolean> =
    Pair(text.isNotBlank(), Patterns.EMAIL_ADDRESS.matcher(text).matches())

val String.isValidEmail: Pair<Boolean, Boolean> get() = isValidEmail(this)

/** The password rule (strings: "Must contain minimum 8 characters") is the second check. */
fun checkPasswordRules(text: String): Pair<Boolean, Boolean> = Pair(text.isNotEmpty(), text.length >= 8)

/**
 * For "  " the first check passes and the second fails; for "" both checks fail.
 */
fun String.checkNotEmpty(): Pair<Boolean, Boolean> = Pair(isNotEmpty(), isNotBlank())

@JvmName("checkNotEmptyOf")
fun checkNotEmpty(text: String): Pair<Boolean, Boolean> = text.checkNotEmpty()

/**
 * 7 gives "07", 123 stays "123", and -5 stays "-5" because it already has two characters.
 */
fun formatTwoDigits(value: Int): String = value.toString().padStart(2, '0')

/** A group ID (the join-group pin) only has to be filled in ("This input cannot remain empty."). */
fun validateGroupId(text: String): Pair<Boolean, Boolean> = text.checkNotEmpty()
