/*
 * Holds an optional list of possibly null injury entries.
 */
package posture.model

data class AnalysisSelection(val injuries: List<InjuryItem?>? = null)
