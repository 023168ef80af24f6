/*
 * Provides a file-private reified shortcut that passes T's Java class to TypedLookup.get.
 */
package app.ext

private inline fun <reified T> TypedLookup.lookup(): T = get(T::class.java)
