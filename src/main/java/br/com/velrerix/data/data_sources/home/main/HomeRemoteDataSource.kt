/*
 * Loads one home screen of the given type, with an optional page number, and the list of home
 * shortcuts.
 */
package br.com.velrerix.data.data_sources.home.main

import br.com.velrerix.data.network.model.home.HomeResponse
import br.com.velrerix.data.network.model.home.HomeType
import x8.Shortcut

interface HomeRemoteDataSource {
    suspend fun requestHome(type: HomeType, page: Int?): HomeResponse

    suspend fun getHomeShortcuts(): List<Shortcut>
}
