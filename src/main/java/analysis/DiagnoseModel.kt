/*
 * A diagnosis entry with an optional name, description and image address.
 */
package analysis

data class DiagnoseModel(val name: String? = null, val description: String? = null, val imageUrl: String? = null)
