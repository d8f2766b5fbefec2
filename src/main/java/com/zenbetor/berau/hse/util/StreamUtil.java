/*
 * Builds a stateful filter predicate that passes only the first element for each key, remembering
 * keys in a shared set.
 */
package com.zenbetor.berau.hse.util;

import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class StreamUtil {

    public static <T> Predicate<T> distinctByKey(Function<? super T, ?> keyExtractor) {
        Set<Object> seen = Collections.synchronizedSet(new HashSet<>());
        // Set.add returns false for a key already present, so duplicates fail the test; the set
        // lives as long as the predicate.
        return t -> seen.add(keyExtractor.apply(t));
    }

}
