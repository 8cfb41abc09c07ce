/*
 * Builds a GuardianSaveUseCase for Koin from one scope-resolved dependency, and construction fails
 * if the scope holds no matching definition.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.kids.guardian.GuardianSaveUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UseCaseDefinition118 : Function2<Scope, ParametersHolder, GuardianSaveUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = GuardianSaveUseCase(p1.get())
}
