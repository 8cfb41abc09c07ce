/*
 * Exposes the home repository's getHome call as an invokable suspend use case.
 */
package app.live.usecase

import repositories.HomeRepository2 as HomeRepository

class GetHomeUseCase(
    private val repository: HomeRepository
) {

    suspend operator fun invoke() = repository.getHome()
}
