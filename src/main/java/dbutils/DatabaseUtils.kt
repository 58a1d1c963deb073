package dbutils

import database.DatabaseConnection

object DatabaseUtils {
    /** Commits the open transaction if it was marked successful, else rolls it back; none open is fine. */
    @JvmStatic
    fun endTransaction(connection: DatabaseConnection) {
        // Checked first because SQLiteDatabase.endTransaction throws when no transaction is open.
        if (connection.sqlite.inTransaction()) {
            connection.sqlite.endTransaction()
        }
    }

    @JvmStatic
    fun closeConnection(connection: DatabaseConnection) {
        connection.sqlite.close()
    }
}
