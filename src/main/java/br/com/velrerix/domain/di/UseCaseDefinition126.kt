package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.kids.GetKidsReservationListUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds GetKidsReservationListUseCase, resolving its single constructor dependency from the scope by type.
 */
internal object UseCaseDefinition126 : Function2<Scope, ParametersHolder, GetKidsReservationListUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = GetKidsReservationListUseCase(p1.get())
}
