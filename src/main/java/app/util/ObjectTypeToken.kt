/*
 * Subclass of Gson's TypeToken that captures the type Any.
 */
package app.util

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any>()
