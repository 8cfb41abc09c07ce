package br.com.velrerix.domain.usecase.nomenclature

import repository.NomenclatureRepository

/**
 * A use case or interactor responsible for triggering a refresh of nomenclatures
 * through the repository.
 *
 * @param repository The repository responsible for nomenclature data.
 */
class RefreshNomenclatureUseCase(
    private val repository: NomenclatureRepository,
) {
    /**
     * Asynchronously fetches the latest nomenclatures from the data source.
     */
    suspend fun refreshNomenclatures() {
        // Nothing is returned; callers read refreshed values back through the repository, for
        // example via getNomenclature.
        repository.fetchNomenclatures()
    }
}
