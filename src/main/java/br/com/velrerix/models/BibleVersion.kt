/*
 * Enum of the stored Bible translations, read by their names.
 */
package br.com.velrerix.models

/** The translations of the bible the app stores, by name. */
enum class BibleVersion {
    KING_JAMES
}
