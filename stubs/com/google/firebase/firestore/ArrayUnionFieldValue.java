// Stand-in for Firestore's array-union value (FieldValue.arrayUnion).
package com.google.firebase.firestore;

import java.util.List;

public final class ArrayUnionFieldValue {
    public final List<?> elements;

    public ArrayUnionFieldValue(List<?> elements) {
        this.elements = elements;
    }
}
