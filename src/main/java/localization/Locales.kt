package localization

import java.util.Locale

/** Whether the texts are in English, the language of the default strings. */
fun Locale.isEnglish(): Boolean = language == Locale.ENGLISH.language
