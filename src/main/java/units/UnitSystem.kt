package units

/** The profile's measure_unit: stored as the lowercased name ("metric" / "imperial"). */
enum class UnitSystem { METRIC, IMPERIAL }
