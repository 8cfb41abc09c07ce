/*
 * Builds a CheckOutKidsUseCase for Koin by fetching its single constructor dependency from the
 * scope by inferred type.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.kids.CheckOutKidsUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UseCaseDefinition124 : Function2<Scope, ParametersHolder, CheckOutKidsUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = CheckOutKidsUseCase(p1.get())
}
