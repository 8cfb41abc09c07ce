/*
 * Asks for a home page by type and optional page through a data source built inside this class,
 * then maps the answer.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.data.data_sources.home.main.HomeRemoteDataSourceImpl
import br.com.velrerix.data.network.model.home.HomeType
import br.com.velrerix.data.network.service.GeneralService
import home.HomeResponseMapper
import repository.HomeRepository

/** The home page from the backend, mapped for the screen; a failed request throws. */
internal class HomeRepositoryImpl(
    generalService: GeneralService,
    private val homeResponseMapper: HomeResponseMapper
) : HomeRepository {
    /**
     * Built here from the injected service rather than injected itself, so it always uses the
     * repository's own GeneralService.
     */
    private val remoteDataSource = HomeRemoteDataSourceImpl(generalService)

    override suspend fun getHome(type: HomeType, page: Int?) =
        homeResponseMapper.map(remoteDataSource.requestHome(type, page))
}
