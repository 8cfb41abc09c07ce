package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.kids.guardian.UpdateGuardianUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds UpdateGuardianUseCase, taking its single dependency from the scope by inferred type.
 */
internal object UseCaseDefinition119 : Function2<Scope, ParametersHolder, UpdateGuardianUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = UpdateGuardianUseCase(p1.get())
}
