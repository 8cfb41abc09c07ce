package br.com.velrerix.domain.usecase.user

import app.util.UserSession
import br.com.velrerix.models.User

/** The member logged in on this device. */
class UserUseCase {
    fun getUser(): User? = UserSession.getInstance().user
}
