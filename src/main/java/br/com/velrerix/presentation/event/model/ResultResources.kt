package br.com.velrerix.presentation.event.model

import br.com.velrerix.common.model.Result
import resource.Resource

/** A backend result as a screen shows it: its data mapped, or the backend's message (null: the screen's own). */
fun <T, R> Result<T>.toResource(map: (T) -> R): Resource<R> = when (this) {
    is Result.Success -> Resource.success(map(data))
    is Result.Error -> Resource.error(message?.error?.message)
}
