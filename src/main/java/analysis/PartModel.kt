/*
 * A titled group of diagnoses; the title and the list may both be null.
 */
package analysis

data class PartModel(val title: String? = null, val diagnoses: List<DiagnoseModel>? = null)
