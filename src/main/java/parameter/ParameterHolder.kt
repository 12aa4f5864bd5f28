package parameter

import kotlin.reflect.KClass

/**
 * [ParameterHolder] holds a list of parameters
 * You can retrieve or search parameter by type inside the List
 */
class ParameterHolder(private val values: MutableList<Any> = mutableListOf()) {

  /**
   * Returns the same holder so that several add calls can be chained.
   */
  fun add(value: Any): ParameterHolder {
    values.add(value)
    return this
  }

  /**
   * Returns the first stored value that is an instance of clazz, in insertion order, or null if
   * none matches.
   */
  fun <T> find(clazz: KClass<*>): T? {
    return values.firstOrNull { clazz.isInstance(it) } as? T
  }

  override fun toString(): String =
    "DefinitionParameters" + values.toList()

  companion object
}
