/*
 * Gson TypeToken for Any, with the superclass named fully qualified.
 */
package app.util

class ObjectTypeTokenAlt : com.google.gson.reflect.TypeToken<Any>()
