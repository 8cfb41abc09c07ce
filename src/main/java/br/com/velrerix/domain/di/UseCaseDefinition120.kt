package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.kids.guardian.DeleteGuardianUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds DeleteGuardianUseCase, resolving its one constructor argument from the scope by type.
 */
internal object UseCaseDefinition120 : Function2<Scope, ParametersHolder, DeleteGuardianUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = DeleteGuardianUseCase(p1.get())
}
