/*
 * Registers with Koin a factory for each profile-step view model. A caller resolving one must pass
 * the ProfileStep as an injection parameter, and each request builds a new instance bound to that
 * step. Any extra constructor arguments are resolved by type from the same Koin graph, so the
 * modules that provide them must be loaded alongside this one.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.domain.model.profile.ProfileStep
import br.com.velrerix.presentation.profile.flow.custom_views.address.ProfileStepAddressViewModel
import br.com.velrerix.presentation.profile.flow.custom_views.choices.ProfileStepChoicesViewModel
import br.com.velrerix.presentation.profile.flow.custom_views.church.ProfileStepChurchViewModel
import br.com.velrerix.presentation.profile.flow.custom_views.cpf.ProfileStepCpfViewModel
import br.com.velrerix.presentation.profile.flow.custom_views.date.ProfileStepDateViewModel
import br.com.velrerix.presentation.profile.flow.custom_views.number.ProfileStepNumberViewModel
import br.com.velrerix.presentation.profile.flow.custom_views.place_of_birth.ProfileStepPlaceOfBirthViewModel
import br.com.velrerix.presentation.profile.flow.custom_views.text.ProfileStepTextViewModel
import br.com.velrerix.presentation.profile.flow.custom_views.upload_documents.ProfileStepUploadDocumentsViewModel
import org.koin.dsl.module

val customViewModules =
    module {
        // The step is destructured from the parameters passed at resolution, so every caller must
        // supply it.
        factory { (step: ProfileStep) ->
            ProfileStepTextViewModel(step)
        }
        // Each get() is filled by type from the graph, so a new constructor parameter needs a
        // matching definition loaded.
        factory { (step: ProfileStep) ->
            ProfileStepAddressViewModel(step, get(), get())
        }
        factory { (step: ProfileStep) ->
            ProfileStepNumberViewModel(step)
        }
        factory { (step: ProfileStep) ->
            ProfileStepChoicesViewModel(step)
        }
        factory { (step: ProfileStep) ->
            ProfileStepDateViewModel(step)
        }
        factory { (step: ProfileStep) ->
            ProfileStepCpfViewModel(step, get(), get())
        }
        factory { (step: ProfileStep) ->
            ProfileStepChurchViewModel(step, get())
        }
        factory { (step: ProfileStep) ->
            ProfileStepPlaceOfBirthViewModel(step, get())
        }
        factory { (step: ProfileStep) ->
            ProfileStepUploadDocumentsViewModel(step, get())
        }
    }
