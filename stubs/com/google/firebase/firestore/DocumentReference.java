// Stand-in for Firestore's document reference (DocumentReference): reads and writes one document
// of the store; an object is written as its bean properties, @DocumentId fields left out.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.model.ResourcePath;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentReference {
    private final String path;
    private final FirebaseFirestore db;

    private DocumentReference(ResourcePath path, FirebaseFirestore db) {
        this.path = path.toString();
        this.db = db;
    }

    public static DocumentReference forPath(ResourcePath path, FirebaseFirestore db) {
        if (path.size() % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference " + path + ": odd number of segments");
        }
        return new DocumentReference(path, db);
    }

    /** The document id. */
    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** A subcollection. */
    public CollectionReference collection(String name) {
        return new CollectionReference(ResourcePath.fromString(path + "/" + name), db);
    }

    /** Reads the document. */
    @SuppressWarnings("unchecked")
    public TaskImpl<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(getId(), (Map<String, Object>) DocumentSnapshot.copy(db.documents.get(path))));
    }

    /** Writes the document, replacing it. */
    @SuppressWarnings("unchecked")
    public TaskImpl<Void> set(Object object) {
        db.documents.put(path, (Map<String, Object>) DocumentSnapshot.copy(object instanceof Map ? object : fields(object)));
        db.changed(path);
        // The task is complete at once here; Firestore's completes when the server acknowledges
        // the write.
        return Tasks.forResult(null);
    }

    /** Deletes the document (not its subcollections). */
    public TaskImpl<Void> delete() {
        db.documents.remove(path);
        db.changed(path);
        return Tasks.forResult(null);
    }

    /** Sets one field of an existing document; an array-union value adds only missing items. */
    public TaskImpl<Void> update(String field, Object value) {
        Map<String, Object> data = db.documents.get(path);
        if (data == null) {
            // This fails with a plain Exception; Firestore fails with a FirebaseFirestoreException
            // of code NOT_FOUND.
            return Tasks.forException(new Exception("NOT_FOUND: No document to update: " + path));
        }
        if (value instanceof ArrayUnionFieldValue) {
            Object old = data.get(field);
            List<Object> list = old instanceof List ? new ArrayList<>((List<?>) old) : new ArrayList<>();
            for (Object item : ((ArrayUnionFieldValue) value).elements) {
                if (!list.contains(item)) {
                    list.add(item);
                }
            }
            value = list;
        }
        // The field name is one literal key here; Firestore reads a dotted name as a path into
        // nested maps.
        data.put(field, DocumentSnapshot.copy(value));
        db.changed(path);
        return Tasks.forResult(null);
    }

    private static Map<String, Object> fields(Object object) {
        Map<String, Object> fields = new HashMap<>();
        try {
            for (Method method : object.getClass().getMethods()) {
                String name = method.getName();
                String property = name.startsWith("get") && name.length() > 3 ? name.substring(3)
                        : name.startsWith("is") && name.length() > 2 && method.getReturnType() == boolean.class
                        ? name.substring(2) : null;
                if (property == null || method.getParameterCount() != 0 || name.equals("getClass")
                        || Modifier.isStatic(method.getModifiers())) {
                    continue;
                }
                property = Character.toLowerCase(property.charAt(0)) + property.substring(1);
                if (!isDocumentId(object.getClass(), property)) {
                    fields.put(property, method.invoke(object));
                }
            }
            for (Field field : object.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isAnnotationPresent(DocumentId.class)) {
                    fields.putIfAbsent(field.getName(), field.get(object));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not write " + object.getClass().getName(), e);
        }
        return fields;
    }

    private static boolean isDocumentId(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name) && field.isAnnotationPresent(DocumentId.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
