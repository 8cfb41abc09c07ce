package app.live.usecase

/** A reaction to a transmission and how many times it was given. */
data class CountItemUI(val id: Long, val name: String, val count: Int)
