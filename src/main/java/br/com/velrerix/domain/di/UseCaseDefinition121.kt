package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.kids.guardian.GuardianValidateUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds GuardianValidateUseCase; p2 is unused, so injected parameters never reach the use case.
 */
internal object UseCaseDefinition121 : Function2<Scope, ParametersHolder, GuardianValidateUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = GuardianValidateUseCase(p1.get())
}
