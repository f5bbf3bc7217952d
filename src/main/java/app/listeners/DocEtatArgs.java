package app.listeners;

import android.os.Bundle;

import java.util.HashMap;

/**
 * Navigation arguments carrying a document id and an etat id, both required and non-null.
 */
public class DocEtatArgs {
    public final HashMap arguments = new HashMap();

    public static DocEtatArgs fromBundle(Bundle bundle) {
        DocEtatArgs fragmentEntanaDetailArgs = new DocEtatArgs();
        bundle.setClassLoader(DocEtatArgs.class.getClassLoader());
        // docId is validated first, so its error is the one reported when both keys are missing.
        if (bundle.containsKey("docId")) {
            String string = bundle.getString("docId");
            if (string != null) {
                fragmentEntanaDetailArgs.arguments.put("docId", string);
                if (bundle.containsKey("etatId")) {
                    String string2 = bundle.getString("etatId");
                    if (string2 != null) {
                        fragmentEntanaDetailArgs.arguments.put("etatId", string2);
                        return fragmentEntanaDetailArgs;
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
        DocEtatArgs fragmentEntanaDetailArgs = (DocEtatArgs) object;
        if (this.arguments.containsKey("docId") != fragmentEntanaDetailArgs.arguments.containsKey("docId")) {
            return false;
        }
        // Null-safe comparison: two null ids count as equal.
        if (getDocId() != null ? !getDocId().equals(fragmentEntanaDetailArgs.getDocId()) : fragmentEntanaDetailArgs.getDocId() != null) {
            return false;
        }
        if (this.arguments.containsKey("etatId") != fragmentEntanaDetailArgs.arguments.containsKey("etatId")) {
            return false;
        }
 if (getEtatId() != null ? getEtatId().equals(fragmentEntanaDetailArgs.getEtatId()) : fragmentEntanaDetailArgs.getEtatId() == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode;
        int i = 0;
        if (getDocId() != null) {
            hashCode = getDocId().hashCode();
        } else {
            hashCode = 0;
        }
        // Equals 31 * (31 + docId hash) + etatId hash, with a null id hashing to 0.
        int i2 = ((hashCode + 31) * 31) + 0;
        if (getEtatId() != null) {
            i = getEtatId().hashCode();
        }
        return i2 + i;
    }

    public String toString() {
        // The label reads FragmentEntanaDetailArgs, not this class's name.
        return "FragmentEntanaDetailArgs{docId=" + getDocId() + ", etatId=" + getEtatId() + "}";
    }
}
