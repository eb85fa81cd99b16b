/*
 * Stand-in for io.dcloud.uts, the runtime of the script host that loads this plug-in, which can't
 * be had here. It holds only the members that the plug-in calls, written from those calls.
 */
package io.dcloud.uts

import android.app.Activity
import android.content.Context
import java.math.BigDecimal

/** A script array: a list that the script walks with forEach(item, index). */
open class UTSArray<E> : ArrayList<E>() {
    fun forEach(callback: (E, Number) -> Unit) {
        for (index in indices) callback(this[index], index)
    }
}

fun <E> _uA(vararg items: E): UTSArray<E> = UTSArray<E>().apply { addAll(items) }

/** A script object. get also reads a property declared by a subclass, as the script does. */
open class UTSJSONObject {
    internal val values = LinkedHashMap<String, Any?>()

    operator fun set(key: String, value: Any?) {
        values[key] = value
    }

    operator fun get(key: String): Any? {
        if (values.containsKey(key)) return values[key]
        var type: Class<*> = javaClass
        while (type != UTSJSONObject::class.java) {
            type.declaredFields.find { it.name == key }?.let { it.isAccessible = true; return it.get(this) }
            type = type.superclass
        }
        return null
    }
}

/** The object's keys, in the order they were set. */
fun resolveUTSKeyIterator(obj: UTSJSONObject): Iterable<String> = obj.values.keys.toList()

/** A function that the script handed in. */
fun interface UTSCallback {
    fun invoke(vararg args: Any?)
}

object console {
    fun log(vararg args: Any?) = println(args.joinToString(" "))
}

/** A number's string form as the script shows it: 3.0 gives "3", 2.5 gives "2.5". */
fun Any?.toString_number_nullable(): String {
    val number = (this as? Number)?.toDouble() ?: return toString()
    return if (number % 1.0 == 0.0) BigDecimal(number).toPlainString() else number.toString()
}

object UTSAndroid {
    /** The activity the host has in front; the host's side sets it. */
    var hostActivity: Activity? = null

    fun getUniActivity(): Activity? = hostActivity

    fun getAppContext(): Context? = hostActivity?.application

    fun `typeof`(value: Any?): String = when (value) {
        is String -> "string"
        is Int -> "Int"
        is Number -> "number"
        is Boolean -> "boolean"
        else -> "object"
    }
}
