/*
 * Forwards each bind call and close straight to the wrapped SQLiteProgram, with no checks or
 * conversion.
 */
package sqlite.framework

import android.database.sqlite.SQLiteProgram
import sqlite.SupportSqliteProgram

/**
 * A wrapper around [android.database.sqlite.SQLiteProgram].
 */
internal open class FrameworkSqliteProgram(
    private val program: SQLiteProgram
) : SupportSqliteProgram {

    /**
     * Indexes are passed through unchanged, so they follow SQLite's numbering, where the first
     * parameter is 1.
     */
    override fun bindNull(index: Int) = program.bindNull(index)
    override fun bindLong(index: Int, value: Long) = program.bindLong(index, value)
    override fun bindDouble(index: Int, value: Double) = program.bindDouble(index, value)
    override fun bindString(index: Int, value: String) =
        program.bindString(index, value)

    override fun bindBlob(index: Int, value: ByteArray) =
        program.bindBlob(index, value)

    override fun close() = program.close()
}
