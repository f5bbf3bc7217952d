// Stand-in for Firestore's collection reference (CollectionReference): a query over a collection
// that also names its documents.
package c.c.c.x;

import c.c.c.x.i0.m0;
import c.c.c.x.k0.m;

import com.google.firebase.firestore.FirebaseFirestore;

import java.security.SecureRandom;
import java.util.List;

public class g_2 extends x {
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public g_2(m path, FirebaseFirestore db) {
        super(new m0(path, null, List.of(), List.of(), -1, m0.a_2.LIMIT_TO_FIRST, null, null), db);
        if (path.size() % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference " + path + ": even number of segments");
        }
    }

    /** The document with this id. */
    public j h(String id) {
        return j.c(m.w(a.e + "/" + id), b);
    }

    /** A new document with a fresh 20-character auto id. */
    public j g() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return h(id.toString());
    }
}
