/*
 * Registers the kids-area destinations on a Navigation Compose graph. Each destination is a
 * NavGraphBuilder extension that adds one composable route taken from KidsNavigation, with the
 * shared AppTransitions exit and pop-enter animations. Enter and pop-exit transitions are left to
 * whatever the NavHost supplies. Inside each destination a view model is resolved through
 * koinViewModel, which scopes it to that back-stack entry, and passed with the NavHostController
 * to a screen that drives its own navigation. Three routes read their bundle: two turn a nullable
 * string id into an Int, and the home route reads a boolean flag.
 */
package br.com.velrerix.presentation.kids.navigation

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import br.com.velrerix.presentation.base.compose.AppTransitions
import br.com.velrerix.presentation.kids.screens.check_in.KidsCheckInMainScreen
import br.com.velrerix.presentation.kids.screens.check_in.KidsCheckInViewModel
import br.com.velrerix.presentation.kids.screens.check_in_with_printer.CheckInWithPrinterMainScreen
import br.com.velrerix.presentation.kids.screens.check_in_with_printer.CheckInWithPrinterViewModel
import br.com.velrerix.presentation.kids.screens.check_out.KidsCheckoutMainScreen
import br.com.velrerix.presentation.kids.screens.check_out.KidsCheckoutViewModel
import br.com.velrerix.presentation.kids.screens.create_reservation.CreateKidsReservationMainScreen
import br.com.velrerix.presentation.kids.screens.create_reservation.CreateKidsReservationViewModel
import br.com.velrerix.presentation.kids.screens.detail.KidsDetailMainScreen
import br.com.velrerix.presentation.kids.screens.detail.KidsDetailViewModel
import br.com.velrerix.presentation.kids.screens.guardians.form.GuardianFormScreen
import br.com.velrerix.presentation.kids.screens.guardians.form.KidsGuardiansFormViewModel
import br.com.velrerix.presentation.kids.screens.guardians.main_screen.KidsGuardiansScreen
import br.com.velrerix.presentation.kids.screens.guardians.main_screen.KidsGuardiansViewModel
import br.com.velrerix.presentation.kids.screens.home.KidsHomeScreen
import br.com.velrerix.presentation.kids.screens.home.KidsHomeViewModel
import br.com.velrerix.presentation.kids.screens.new_.KidsNewScreen
import br.com.velrerix.presentation.kids.screens.new_.KidsNewViewModel
import br.com.velrerix.presentation.kids.screens.notification.KidsNotificationViewModel
import br.com.velrerix.presentation.kids.screens.notification.KidsNotificationScreen
import br.com.velrerix.presentation.kids.screens.qr_code.CheckInQrCodeMainScreen
import br.com.velrerix.presentation.kids.screens.qr_code.QrCodeViewModel
import br.com.velrerix.presentation.kids.screens.reservation.KidsReservationScreen
import br.com.velrerix.presentation.kids.screens.reservation.KidsReservationViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Has no route arguments, so the screen receives only its view model and the shared controller, as
 * do the other argument-free destinations below.
 */
internal fun NavGraphBuilder.checkInQrCode(navHostController: NavHostController) = composable(
    route = KidsNavigation.QrCodeRoute.screen.route(),
    exitTransition = { AppTransitions.exitTransition },
    popEnterTransition = { AppTransitions.popEnterTransition },
) {
    // Because the view model is scoped to the back-stack entry, popping back to this route keeps
    // the same instance, while a new navigation to it creates a fresh one.
    val model = koinViewModel<QrCodeViewModel>()
    CheckInQrCodeMainScreen(viewModel = model, navHostController = navHostController)
}

internal fun NavGraphBuilder.checkInWithPrinter(navHostController: NavHostController) = composable(
    route = KidsNavigation.PrinterRoute.screen.route(),
    exitTransition = { AppTransitions.exitTransition },
    popEnterTransition = { AppTransitions.popEnterTransition },
) {
    // The view model and controller are passed by name, so the order of the two arguments doesn't
    // matter here.
    val model = koinViewModel<CheckInWithPrinterViewModel>()
    CheckInWithPrinterMainScreen(
        navHostController = navHostController,
        viewModel = model,
    )
}

internal fun NavGraphBuilder.kidsCheckIn(navHostController: NavHostController) = composable(
    route = KidsNavigation.KidsCheckInRoute.screen.route(),
    exitTransition = { AppTransitions.exitTransition },
    popEnterTransition = { AppTransitions.popEnterTransition },
) {
    val model = koinViewModel<KidsCheckInViewModel>()
    KidsCheckInMainScreen(viewModel = model, navHostController = navHostController)
}

internal fun NavGraphBuilder.kidsCheckout(navHostController: NavHostController) = composable(
    route = KidsNavigation.KidsCheckoutRoute.screen.route(),
    exitTransition = { AppTransitions.exitTransition },
    popEnterTransition = { AppTransitions.popEnterTransition },
) {
    val model = koinViewModel<KidsCheckoutViewModel>()
    KidsCheckoutMainScreen(viewModel = model, navHostController = navHostController)
}

/**
 * The id argument is declared as a nullable string rather than an int, so the route can be entered
 * without an id; the body converts it.
 */
internal fun NavGraphBuilder.kidsDetail(navHostController: NavHostController) = composable(
    route = KidsNavigation.KidsDetailRoute.screen.route(),
    arguments = listOf(navArgument(KidsNavigation.KidsDetailRoute.screen.argumentName()) { nullable = true; type = NavType.StringType }),
    exitTransition = { AppTransitions.exitTransition },
    popEnterTransition = { AppTransitions.popEnterTransition },
) { entry ->
    val model = koinViewModel<KidsDetailViewModel>()
    // The null-safe chain gives null when the bundle or the argument is missing; a present value
    // such as "42" becomes 42, and toInt needs the string to hold a decimal integer.
    val id = entry.arguments?.getString(KidsNavigation.KidsDetailRoute.screen.argumentName())?.toInt()
    KidsDetailMainScreen(navHostController, model, id)
}

/**
 * Follows the same nullable-string id pattern as the detail route, handing the form screen an Int
 * id or null.
 */
internal fun NavGraphBuilder.kidsGuardianForm(navHostController: NavHostController) = composable(
    route = KidsNavigation.KidsGuardianFormRoute.screen.route(),
    arguments = listOf(navArgument(KidsNavigation.KidsGuardianFormRoute.screen.argumentName()) { nullable = true; type = NavType.StringType }),
    exitTransition = { AppTransitions.exitTransition },
    popEnterTransition = { AppTransitions.popEnterTransition },
) { entry ->
    val model = koinViewModel<KidsGuardiansFormViewModel>()
    // The conversion matches the detail route: "7" becomes 7, and an absent argument yields null.
    val id = entry.arguments?.getString(KidsNavigation.KidsGuardianFormRoute.screen.argumentName())?.toInt()
    // Unlike most screens here, this one takes the view model before the controller, positionally.
    GuardianFormScreen(model, navHostController, id)
}

internal fun NavGraphBuilder.kidsGuardians(navHostController: NavHostController) = composable(
    route = KidsNavigation.KidsGuardiansRoute.screen.route(),
    exitTransition = { AppTransitions.exitTransition },
    popEnterTransition = { AppTransitions.popEnterTransition },
) {
    val model = koinViewModel<KidsGuardiansViewModel>()
    KidsGuardiansScreen(model, navHostController)
}

/**
 * The home route also needs the activity's OnBackPressedDispatcher, and it declares a non-nullable
 * boolean argument instead of a string id.
 */
internal fun NavGraphBuilder.kidsList(
    navHostController: NavHostController,
    onBackPressedDispatcher: OnBackPressedDispatcher,
) = composable(
    route = KidsNavigation.KidsHomeRoute.screen.route(),
    arguments = listOf(navArgument(KidsNavigation.KidsHomeRoute.screen.argumentName()) { type = NavType.BoolType }),
    exitTransition = { AppTransitions.exitTransition },
    popEnterTransition = { AppTransitions.popEnterTransition },
) { entry ->
    val model = koinViewModel<KidsHomeViewModel>()
    // Held as state, so the Home screen recomposes with the argument once the effect below reads
    // it; it starts as false, and a missing bundle leaves it null.
    var updateHome by remember { mutableStateOf<Boolean?>(false) }

    // Keyed on the constant true, this effect runs once when the destination enters composition
    // and not on later recompositions. It runs again only after the destination leaves and
    // re-enters composition, which also resets the remembered state to false.
    LaunchedEffect(true) {
        // On a present bundle, getBoolean returns false when the key is absent. A null arguments
        // bundle makes the whole expression null.
        updateHome = entry.arguments?.getBoolean(KidsNavigation.KidsHomeRoute.screen.argumentName())
    }

    // The first composition passes false, and the next one passes the value read by the effect, so
    // the screen may see the flag change once.
    KidsHomeScreen(navHostController, onBackPressedDispatcher, model, updateHome)
}

internal fun NavGraphBuilder.kidsNew(navHostController: NavHostController) = composable(
    route = KidsNavigation.KidsNewRoute.screen.route(),
    exitTransition = { AppTransitions.exitTransition },
    popEnterTransition = { AppTransitions.popEnterTransition },
) {
    // Resolved per back-stack entry like the others; the screen takes the view model and
    // controller positionally in that order.
    val model = koinViewModel<KidsNewViewModel>()
    KidsNewScreen(model, navHostController)
}

internal fun NavGraphBuilder.kidsNewReservation(navHostController: NavHostController) = composable(
    route = KidsNavigation.KidsNewReservationRoute.screen.route(),
    exitTransition = { AppTransitions.exitTransition },
    popEnterTransition = { AppTransitions.popEnterTransition },
) {
    // Resolved per back-stack entry; the route has no arguments, so nothing but the view model and
    // controller reaches the screen.
    val model = koinViewModel<CreateKidsReservationViewModel>()
    CreateKidsReservationMainScreen(
        viewModel = model,
        navHostController = navHostController,
    )
}

internal fun NavGraphBuilder.kidsNotification(navHostController: NavHostController) = composable(
    route = KidsNavigation.KidsNotificationRoute.screen.route(),
    exitTransition = { AppTransitions.exitTransition },
    popEnterTransition = { AppTransitions.popEnterTransition },
) {
    // The notification screen is given the controller first, by name.
    val model = koinViewModel<KidsNotificationViewModel>()
    KidsNotificationScreen(navHostController = navHostController, viewModel = model)
}

internal fun NavGraphBuilder.kidsReservation(navHostController: NavHostController) = composable(
    route = KidsNavigation.KidsReservationRoute.screen.route(),
    exitTransition = { AppTransitions.exitTransition },
    popEnterTransition = { AppTransitions.popEnterTransition },
) {
    // Last of the argument-free destinations; it follows the same resolve-then-render pattern.
    val model = koinViewModel<KidsReservationViewModel>()
    KidsReservationScreen(viewModel = model, navHostController = navHostController)
}
