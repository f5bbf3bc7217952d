/*
 * Navigation arguments for an entana list holding one id string in a map, with equality, hashing
 * and toString depending on that entry only. No method here fills the map.
 */
package app.listeners;

import java.util.HashMap;

public class EntanaListArgs {
    public final HashMap arguments = new HashMap();

    public String getId() {
        return (String) this.arguments.get("id");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || EntanaListArgs.class != object.getClass()) {
            return false;
        }
        EntanaListArgs args = (EntanaListArgs) object;
        if (this.arguments.containsKey("id") != args.arguments.containsKey("id")) {
            return false;
        }
       if (getId() != null ? getId().equals(args.getId()) : args.getId() == null) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int hashCode;
        if (getId() != null) {
            hashCode = getId().hashCode();
        } else {
            hashCode = 0;
        }
        // Example: an id hashing to 10 gives 41, and a missing or null id gives 31.
        return 31 + hashCode;
    }

    public String toString() {
        return "FragmentEntanaListArgs{id=" + getId() + "}";
    }
}
