/*
 * Builds QrCodeViewModel with no dependencies or parameters from the container.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.kids.screens.qr_code.QrCodeViewModel
import org.koin.core.definition.Definition

internal val QrCodeViewModelDefinition: Definition<QrCodeViewModel> = {
    QrCodeViewModel()
}
