/*
 * Stand-in for SQLCipher (net.sqlcipher), whose served build needs its native library, which a
 * JVM test run can't load: the cursor type its queries return.
 */
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
