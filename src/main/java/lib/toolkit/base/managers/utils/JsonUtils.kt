package lib.toolkit.base.managers.utils

import android.content.Context
import app.util.FormulaLoader
import com.google.gson.Gson
import org.json.JSONObject

object JsonUtils {

    @JvmStatic
    fun objectToJson(value: Any?): String = Gson().toJson(value)

    @JvmStatic
    fun <T> jsonToObject(json: String, type: Class<T>): T = Gson().fromJson(json, type)

    @JvmStatic
    fun getFormulasJson(context: Context, lang: String): JSONObject? = FormulaLoader.loadFormulas(context, lang)

    @JvmStatic
    fun getFormulasDescJson(context: Context, lang: String): JSONObject? = FormulaLoader.loadDescription(context, lang)
}
