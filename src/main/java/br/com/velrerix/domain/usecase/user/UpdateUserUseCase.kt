package br.com.velrerix.domain.usecase.user

/**
 * Keeps the member's stored data up to date. The home view models are built with it; the refresh itself runs in
 * the background sync (app.sync.UserSyncSubscriber).
 */
class UpdateUserUseCase
