/*
 * A single shared no-op, usable wherever a () -> Unit callback is needed.
 */
package br.com.velrerix.presentation.kids.screens.create_reservation

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
