/*
 * Holds one shared composable lambda that shows DatePickerView with a null first argument and an
 * empty callback. The getter reads the mutable field each time, so reassigning it changes what
 * later callers get.
 */
package br.com.velrerix.presentation.base.compose.widgets.date_picker

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
class ComposableSingletonsDatePickerKt {
    companion object {
        val INSTANCE = ComposableSingletonsDatePickerKt()

        @JvmField
        var datePickerLambda: @Composable () -> Unit = {
            DatePickerView(null, {

            })
        }
    }

    fun getDatePickerLambda(): @Composable () -> Unit =
        datePickerLambda
}
