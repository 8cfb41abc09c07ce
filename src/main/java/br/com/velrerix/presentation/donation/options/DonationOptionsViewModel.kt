/*
 * Loads the donation options into a state LiveData and records shares of donation types.
 * loadOptions moves the state from Idle to Loading, then to Processed or Error once the mapper
 * returns. share reports one donation type and publishes the address that comes back.
 */
package br.com.velrerix.presentation.donation.options

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.data.network.util.ErrorParser
import br.com.velrerix.domain.model.donation.DonationOptions
import br.com.velrerix.domain.model.donation.DonationType
import br.com.velrerix.domain.model.share.ShareSection
import br.com.velrerix.common.model.Result
import donationoptions.DonationOptionsMapper
import kotlinx.coroutines.launch
import p7.AppSettingsRepository
import retrofit2.HttpException
import share.ShareContent
import state.KidState

/**
 * The donation screen's options. bankAccountCount, when above zero, is how many of the church's bank accounts
 * the screen lists.
 */
class DonationOptionsViewModel(
    private val donationOptionsMapper: DonationOptionsMapper,
    private val appSettingsRepository: AppSettingsRepository,
    private val bankAccountCount: Int,
    application: Application,
) : AndroidViewModel(application) {
    /**
     * Starts as Idle, so observers see no options until loadOptions is called.
     */
    private val options = MutableLiveData<KidState<DonationOptions>>(KidState.Idle())
    private val shareUrl = MutableLiveData<String>()

    fun getOptions(): LiveData<KidState<DonationOptions>> = options

    /** The address to share, once a share of a donation type is recorded. */
    fun getShareUrl(): LiveData<String> = shareUrl

    fun loadOptions() {
        options.value = KidState.Loading()
        viewModelScope.launch {
            options.value = try {
                val loaded = donationOptionsMapper.getOptions()
                // For example, with five bank accounts and a bankAccountCount of 2, only the first
                // two are kept. A count of 0 or below keeps every account, and a count larger than
                // the list also keeps the whole list.
                KidState.Processed(
                    if (bankAccountCount > 0) loaded.copy(bankAccounts = loaded.bankAccounts.take(bankAccountCount)) else loaded
                )
            } catch (e: HttpException) {
                // An HTTP failure shows the message that ErrorParser returns for the error
                // response, with the options error string passed to it.
                KidState.Error(ErrorParser.parse(e.response()!!, getApplication<Application>().getString(R.string.donation_options_error)).error!!.message!!)
            } catch (e: Exception) {
                // Any other failure, such as a lost connection, shows the network error string.
                KidState.Error(getApplication<Application>().getString(R.string.donation_options_network_error))
            }
        }
    }

    fun share(donationType: DonationType) {
        viewModelScope.launch {
            val result = appSettingsRepository.share(
                ShareContent(donationType.id, null, ShareSection.DONATION.value, null, donationType.name)
            )
            // A failed share or a null address leaves shareUrl unchanged, so observers only hear
            // about successful shares.
            if (result is Result.Success) (result.value as ShareContent).shareUrl?.let { shareUrl.value = it }
        }
    }
}
