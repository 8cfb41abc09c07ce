/*
 * Only two grammatical genders; there is no neutral or unknown value.
 */
package br.com.velrerix.domain.model.nomeclature

/** The grammatical gender of a church's name for a thing, which the texts around it agree with. */
enum class NomenclatureGender {
    MALE,
    FEMALE,
}
