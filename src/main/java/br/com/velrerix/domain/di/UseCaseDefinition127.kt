package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.kids.GetKidsReservationsUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds GetKidsReservationsUseCase; a missing binding for its dependency throws when this runs.
 */
internal object UseCaseDefinition127 : Function2<Scope, ParametersHolder, GetKidsReservationsUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = GetKidsReservationsUseCase(p1.get())
}
