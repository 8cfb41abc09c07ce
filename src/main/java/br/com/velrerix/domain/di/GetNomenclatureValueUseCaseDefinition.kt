/*
 * Creates a GetNomenclatureValueUseCase for Koin from three inputs: the default locale, the
 * Android application's resources and a repository resolved from the scope.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.nomenclature.GetNomenclatureValueUseCase
import java.util.Locale
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetNomenclatureValueUseCaseDefinition : Function2<Scope, ParametersHolder, GetNomenclatureValueUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GetNomenclatureValueUseCase {
        // The locale is read each time this runs, so a built instance keeps the locale it was
        // given even if the default changes later.
        return GetNomenclatureValueUseCase(
            locale = Locale.getDefault(),
            resources = scope.androidApplication().resources,
            repository = scope.get()
        )
    }
}
