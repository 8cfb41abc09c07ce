package br.com.velrerix.domain.usecase.nomenclature

import android.content.res.Resources
import br.com.velrerix.domain.model.nomeclature.NomenclatureGender
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import localization.isEnglish
import nomenclaturemodel.DashboardHint
import repository.NomenclatureRepository
import java.util.Locale

/**
 * A use case or interactor responsible for retrieving translated nomenclature values.
 *
 * This class handles fetching a nomenclature from the repository, determining whether to use the singular
 * or plural form, and applying gender-specific formatting when a matching resource is provided.
 *
 * @param locale The current locale of the user/app.
 * @param resources The Android resources used to retrieve translatable string values.
 * @param repository The repository used to fetch the raw nomenclature data.
 */
class GetNomenclatureValueUseCase(
    private val locale: Locale,
    private val resources: Resources,
    private val repository: NomenclatureRepository,
) {
    /**
     * Retrieves the display value of a given nomenclature based on its configuration.
     *
     * This suspending function executes on a background dispatcher. If the locale is not English
     * and a nomenclature is stored, its name is inserted into the gender-specific resource string.
     *
     * @param nomenclatureDecorate The configuration object containing the target nomenclature type,
     * resource IDs for gender variants, and plural settings.
     * @return The computed and translated string value of the nomenclature.
     */
    suspend fun getNomenclatureValue(nomenclatureDecorate: DashboardHint): String =
        withContext(Dispatchers.IO) {
            // The default string is read first because every early return below falls back to it.
            val defaultValue = resources.getString(nomenclatureDecorate.titleRes)

            // English locales use the default resource string as is
            if (locale.isEnglish()) {
                return@withContext defaultValue
            }

            // A missing nomenclature of this type also falls back to the default title.
            val nomenclature = repository.getNomenclature(type = nomenclatureDecorate.type)
                ?: return@withContext defaultValue

            val value = if (nomenclatureDecorate.isPlural) {
                nomenclature.pluralName
            } else {
                nomenclature.singularName
            }

            // Any gender other than FEMALE, including an unset one, selects the male variant.
            val resId = if (nomenclature.gender == NomenclatureGender.FEMALE) {
                nomenclatureDecorate.femaleRes
            } else {
                nomenclatureDecorate.maleRes
            }

            // Without a gender-specific resource the raw name is returned unchanged, keeping its
            // original casing; only the formatted form is lowercased.
            if (resId != null) {
                resources.getString(resId, value.lowercase())
            } else {
                value
            }
        }
}
