/*
 * Each kids destination is an object wrapping a Screen. A Screen builds both the pattern the
 * destination is registered with and the concrete route used to open it. A destination can be
 * given data as a query argument in its route or as a Parcelable in a back stack entry's saved
 * state. Navigation writes that state on the new entry or on the entry being left, depending on
 * which side reads it.
 */
package br.com.velrerix.presentation.kids.navigation

import android.os.Parcelable
import androidx.navigation.NavController

/** The kids ministry's destinations, and how the screens open them. */
sealed class KidsNavigation(val screen: Screen) {
    /** A destination's route; when the destination takes an argument, argument is its name. */
    class Screen(private val name: String, private val argument: String? = null) {
        /** The route the destination is registered under. */
        fun route(): String = argument?.let { "$name?$it={$it}" } ?: name

        /** The route to the destination with the argument's value (none when null). */
        fun route(value: Any?): String = if (argument == null || value == null) name else "$name?$argument=$value"

        /**
         * Empty for destinations that take no argument.
         */
        fun argumentName(): String = argument.orEmpty()
    }

    /** Opens the destination; value is its argument, if it takes one. */
    open fun navigate(navController: NavController, value: Any? = null) = navController.navigate(screen.route(value))

    /** Opens the destination and hands it the value, in the new entry's saved state under the key. */
    fun navigateWith(navController: NavController, key: String, value: Parcelable?) {
        // Navigates first so the value lands on the new entry, not on the one being left.
        navigate(navController)
        navController.currentBackStackEntry?.savedStateHandle?.set(key, value)
    }

    /** Hands the value over in the saved state of the current entry, which the destination reads as its previous one. */
    fun handOver(navController: NavController, key: String, value: Parcelable?, argument: Any? = null) {
        // Writes before navigating, so the value sits on the entry being left and the opened
        // screen reads it from its previous entry.
        navController.currentBackStackEntry?.savedStateHandle?.set(key, value)
        navigate(navController, argument)
    }

    /** The kids list, the start; its argument asks it to load the list again. */
    object KidsHomeRoute : KidsNavigation(Screen("kids", "updateHome")) {
        /** Back to the kids list, closing what is above it; value true has it load the list again. */
        override fun navigate(navController: NavController, value: Any?) = navController.navigate(screen.route(value ?: false)) {
            // Example: navigate(nav, true) opens "kids?updateHome=true" and pops the existing list
            // inclusively, with everything above it, so only one list stays on the stack. A null
            // value becomes false.
            popUpTo(screen.route()) { inclusive = true }
        }
    }

    object KidsNewRoute : KidsNavigation(Screen("kids_new"))
    object KidsDetailRoute : KidsNavigation(Screen("kids_detail", "kidId"))
    object KidsGuardiansRoute : KidsNavigation(Screen("kids_guardians"))
    object KidsGuardianFormRoute : KidsNavigation(Screen("kids_guardian_form", "guardianId"))
    object KidsReservationRoute : KidsNavigation(Screen("kids_reservations"))
    object KidsNewReservationRoute : KidsNavigation(Screen("kids_new_reservation"))
    object KidsCheckInRoute : KidsNavigation(Screen("kids_check_in"))
    object KidsCheckoutRoute : KidsNavigation(Screen("kids_checkout"))
    object KidsNotificationRoute : KidsNavigation(Screen("kids_notifications"))

    object PrinterRoute : KidsNavigation(Screen("kids_printer")) {
        /**
         * Key under which the printer screen's data is handed over.
         */
        const val key = "printer"
    }

    object QrCodeRoute : KidsNavigation(Screen("kids_qr_code")) {
        /**
         * Key under which the QR code screen's data is handed over.
         */
        const val parameterQR = "qr_code"
    }

    /** The keys of what the screens hand each other. */
    enum class KidArgs {
        KID;

        /**
         * KID gives the key "kid".
         */
        fun key() = name.lowercase()
    }
}
