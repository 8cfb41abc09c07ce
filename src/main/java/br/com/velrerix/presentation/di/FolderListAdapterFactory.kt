/*
 * Supplies a new FolderListAdapter for each Koin request, ignoring both the scope and any
 * parameters passed in.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.download.fragments.folder_list.FolderListAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FolderListAdapterFactory : (Scope, ParametersHolder) -> FolderListAdapter {

    override fun invoke(scope: Scope, params: ParametersHolder): FolderListAdapter =
        FolderListAdapter()

}
