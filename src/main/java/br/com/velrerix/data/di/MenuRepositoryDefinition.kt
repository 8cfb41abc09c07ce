/*
 * Koin definition that builds a MenuRepositoryImpl from a ResourceProvider over the application's
 * resources and two mappers, all constructed directly. Each androidApplication call needs Koin to
 * have been started with an Android context.
 */
package br.com.velrerix.data.di

import br.com.velrerix.data.repository.MenuRepositoryImpl
import menu.MenuItemArgResponseToEntityMapper
import menu.MenuItemResponseToEntityMapper
import menu.MenuResponseToEntityMapper
import mapping.ItemListMapper as CreditCardRepositoryWrapper
import mapping.ItemListMapper
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repositories.MenuRepository
import resources.ResourceProvider

internal object MenuRepositoryDefinition : (Scope, ParametersHolder) -> MenuRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): MenuRepository {
        // Two separate MenuItemResponseToEntityMapper instances are built: one nested in
        // MenuResponseToEntityMapper through CreditCardRepositoryWrapper, which is this file's
        // import alias of ItemListMapper, and one passed on its own.
        return MenuRepositoryImpl(
            ResourceProvider(scope.androidApplication().resources),
            MenuResponseToEntityMapper(
                CreditCardRepositoryWrapper(
                    MenuItemResponseToEntityMapper(
                        ItemListMapper(MenuItemArgResponseToEntityMapper()),
                        scope.androidApplication()
                    )
                )
            ),
            MenuItemResponseToEntityMapper(ItemListMapper(MenuItemArgResponseToEntityMapper()), scope.androidApplication())
        )
    }
}
