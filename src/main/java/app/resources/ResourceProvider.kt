/*
 * Hands callers a context's Resources and builds an LpmRepository from a Resources instance
 * through the library's factory calls.
 */
package app.resources

import android.content.Context
import android.content.res.Resources
import com.stripe.android.ui.core.forms.resources.LpmRepository

object ResourceProvider {

    fun getResources(context: Context): Resources = context.resources

    fun createLpmRepository(resources: Resources): LpmRepository =
        LpmRepository.g.a(
            LpmRepository.c_2(resources)
        )
}
