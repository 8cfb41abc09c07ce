package checkin

/** A check-in to make: the kids, each in a classroom, at an event (the code a printer reads, or none). */
data class CheckInEntity(val eventNodeId: String, val checkIn: List<CheckInPayload>)

/** One kid (its resource) in one classroom (its resource). */
data class CheckInPayload(val classroomId: String, val kidId: String)

/** A check-in made: the code its QR code shows, or, at a printer, the kids checked in. */
data class CheckInResponse(val reservationId: String?, val checkedIn: Boolean? = null)
