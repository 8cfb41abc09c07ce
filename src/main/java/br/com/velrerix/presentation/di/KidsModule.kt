/*
 * Wires the kids area into Koin. One service and one repository are shared by everything, each
 * operation has a use case built fresh on each injection, and each screen has a view model. The
 * first four use cases come from definition values, and the return type of each value names the
 * key it is registered under. The remaining use cases use explicitly typed factories that hand the
 * current scope and the caller's parameters to a definition function.
 */
package br.com.velrerix.presentation.di

import app.service.ServiceFactory
import br.com.velrerix.data.di.KidsRepositoryDefinition
import br.com.velrerix.data.network.service.KidsService
import br.com.velrerix.domain.di.GetKidAvailableClassroomsUseCaseDefinition
import br.com.velrerix.domain.di.GetKidDetailUseCaseDefinition
import br.com.velrerix.domain.di.GetKidsHomeDataUseCaseDefinition
import br.com.velrerix.domain.di.GetKidsNotificationUseCaseDefinition
import br.com.velrerix.domain.di.UseCaseDefinition116
import br.com.velrerix.domain.di.UseCaseDefinition117
import br.com.velrerix.domain.di.UseCaseDefinition118
import br.com.velrerix.domain.di.UseCaseDefinition119
import br.com.velrerix.domain.di.UseCaseDefinition120
import br.com.velrerix.domain.di.UseCaseDefinition121
import br.com.velrerix.domain.di.UseCaseDefinition122
import br.com.velrerix.domain.di.UseCaseDefinition123
import br.com.velrerix.domain.di.UseCaseDefinition124
import br.com.velrerix.domain.di.UseCaseDefinition125
import br.com.velrerix.domain.di.UseCaseDefinition126
import br.com.velrerix.domain.di.UseCaseDefinition127
import br.com.velrerix.domain.di.UseCaseDefinition128
import br.com.velrerix.domain.usecase.kids.CreateKidUseCase
import br.com.velrerix.domain.usecase.kids.UpdateKidUseCase
import br.com.velrerix.domain.usecase.kids.guardian.GuardianSaveUseCase
import br.com.velrerix.domain.usecase.kids.guardian.UpdateGuardianUseCase
import br.com.velrerix.domain.usecase.kids.guardian.DeleteGuardianUseCase
import br.com.velrerix.domain.usecase.kids.guardian.DefineMainGuardianUseCase
import br.com.velrerix.domain.usecase.kids.CreateReservationUseCase
import br.com.velrerix.domain.usecase.kids.CreateCheckInUseCase
import br.com.velrerix.domain.usecase.kids.CheckOutKidsUseCase
import br.com.velrerix.domain.usecase.kids.GetKidsConfigUseCase
import br.com.velrerix.domain.usecase.kids.GetKidsReservationListUseCase
import br.com.velrerix.domain.usecase.kids.CancelKidsReservationUseCase
import br.com.velrerix.domain.usecase.kids.GetKidsCheckoutInfoUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import u6.KidsRepository

/** The kids ministry: its backend service, repository, use cases and screens. */
val kidsModule = module {
    single { ServiceFactory.create(KidsService::class.java) }
    // Because this is single, every use case below receives the same repository instance.
    single<KidsRepository>(definition = KidsRepositoryDefinition)

    // A factory given a definition value registers under that definition's return type; each
    // injection runs the definition again.
    factory(definition = GetKidsHomeDataUseCaseDefinition)
    factory(definition = GetKidDetailUseCaseDefinition)
    factory(definition = GetKidsNotificationUseCaseDefinition)
    factory(definition = GetKidAvailableClassroomsUseCaseDefinition)
    // The explicit type argument fixes the Koin key as CreateKidUseCase. Here this is the
    // resolving Scope and it is the ParametersHolder, so the definition can resolve its own
    // dependencies and read the caller's parameters. The next twelve use cases follow the same
    // pattern, each under its own explicit type.
    factory<CreateKidUseCase> { UseCaseDefinition116.invoke(this, it) }
    factory<UpdateKidUseCase> { UseCaseDefinition117.invoke(this, it) }
    factory<GuardianSaveUseCase> { UseCaseDefinition118.invoke(this, it) }
    factory<UpdateGuardianUseCase> { UseCaseDefinition119.invoke(this, it) }
    factory<DeleteGuardianUseCase> { UseCaseDefinition120.invoke(this, it) }
    factory<DefineMainGuardianUseCase> { UseCaseDefinition121.invoke(this, it) }
    factory<CreateReservationUseCase> { UseCaseDefinition122.invoke(this, it) }
    factory<CreateCheckInUseCase> { UseCaseDefinition123.invoke(this, it) }
    // Check-out, like check-in and reservation, is created on each injection, so no use case
    // instance outlives the consumer that received it.
    factory<CheckOutKidsUseCase> { UseCaseDefinition124.invoke(this, it) }
    factory<GetKidsConfigUseCase> { UseCaseDefinition125.invoke(this, it) }
    factory<GetKidsReservationListUseCase> { UseCaseDefinition126.invoke(this, it) }
    factory<CancelKidsReservationUseCase> { UseCaseDefinition127.invoke(this, it) }
    factory<GetKidsCheckoutInfoUseCase> { UseCaseDefinition128.invoke(this, it) }

    // Each view model definition is keyed by its own return type and lives as long as the screen's
    // ViewModelStoreOwner. A screen that asks for a type with no definition fails when Koin tries
    // to resolve it.
    viewModel(definition = KidsHomeViewModelDefinition)
    viewModel(definition = KidsNewViewModelDefinition)
    viewModel(definition = KidsDetailViewModelDefinition)
    viewModel(definition = KidsGuardiansViewModelDefinition)
    viewModel(definition = KidsGuardiansFormViewModelDefinition)
    viewModel(definition = KidsReservationViewModelDefinition)
    viewModel(definition = CreateKidsReservationViewModelDefinition)
    viewModel(definition = KidsCheckInViewModelDefinition)
    viewModel(definition = CheckInWithPrinterViewModelDefinition)
    viewModel(definition = KidsCheckoutViewModelDefinition)
    viewModel(definition = QrCodeViewModelDefinition)
    viewModel(definition = KidsNotificationViewModelDefinition)
}
