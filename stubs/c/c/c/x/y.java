// Stand-in for Firestore's query document (QueryDocumentSnapshot).
package c.c.c.x;

import java.util.Map;

public class y extends k {
    y(String id, Map<String, Object> data) {
        super(id, data);
    }
}
