package payload

/** One kid (its resource) to take out of a classroom (its resource). */
data class CheckoutPayload(val classroomResource: String, val kidResource: String)
