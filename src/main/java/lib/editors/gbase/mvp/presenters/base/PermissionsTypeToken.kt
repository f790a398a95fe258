/*
 * Captures the generic type Permissions so that Gson can deserialize into it.
 */
package lib.editors.gbase.mvp.presenters.base

import com.google.gson.reflect.TypeToken

import lib.editors.gbase.mvp.models.Permissions

class PermissionsTypeToken : TypeToken<Permissions>()
