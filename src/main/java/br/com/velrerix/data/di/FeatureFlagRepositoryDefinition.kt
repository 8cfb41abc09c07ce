/*
 * Koin definition that builds the feature flag repository from a remote data source and a
 * FeatureFlagMapper.
 */
package br.com.velrerix.data.di

import br.com.velrerix.data.data_sources.featureflag.FeatureFlagRemoteDatasourceImpl
import br.com.velrerix.data.repository.FeatureFlagRepositoryImpl
import featureflag.FeatureFlagMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.FeatureFlagRepository

/**
 * The data source receives the feature flag service from the scope. The mapper is created fresh on
 * each run and is passed positionally, so it must stay in the second constructor slot.
 */
val FeatureFlagRepositoryDefinition: (Scope, ParametersHolder) -> FeatureFlagRepository = { scope, _ ->
    FeatureFlagRepositoryImpl(
        featureFlagRemoteDatasource = FeatureFlagRemoteDatasourceImpl(featureFlagService = scope.get()),
        FeatureFlagMapper()
    )
}
