/*
 * Stand-in for SQLCipher's net.sqlcipher.SQLException (SQLCipher's native library can't load on a
 * desktop JVM). The database errors of the stand-in database are Android's own SQLExceptions.
 */
package net.sqlcipher;

public class SQLException extends android.database.SQLException {
}
