package database

import android.database.sqlite.SQLiteStatement

/** Compiles the statements of one batch on its connection, each SQL once; close releases them. */
class DatabaseTransaction(val connection: DatabaseConnection) {
    private val compiled = HashMap<String, SQLiteStatement>()

    /**
     * The same SQL always returns the same statement, which stays open until close releases it.
     */
    fun compile(sql: String): SQLiteStatement = compiled.getOrPut(sql) { connection.sqlite.compileStatement(sql) }

    fun close() {
        for (statement in compiled.values) {
            statement.close()
        }
        compiled.clear()
    }
}
