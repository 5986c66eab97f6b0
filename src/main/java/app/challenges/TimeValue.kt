package app.challenges

/**
 * Data class to hold time value with its marker
 */
data class TimeValue(
  val positionTime: PositionTime,
  val marker: String,
  val hours: Int,
  val minutes: Int,
)
