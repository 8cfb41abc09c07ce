/*
 * Trims leading and trailing whitespace from the text before the repository sends it, so a blank
 * request becomes empty.
 */
package br.com.velrerix.domain.usecase.requestprayer

import repository.RequestPrayerRepository

/** Sends the member's prayer request to the church. */
class RequestPrayerUseCase(private val repository: RequestPrayerRepository) {
    suspend operator fun invoke(text: String) = repository.requestPrayer(text.trim())
}
