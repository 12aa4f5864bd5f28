/*
 * Provides a top-level property that returns a fresh, empty ParameterHolder on each read.
 */
@file:JvmName("ParameterFactory")

package parameter

val empty: ParameterHolder
  get() = ParameterHolder()
