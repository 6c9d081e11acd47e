/*
 * Builds a request's parameter map from a bean by reflection. Each public instance field,
 * inherited ones included, becomes an entry keyed by the field's name, and a field holding null is
 * left out so it is not sent.
 */
package com.elritix.bumblebeeapp.http;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns the public fields of a request bean into the map its @FieldMap/@QueryMap endpoint sends.
 */
final class ParamMapper {

    private ParamMapper() {
    }

    static Map<String, Object> toMap(Object params) {
        Map<String, Object> map = new HashMap<>();
        for (Field field : params.getClass().getFields()) {
            // Static fields such as constants belong to the class rather than to one request, so
            // they never become parameters.
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                Object value = field.get(params);
                if (value != null) {
                    map.put(field.getName(), value);
                }
            } catch (IllegalAccessException e) {
                // A failed read is rethrown unchecked, so callers of toMap need no throws clause.
                throw new IllegalStateException(e);
            }
        }
        return map;
    }
}
