package br.com.velrerix.data.repository

import br.com.velrerix.data.data_sources.profile.ProfileFlowRemoteDataSource
import kotlinx.coroutines.flow.flow
import repository.ProfileFlowRepository

/** The sections in order, each knowing its place, their count and the profile's whole progress. */
class ProfileFlowRepositoryImpl(private val remoteDataSource: ProfileFlowRemoteDataSource) : ProfileFlowRepository {
    override fun getProfileFlow() = flow {
        val flows = remoteDataSource.getFlows().objects.orEmpty()
        val total = if (flows.isEmpty()) 1f else flows.map { it.progress }.average().toFloat()
        flows.forEachIndexed { index, flow ->
            flow.position = index
            flow.totalSections = flows.size
            flow.totalProgress = total
        }
        emit(flows)
    }
}
