/*
 * Plain holder for the signed-in user's uid, name, email and photo URL; email has a setter but no
 * getter, so it can be stored here but not read back through this class.
 */
package org.fenbevo.tsena.models;

/**
 * The signed-in user as BaseFragment copies it from FirebaseAuth.
 */
public class User {

    private String uid;
    private String name;
    private String email;
    private String photoUrl;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
