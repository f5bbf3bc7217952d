// Stand-in for Firestore's MetadataChanges.
package com.google.firebase.firestore;


/**
 * Only EXCLUDE here; Firestore also has INCLUDE.
 */
public enum MetadataChanges { EXCLUDE }
