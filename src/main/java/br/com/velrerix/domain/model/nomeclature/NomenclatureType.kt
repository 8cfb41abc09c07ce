/*
 * Under the rule above, CELL_LEADER matches the backend field cell_leader, keeping its underscore.
 */
package br.com.velrerix.domain.model.nomeclature

/** What a church names in its own way; the backend's `field` is the name in lower case. */
enum class NomenclatureType {
    CELL,
    CELL_LEADER,
    AUXILIARY,
    MATERIAL,
    SUPERVISOR,
    UNKNOWN,
}
