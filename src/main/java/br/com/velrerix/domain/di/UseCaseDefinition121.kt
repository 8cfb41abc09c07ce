package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.kids.guardian.DefineMainGuardianUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds DefineMainGuardianUseCase; p2 is unused, so injected parameters never reach the use case.
 */
internal object UseCaseDefinition121 : Function2<Scope, ParametersHolder, DefineMainGuardianUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = DefineMainGuardianUseCase(p1.get())
}
