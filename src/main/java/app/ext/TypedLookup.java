package app.ext;

/**
 * Finds an object by its class; the reified lookup() in LookupExtensions.kt extends it.
 */
public interface TypedLookup {
    <T> T get(Class<T> type);
}
