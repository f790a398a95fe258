/*
 * Adds execution to the program wrapper. The same SQLiteStatement goes to the parent for binding,
 * and each execute call delegates to it.
 */
package sqlite.framework

import android.database.sqlite.SQLiteStatement
import sqlite.SupportSqliteStatement

/**
 * A wrapper around [android.database.sqlite.SQLiteStatement].
 */
internal class FrameworkSqliteStatement(
    private val statement: SQLiteStatement
) : FrameworkSqliteProgram(statement), SupportSqliteStatement {
    override fun executeUpdateDelete(): Int = statement.executeUpdateDelete()

    override fun execute() = statement.execute()

    /**
     * Returns the framework's new row id.
     */
    override fun executeInsert(): Long = statement.executeInsert()
}
