/*
 * Wraps a single remote shortcuts request in a cold flow, so the request runs anew on each
 * collection and never before one.
 */
package br.com.velrerix.domain.usecase.home

import br.com.velrerix.data.data_sources.home.main.HomeRemoteDataSource
import kotlinx.coroutines.flow.flow

/** The home's shortcuts from the backend, once per collection; a failed request fails the flow. */
class GetHomeShortcutsUseCase(private val remoteDataSource: HomeRemoteDataSource) {
    fun execute() = flow { emit(remoteDataSource.getHomeShortcuts()) }
}
