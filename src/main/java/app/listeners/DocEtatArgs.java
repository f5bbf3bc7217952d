/*
 * Navigation arguments holding a docId and an etatId as strings in a map. fromBundle reads and
 * checks them, the getters cast them back out, and equals, hashCode and toString work on those two
 * map entries.
 */
package app.listeners;

import android.os.Bundle;

import java.util.HashMap;

public class DocEtatArgs {
    public final HashMap arguments = new HashMap();

    /**
     * docId is checked fully before etatId, so a bundle missing both reports docId. An absent key
     * and a key present with a null value throw IllegalArgumentException with different messages,
     * and the args are returned only when both values are non-null strings.
     */
    public static DocEtatArgs fromBundle(Bundle bundle) {
        DocEtatArgs args = new DocEtatArgs();
        bundle.setClassLoader(DocEtatArgs.class.getClassLoader());
        if (bundle.containsKey("docId")) {
            String docId = bundle.getString("docId");
            if (docId != null) {
                args.arguments.put("docId", docId);
                if (bundle.containsKey("etatId")) {
                    String etatId = bundle.getString("etatId");
                    if (etatId != null) {
                        args.arguments.put("etatId", etatId);
                        return args;
                    }
                    throw new IllegalArgumentException("Argument \"etatId\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"etatId\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"docId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"docId\" is missing and does not have an android:defaultValue");
    }

    public String getDocId() {
        return (String) this.arguments.get("docId");
    }

    public String getEtatId() {
        return (String) this.arguments.get("etatId");
    }

    @Override // java.lang.Object
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || DocEtatArgs.class != object.getClass()) {
            return false;
        }
        DocEtatArgs args = (DocEtatArgs) object;
        // Two args differ if one holds a key the other lacks, even before any value is compared.
        if (this.arguments.containsKey("docId") != args.arguments.containsKey("docId")) {
            return false;
        }
        // A null value matches only another null value.
        if (getDocId() != null ? !getDocId().equals(args.getDocId()) : args.getDocId() != null) {
            return false;
        }
        if (this.arguments.containsKey("etatId") != args.arguments.containsKey("etatId")) {
            return false;
        }
 if (getEtatId() != null ? getEtatId().equals(args.getEtatId()) : args.getEtatId() == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode;
        int secondHash = 0;
        if (getDocId() != null) {
            hashCode = getDocId().hashCode();
        } else {
            hashCode = 0;
        }
        // Example: a docId hash of 1 and an etatId hash of 2 give (1 + 31) * 31 + 0 + 2 = 994;
        // with both null the result is 961.
        int result = ((hashCode + 31) * 31) + 0;
        if (getEtatId() != null) {
            secondHash = getEtatId().hashCode();
        }
        return result + secondHash;
    }

    public String toString() {
        return "FragmentEntanaDetailArgs{docId=" + getDocId() + ", etatId=" + getEtatId() + "}";
    }
}
