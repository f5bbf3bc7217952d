package app.listeners;

import android.os.Bundle;

import java.util.HashMap;

/**
 * Navigation arguments holding an id and a pid; both keys are required but either may be null.
 */
public class MessageEditArgs {
    public final HashMap arguments = new HashMap();

    public static MessageEditArgs fromBundle(Bundle bundle) {
        MessageEditArgs fragmentMessageEditArgs = new MessageEditArgs();
        bundle.setClassLoader(MessageEditArgs.class.getClassLoader());
        // Only key presence is checked here, unlike the other argument classes.
        if (bundle.containsKey("id")) {
            String string = bundle.getString("id");
            fragmentMessageEditArgs.arguments.put("id", string);
            if (bundle.containsKey("pid")) {
                String string2 = bundle.getString("pid");
                fragmentMessageEditArgs.arguments.put("pid", string2);
                return fragmentMessageEditArgs;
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
        MessageEditArgs fragmentMessageEditArgs = (MessageEditArgs) object;
        if (this.arguments.containsKey("id") != fragmentMessageEditArgs.arguments.containsKey("id")) {
            return false;
        }
        if (getId() != null ? !getId().equals(fragmentMessageEditArgs.getId()) : fragmentMessageEditArgs.getId() != null) {
            return false;
        }
        if (this.arguments.containsKey("pid") != fragmentMessageEditArgs.arguments.containsKey("pid")) {
            return false;
        }
       // Null-safe comparison: two null pids count as equal.
       if (getPid() != null ? getPid().equals(fragmentMessageEditArgs.getPid()) : fragmentMessageEditArgs.getPid() == null) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int hashCode;
        int i = 0;
        if (getId() != null) {
            hashCode = getId().hashCode();
        } else {
            hashCode = 0;
        }
        // Equals 31 * (31 + id hash) + pid hash; with both null the result is 961.
        int i2 = ((hashCode + 31) * 31) + 0;
        if (getPid() != null) {
            i = getPid().hashCode();
        }
        return i2 + i;
    }

    public String toString() {
        return "FragmentMessageEditArgs{id=" + getId() + ", pid=" + getPid() + "}";
    }
}
