// Stand-in for Firestore's document snapshot (DocumentSnapshot): a document's id and fields,
// null fields when it is missing, mapped onto objects through setters or public fields.
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    /** A field's value, or null. */
    public Object get(String field) {
        // Dotted paths are not followed here, unlike Firestore, where "a.b" reads a nested field.
        return data == null ? null : data.get(field);
    }

    /** The fields, or null when the document is missing. */
    public Map<String, Object> getData(DocumentSnapshot.ServerTimestampBehavior serverTimestamps) {
        // The server timestamp behavior is ignored here, while Firestore uses it for pending
        // server timestamps.
        return data;
    }

    /** The document id. */
    public String getId() {
        return id;
    }

    /** A field's value converted to type. */
    public <T> T get(String field, Class<T> type) {
        // Only numbers are converted here; a map field does not become an object of type as in
        // Firestore, so the cast throws.
        return type.cast(convert(get(field), type));
    }

    /** The document as an object of type, or null when it is missing. */
    public <T> T toObject(Class<T> type) {
        if (data == null) {
            return null;
        }
        try {
            T object = type.getDeclaredConstructor().newInstance();
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                String name = entry.getKey();
                Method setter = null;
                for (Method method : type.getMethods()) {
                    if (method.getParameterCount() == 1 && method.getName().equals(
                            "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1))) {
                        setter = method;
                    }
                }
                Field field = null;
                for (Field candidate : type.getFields()) {
                    if (candidate.getName().equals(name) && !Modifier.isStatic(candidate.getModifiers())) {
                        field = candidate;
                    }
                }
                Class<?> target = setter != null ? setter.getParameterTypes()[0] : field != null ? field.getType() : null;
                if (target == null || entry.getValue() == null && target.isPrimitive()) {
                    continue;
                }
                Object value = copy(convert(entry.getValue(), target));
                if (setter != null) {
                    setter.invoke(object, value);
                } else {
                    field.set(object, value);
                }
            }
            for (Class<?> c = type; c != null; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.isAnnotationPresent(DocumentId.class)) {
                        field.setAccessible(true);
                        field.set(object, id);
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not map document " + id + " to " + type.getName(), e);
        }
    }

    /** A number converted to the numeric type asked for; other values as they are. */
    static Object convert(Object value, Class<?> type) {
        if (!(value instanceof Number) || type.isInstance(value)) {
            return value;
        }
        Number number = (Number) value;
        if (type == int.class || type == Integer.class) {
            return number.intValue();
        }
        if (type == long.class || type == Long.class) {
            return number.longValue();
        }
        if (type == double.class || type == Double.class) {
            return number.doubleValue();
        }
        if (type == float.class || type == Float.class) {
            return number.floatValue();
        }
        return value;
    }

    /** A deep copy of lists and maps, so stored data is never shared with callers. */
    static Object copy(Object value) {
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(copy(item));
            }
            return list;
        }
        if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
            }
            return map;
        }
        return value;
    }

    public enum ServerTimestampBehavior { NONE }
}
