package model

/** A feeling the member answered. */
data class Feeling(val type: String? = null)
