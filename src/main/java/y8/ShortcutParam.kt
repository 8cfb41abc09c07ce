package y8

/** A value a shortcut's action needs, such as the "url" a BROWSER shortcut opens. */
data class ShortcutParam(val key: String, val value: String)
