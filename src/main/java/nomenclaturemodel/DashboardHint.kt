package nomenclaturemodel

import br.com.velrerix.domain.model.nomeclature.NomenclatureType

/**
 * A text that names a thing of the church: [titleRes] is the default (English) text, [maleRes] and [femaleRes]
 * take the church's name for [type] (singular, or plural when [isPlural]) in its gender.
 */
class DashboardHint(
    val type: NomenclatureType,
    val isPlural: Boolean = false,
    val titleRes: Int,
    val maleRes: Int? = null,
    val femaleRes: Int? = null,
) {
    /** Kotlin's constructor with defaults as Java calls it: each bit of [mask] leaves its argument to the default. */
    constructor(
        type: NomenclatureType, isPlural: Boolean, titleRes: Int, maleRes: Int?, femaleRes: Int?, mask: Int, marker: Any?,
    ) : this(
        type,
        if (mask and 2 != 0) false else isPlural,
        titleRes,
        if (mask and 8 != 0) null else maleRes,
        if (mask and 16 != 0) null else femaleRes,
    )
}
