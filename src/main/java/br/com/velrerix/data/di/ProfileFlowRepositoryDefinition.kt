/*
 * Koin definition that builds a ProfileFlowRepositoryImpl from a remote data source and four
 * mappers. Only the data source's argument is resolved from the scope. Every mapper is constructed
 * directly, so each invocation builds new instances.
 */
package br.com.velrerix.data.di

import br.com.velrerix.data.data_sources.profile.ProfileFlowRemoteDataSourceImpl
import br.com.velrerix.data.repository.ProfileFlowRepositoryImpl
import mapping.CreditCardRepositoryWrapper
import mapping.ItemListMapper
import mapping.MapperWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profilemapping.ProfileDocumentCompositeMapper
import profilemapping.ProfileDocumentFileMapper
import profilemapping.ProfileDocumentListMapper
import profilemapping.ProfileDocumentListResponseMapper
import profilemapping.ProfileDocumentMapper
import profilemapping.ProfileDocumentRequestMapper
import profilemapping.ProfileDocumentResponseMapper
import profilemapping.ProfileDocumentWrapperMapper
import profilemapping.ProfileFileMapper
import repositories.ProfileFlowRepository
import paging.PagedListMapper
import paging.PagingStrategy

internal object ProfileFlowRepositoryDefinition : (Scope, ParametersHolder) -> ProfileFlowRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileFlowRepository {
        val documentsDataSource = ProfileFlowRemoteDataSourceImpl(
            scope.get(),
        )
        val documentMapper = ProfileDocumentMapper()
        val fileMapper = ProfileDocumentFileMapper(
            ProfileFileMapper(),
        )
        // Wraps a second ProfileDocumentMapper, separate from documentMapper, in ItemListMapper
        // and then in a PagedListMapper with its own PagingStrategy.
        val singleDocument = PagedListMapper(
            PagingStrategy(),
            ItemListMapper(ProfileDocumentMapper()),
        )
        // CreditCardRepositoryWrapper is imported directly from the mapping package. It wraps a
        // ProfileDocumentListMapper whose ItemListMapper holds a composite of three MapperWrapper
        // sub-mappers and one ItemListMapper.
        val documentList = CreditCardRepositoryWrapper(
            ProfileDocumentListMapper(
                ItemListMapper(
                    ProfileDocumentCompositeMapper(
                        MapperWrapper(ProfileDocumentRequestMapper()),
                        MapperWrapper(ProfileDocumentWrapperMapper()),
                        ItemListMapper(ProfileDocumentResponseMapper()),
                        MapperWrapper(ProfileDocumentListResponseMapper()),
                    ),
                ),
            ),
        )

        // Arguments are positional and in a different order from the locals above, so they must
        // track the constructor's parameter order.
        return ProfileFlowRepositoryImpl(
            documentsDataSource,
            documentList,
            fileMapper,
            documentMapper,
            singleDocument,
        )
    }
}
