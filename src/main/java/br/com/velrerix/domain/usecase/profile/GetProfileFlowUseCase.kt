package br.com.velrerix.domain.usecase.profile

import repository.ProfileFlowRepository

/**
 * A use case or interactor responsible for retrieving the application's profile flow.
 *
 * This class provides access to the reactive [Flow] offered by the repository.
 *
 * @param profileFlowRepository The repository used to fetch profile flow data.
 */
class GetProfileFlowUseCase(
    private val profileFlowRepository: ProfileFlowRepository
) {
    /**
     * Retrieves the reactive stream of profile flow items.
     *
     * @return A [Flow] emitting the current profile flow.
     */
    fun getProfileFlow() = profileFlowRepository.getProfileFlow()
}
