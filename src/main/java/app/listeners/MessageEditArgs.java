/*
 * Navigation arguments for editing a message, holding an id and a pid string in a map. fromBundle
 * fills the map, the getters read it, and equals, hashCode and toString depend on both entries.
 */
package app.listeners;

import android.os.Bundle;

import java.util.HashMap;

public class MessageEditArgs {
    public final HashMap arguments = new HashMap();

    /**
     * Only the presence of id and then pid is required, with id checked first. A key present with
     * a null value is stored as null without any error.
     */
    public static MessageEditArgs fromBundle(Bundle bundle) {
        MessageEditArgs args = new MessageEditArgs();
        bundle.setClassLoader(MessageEditArgs.class.getClassLoader());
        if (bundle.containsKey("id")) {
            String id = bundle.getString("id");
            args.arguments.put("id", id);
            if (bundle.containsKey("pid")) {
                String pid = bundle.getString("pid");
                args.arguments.put("pid", pid);
                return args;
            }
            throw new IllegalArgumentException("Required argument \"pid\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }

    public String getId() {
        return (String) this.arguments.get("id");
    }

    public String getPid() {
        return (String) this.arguments.get("pid");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || MessageEditArgs.class != object.getClass()) {
            return false;
        }
        MessageEditArgs args = (MessageEditArgs) object;
        // Holding a key on one side only makes the args unequal.
        if (this.arguments.containsKey("id") != args.arguments.containsKey("id")) {
            return false;
        }
        // A null value matches only another null value.
        if (getId() != null ? !getId().equals(args.getId()) : args.getId() != null) {
            return false;
        }
        if (this.arguments.containsKey("pid") != args.arguments.containsKey("pid")) {
            return false;
        }
       if (getPid() != null ? getPid().equals(args.getPid()) : args.getPid() == null) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int hashCode;
        int secondHash = 0;
        if (getId() != null) {
            hashCode = getId().hashCode();
        } else {
            hashCode = 0;
        }
        // Example: an id hashing to 2 and a pid hashing to 4 give (2 + 31) * 31 + 4 = 1027; both
        // null give 961.
        int result = ((hashCode + 31) * 31) + 0;
        if (getPid() != null) {
            secondHash = getPid().hashCode();
        }
        return result + secondHash;
    }

    public String toString() {
        return "FragmentMessageEditArgs{id=" + getId() + ", pid=" + getPid() + "}";
    }
}
