/*
 * Holds the signed-in user's credit cards as UI models in LiveData and replaces that whole list
 * after each add, remove or refresh through the card repository. The user is fetched in a
 * coroutine at creation, and the card loads read its id, so they rely on it being set first.
 */
package br.com.velrerix.presentation.creditcard

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.velrerix.domain.usecase.user.UserUseCase
import br.com.velrerix.models.CreditCard
import entity.CardEntity
import kotlinx.coroutines.launch
import mapper.Mapper
import mapper.MenuItemListMapper
import model.CreditCardUI
import repository.CardRepository
import resource.Resource
import state.KidState
import user.User

class CreditCardViewModel(
    private val creditCardFacade: CardRepository,
    private val userUseCase: UserUseCase,
    private val creditCardsUIMapper: MenuItemListMapper,
    private val creditCardMapper: Mapper,
    private val creditCardDBToCreditCardMapper: MenuItemListMapper,
    application: Application,
) : AndroidViewModel(application) {
    private val saveStatus = MutableLiveData<Resource<KidState>>()

    private val creditCards = MutableLiveData<List<CreditCardUI>>()
    private var user: User? = null

    init {
        loadUser()
        loadCreditCards()
    }

    fun addCreditCard(userId: Long, creditCardUI: CreditCardUI) {
        // The repository returns the updated card list, which replaces the current one before
        // saveStatus is marked Processed(true).
        viewModelScope.launch {
            creditCards.value = creditCardsUIMapper(
                creditCardFacade.addCreditCard(
                    userId,
                    creditCardMapper(creditCardUI) as CardEntity,
                ),
            )
            saveStatus.value = Resource(KidState.Processed(true))
        }
    }

    fun addCreditCardForSingleUse(creditCard: CreditCard) {
        viewModelScope.launch {
            // The given card is only shown, not stored: it is put ahead of the stored cards, so
            // one single-use card and two stored ones yield three entries, single-use first.
            creditCards.value = creditCardsUIMapper(creditCardDBToCreditCardMapper(listOf(creditCard))) +
                    creditCardsUIMapper(creditCardFacade.getCreditCards(user!!.id))
        }
    }

    fun getCreditCards(): LiveData<List<CreditCardUI>> = creditCards

    private fun loadCreditCards() {
        viewModelScope.launch {
            creditCards.value = creditCardsUIMapper(creditCardFacade.getCreditCards(user!!.id))
        }
    }

    private fun loadUser() {
        viewModelScope.launch {
            user = userUseCase.getUser()
        }
    }

    fun refreshCreditCards() {
        loadCreditCards()
    }

    fun removeCreditCard(cardId: Int) {
        // The id is read before launching, on the caller's thread.
        val userId = user!!.id
        viewModelScope.launch {
            creditCards.value = creditCardsUIMapper(creditCardFacade.removeCreditCard(userId, cardId))
        }
    }
}
