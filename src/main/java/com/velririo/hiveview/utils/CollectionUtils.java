package com.velririo.hiveview.utils;

public class CollectionUtils {
    /**
     * Tell whether the given Collection is not empty
     * @param collection collection that is tested for nonempty
     * @return true if the given Collection is not empty
     */
    public static boolean isNotEmpty(Iterable collection) {
        // Tests emptiness with a fresh iterator, so it works for any Iterable without size(). Null
        // counts as empty.
        return collection != null && collection.iterator().hasNext();
    }
    /**
     * Tell whether the given Collection is empty, which means it is null or has no entry
     * @param collection collection that is tested for empty
     * @return true if the given Collection is empty
     */
    public static boolean isEmpty(Iterable collection) {
        return !isNotEmpty(collection);
    }
}
