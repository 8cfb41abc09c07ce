/*
 * Builds a GetKidsConfigUseCase for Koin, taking its one constructor argument from the scope by
 * type and ignoring p2.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.kids.GetKidsConfigUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UseCaseDefinition125 : Function2<Scope, ParametersHolder, GetKidsConfigUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = GetKidsConfigUseCase(p1.get())
}
