/*
 * Gets a string resource through the view model's Application and passes format arguments only
 * when some are given.
 */
package br.com.velrerix.presentation.base.extensions

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel

fun AndroidViewModel.getFormattedString(@StringRes resId: Int, vararg formatArgs: Any): String =
    if (formatArgs.isEmpty()) getApplication<Application>().getString(resId)
    else getApplication<Application>().getString(resId, *formatArgs)
