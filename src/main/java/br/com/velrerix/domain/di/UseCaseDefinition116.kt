/*
 * Builds a CreateKidUseCase for Koin by resolving its one constructor argument from the scope by
 * inferred type, and ignores p2.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.kids.CreateKidUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UseCaseDefinition116 : Function2<Scope, ParametersHolder, CreateKidUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = CreateKidUseCase(p1.get())
}
