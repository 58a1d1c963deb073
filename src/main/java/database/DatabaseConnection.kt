package database

import android.database.sqlite.SQLiteDatabase

/** An open database. */
class DatabaseConnection(val sqlite: SQLiteDatabase)
