package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.kids.CreateCheckInUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds CreateCheckInUseCase, taking its one dependency from the Koin scope by type.
 */
internal object UseCaseDefinition123 : Function2<Scope, ParametersHolder, CreateCheckInUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = CreateCheckInUseCase(p1.get())
}
