// Stand-in for Firestore's MetadataChanges.
package c.c.c.x;

public enum v { EXCLUDE }
