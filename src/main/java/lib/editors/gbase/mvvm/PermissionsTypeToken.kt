/*
 * Captures the generic type Permissions so Gson can deserialize JSON into it through this token.
 */
package lib.editors.gbase.mvvm

import com.google.gson.reflect.TypeToken
import lib.editors.gbase.mvp.models.Permissions

class PermissionsTypeToken : TypeToken<Permissions>()
