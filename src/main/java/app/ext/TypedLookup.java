package app.ext;

/**
 * Finds an object by its class; LookupExtensionsKt's reified lookup() extends it.
 */
public interface TypedLookup {
    <T> T get(Class<T> type);
}
