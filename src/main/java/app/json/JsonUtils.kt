/*
 * Converts between org.json values and plain Kotlin maps and lists, and reads optional fields so
 * that a missing key, an empty string or the literal string "null" all come out as null. toMap and
 * toList call each other to turn nested JSON into Map and List values, while toJsonObject and
 * toJsonArray do the same in the other direction. blankToNull is the shared filter behind the
 * three string readers.
 */
package app.json

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonUtils {

    @JvmStatic
    fun optCurrencyCode(jsonObject: JSONObject, fieldName: String): String? = blankToNull(jsonObject.optString(fieldName))?.takeIf {
        it.length == 3
    }

    /**
     * Same path as optCurrencyCode, but only two-character values survive, e.g. "BR" is kept and
     * "BRA" becomes null.
     */
    fun optCountryCode(jsonObject: JSONObject, fieldName: String): String? = blankToNull(jsonObject.optString(fieldName))?.takeIf {
        it.length == 2
    }

    @JvmStatic
    fun optNullableString(jsonObject: JSONObject?, fieldName: String): String? = blankToNull(jsonObject?.optString(fieldName))

    fun optBooleanOrFalse(jsonObject: JSONObject, fieldName: String): Boolean {
        // A missing key gives false; optBoolean with a false default also gives false for a
        // present value that does not read as a boolean.
        return jsonObject.has(fieldName) && jsonObject.optBoolean(fieldName, false)
    }

    fun optLongOrNull(jsonObject: JSONObject, fieldName: String): Long? {
        // The has check separates a missing key (null) from a present one; a present value that is
        // not numeric still comes back as 0, not null.
        return if (jsonObject.has(fieldName)) jsonObject.optLong(fieldName) else null
    }

    fun optIntegerOrNull(jsonObject: JSONObject, fieldName: String): Int? {
        return if (jsonObject.has(fieldName)) jsonObject.optInt(fieldName) else null
    }

    @Suppress("UNCHECKED_CAST")
    fun optMap(jsonObject: JSONObject, fieldName: String): Map<String, Any?>? {
        // Returns null unless the field holds a nested JSON object, which is then converted with
        // toMap.
        return jsonObject.optJSONObject(fieldName)?.let { this.toMap(it) }
    }

    @Suppress("UNCHECKED_CAST")
    fun toList(array: JSONArray?): List<Any?>? {
        // Nested arrays and objects are converted recursively; mapNotNull drops elements equal to
        // the string "null", so [1, "null", 2] becomes [1, 2] and the list can be shorter than the
        // array.
        return if (array == null) null
        else 0.until(array.length())
            .map { array[it] }
            .mapNotNull { item ->
                when (item) {
                    is JSONArray -> toList(item)
                    is JSONObject -> toMap(item)
                    "null" -> null
                    else -> item
                }
            }
    }

    @Suppress("UNCHECKED_CAST")
    fun toMap(jsonObject: JSONObject?): Map<String, Any?>? {
        // getting JSONObject data
        return if (jsonObject == null) null
        else jsonObject.names().let { it ?: JSONArray() }
            .let { names ->
                0.until(names.length())
                    // getting key from arrays
                    .map { names.getString(it) }
                    // getting key and String - Any? pair
                    .mapNotNull { key: String ->
                        val item: Any? = jsonObject.opt(key)
                        // Entries whose value is null or the string "null" are dropped, so
                        // {"a":1,"b":"null","c":{"d":true}} becomes {a=1, c={d=true}}; the
                        // single-entry maps are then merged by the fold below.
                        if (item == null || item == "null") null
                        // conversions to be like AnyMap
                        else when (item) {
                            is JSONObject -> mapOf(key to toMap(item))
                            is JSONArray -> mapOf(key to toList(item))
                            else -> mapOf(key to item)
                        }
                    }
            }.fold(emptyMap<String, Any?>()) { acc, map -> acc + map }
    }

    fun toJsonArray(list: List<Any?>?): JSONArray? {
        if (list == null) return null
        val jsonArray = JSONArray()
        // Maps and lists are converted recursively and numbers and booleans are stored as they
        // are; anything else, including a null element, is stored as its toString(), so a null
        // becomes the string "null".
        list.forEach { jsonArray.put(
            when (it) {
                is Map<*, *> -> toJsonObject(it as Map<String, Any?>)
                is List<*> -> toJsonArray(it)
                is Number, is Boolean -> it
                else -> it.toString()
            }
        ) }
        return jsonArray
    }

    fun toJsonObject(map: Map<String, Any?>?): JSONObject? {
        if (map == null) return null
        val jsonObject = JSONObject()
        map.keys.forEach {
            // Unlike toJsonArray, a null value leaves the key out of the object entirely.
            val item = map[it] ?: return@forEach
            // A JSONException from put, such as for a NaN number, skips only this key and the loop
            // carries on with the rest.
            try {
                when (item) {
                    is Map<*, *> -> try {
                        // A ClassCastException while converting the nested map skips only this
                        // key.
                        jsonObject.put(it, toJsonObject(item as Map<String, Any?>))
                    } catch (_: ClassCastException) {
                    }
                    is List<*> -> jsonObject.put(it, toJsonArray(item))
                    is Number, is Boolean -> jsonObject.put(it, item)
                    else -> jsonObject.put(it, item.toString())
                }
            } catch (_: JSONException) {
            }
        }
        return jsonObject
    }

    fun blankToNull(s: String?): String? {
        // Only null, "" and "null" become null; whitespace such as " " is returned unchanged.
        return s.takeIf { !it.isNullOrEmpty() && it != "null" }
    }
}
