/*
 * Converts a replies array to and from JSON text so Room can store it in one column.
 */
package lib.editors.base.data.comments

import androidx.room.TypeConverter
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.json.Json

class Converters {
    @TypeConverter
    fun objToString(list: Array<Reply>): String {
        return Json.encodeToString(ArraySerializer(Reply.serializer()),list)
    }

    @TypeConverter
    fun stringToObj(value: String): Array<Reply> {
        // Malformed stored text makes this throw.
        return Json.decodeFromString(ArraySerializer(Reply.serializer()), value)
    }
}
