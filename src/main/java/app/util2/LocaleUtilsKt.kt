/*
 * Tells whether a locale's language code is anything other than Portuguese.
 */
package app.util2

import java.util.Locale

fun Locale.isNotPortuguese(): Boolean {
    return language != "pt"
}
