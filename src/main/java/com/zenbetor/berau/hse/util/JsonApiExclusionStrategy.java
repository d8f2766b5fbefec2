package com.zenbetor.berau.hse.util;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import moe.banana.jsonapi2.Document;

/**
 * Leaves the JSON:API document out when Gson writes resources: each resource keeps the document it
 * was read from, and that document holds the resource again.
 */
public class JsonApiExclusionStrategy implements ExclusionStrategy {

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        return Document.class.isAssignableFrom(f.getDeclaredClass());
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
