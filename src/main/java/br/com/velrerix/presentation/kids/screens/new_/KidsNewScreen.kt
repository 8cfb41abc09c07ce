/*
 * Builds the screen for creating a kid entry, with a modal bottom sheet laid over the kid form. A
 * single sheet state and a single coroutine scope are created here. Both are passed, with the view
 * model, to the sheet content and to the form, so the two work on the same sheet.
 */
package br.com.velrerix.presentation.kids.screens.new_

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import br.com.velrerix.presentation.kids.screens.new_.components.BottomSheetContent

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun KidsNewScreen(viewModel: KidsNewViewModel, navHostController: NavHostController) {
    // The sheet starts hidden, so it shows nothing until a caller changes this state.
    val state = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    // This scope belongs to the composition, so its coroutines are cancelled when the screen
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()

    ModalBottomSheetLayout(
        sheetContent = {
            BottomSheetContent(viewModel, state, coroutineScope)
        },
        sheetState = state,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
        sheetBackgroundColor = MaterialTheme.colors.surface,
        sheetContentColor = MaterialTheme.colors.onSurface,
        content = {
            KidFormMainScreen(
                scope = coroutineScope,
                state = state,
                viewModel = viewModel,
                navHostController = navHostController
            )
        }
    )
}
