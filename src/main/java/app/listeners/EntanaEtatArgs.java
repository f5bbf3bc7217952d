/*
 * Navigation arguments for an entana document id and an etat document id, held as strings in a
 * map. fromBundle fills and validates the map, the getters cast entries back to strings, and
 * equality, hashing and toString are built from the two entries.
 */
package app.listeners;

import android.os.Bundle;

import java.util.HashMap;

public class EntanaEtatArgs {
    public final HashMap arguments = new HashMap();

    /**
     * entanaDocId is checked before etatDocId, so a bundle lacking both fails on entanaDocId. A
     * missing key and a null value throw IllegalArgumentException with different messages, and the
     * map is returned only with both entries non-null.
     */
    public static EntanaEtatArgs fromBundle(Bundle bundle) {
        EntanaEtatArgs args = new EntanaEtatArgs();
        bundle.setClassLoader(EntanaEtatArgs.class.getClassLoader());
        if (bundle.containsKey("entanaDocId")) {
            String entanaDocId = bundle.getString("entanaDocId");
            if (entanaDocId != null) {
                args.arguments.put("entanaDocId", entanaDocId);
                if (bundle.containsKey("etatDocId")) {
                    String etatDocId = bundle.getString("etatDocId");
                    if (etatDocId != null) {
                        args.arguments.put("etatDocId", etatDocId);
                        return args;
                    }
                    throw new IllegalArgumentException("Argument \"etatDocId\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"etatDocId\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"entanaDocId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"entanaDocId\" is missing and does not have an android:defaultValue");
    }

    public String getEntanaDocId() {
        return (String) this.arguments.get("entanaDocId");
    }

    public String getEtatDocId() {
        return (String) this.arguments.get("etatDocId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || EntanaEtatArgs.class != object.getClass()) {
            return false;
        }
        EntanaEtatArgs args = (EntanaEtatArgs) object;
        // A key present on one side only makes the args unequal before any value is compared.
        if (this.arguments.containsKey("entanaDocId") != args.arguments.containsKey("entanaDocId")) {
            return false;
        }
        // Values are compared with equals, and a null value equals only another null.
        if (getEntanaDocId() != null ? !getEntanaDocId().equals(args.getEntanaDocId()) : args.getEntanaDocId() != null) {
            return false;
        }
        if (this.arguments.containsKey("etatDocId") != args.arguments.containsKey("etatDocId")) {
            return false;
        }
        if (getEtatDocId() != null ? getEtatDocId().equals(args.getEtatDocId()) : args.getEtatDocId() == null) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int hashCode;
        int secondHash = 0;
        if (getEntanaDocId() != null) {
            hashCode = getEntanaDocId().hashCode();
        } else {
            hashCode = 0;
        }
        // Example: an entanaDocId hash of 5 and an etatDocId hash of 7 give (5 + 31) * 31 + 7 =
        // 1123; both null give 961.
        int result = ((hashCode + 31) * 31) + 0;
        if (getEtatDocId() != null) {
            secondHash = getEtatDocId().hashCode();
        }
        return result + secondHash;
    }

    public String toString() {
        return "FragmentCreateArgs{entanaDocId=" + getEntanaDocId() + ", etatDocId=" + getEtatDocId() + "}";
    }
}
