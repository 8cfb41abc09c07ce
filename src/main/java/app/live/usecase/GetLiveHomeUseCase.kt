/*
 * Makes the home repository's getLiveHome call invokable as a suspend function.
 */
package app.live.usecase

import repositories.HomeRepository2 as HomeRepository

class GetLiveHomeUseCase(
    private val repository: HomeRepository
) {

    suspend operator fun invoke() = repository.getLiveHome()
}
