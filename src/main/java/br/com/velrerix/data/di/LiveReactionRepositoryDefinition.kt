/*
 * Koin definition that builds the live reaction repository from a scoped remote data source and
 * two inline mapper chains.
 */
package br.com.velrerix.data.di

import br.com.velrerix.data.data_sources.live.LiveReactionRemoteDataSourceImpl
import br.com.velrerix.data.repository.LiveReactionRepositoryImpl
import live.LiveReactionEntityMapper
import live.LiveReactionItemMapper
import live.LiveReactionSourceMapper
import live.LiveSourceMapper
import mapper.CreditCardRepositoryWrapper
import mapper.MapperWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repositories.LiveReactionRepository

/**
 * The arguments are positional. The data source comes first, then the entity mapper that combines
 * a wrapped item mapper and a wrapped source mapper, and last the wrapped reaction source mapper.
 */
val LiveReactionRepositoryDefinition: (Scope, ParametersHolder) -> LiveReactionRepository = { scope, _ ->
    LiveReactionRepositoryImpl(
        LiveReactionRemoteDataSourceImpl(scope.get()),
        LiveReactionEntityMapper(CreditCardRepositoryWrapper(LiveReactionItemMapper()), MapperWrapper(LiveSourceMapper())),
        CreditCardRepositoryWrapper(LiveReactionSourceMapper())
    )
}
