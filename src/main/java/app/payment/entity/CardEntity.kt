package app.payment.entity

import br.com.velrerix.domain.model.payment.Flag

/** A saved card as the user repository keeps it: expiry month and year as numbers, and its brand. */
data class CardEntity(
    val id: Int?,
    val name: String,
    val number: String,
    val month: Int,
    val year: Int,
    val cvv: String,
    val flag: Flag
)
