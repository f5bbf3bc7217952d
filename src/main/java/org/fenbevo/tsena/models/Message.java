/*
 * Plain Firestore model for a message or reply: a public no-argument constructor plus a getter and
 * setter for each of its nine fields, which Firestore's toObject and set use to map document
 * fields by name.
 */
package org.fenbevo.tsena.models;

import java.util.List;

/**
 * Firestore model for a message or a reply; the date is a yyyyMMddHHmmss string.
 */
public class Message {

    /**
     * Firestore's class mapping needs this public no-argument constructor, so
     * toObject(Message.class) fails without it.
     */
    public Message() {
    }

    private String id;
    private String message;
    private String date;
    private String name;
    private String uid;
    private String photo;
    private String photoUrl;
    private String fileUrl;
    /**
     * Stays null when the stored document has no readBy field, so readers of this list must check
     * for null.
     */
    private List<String> readBy;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public List<String> getReadBy() {
        return readBy;
    }

    public void setReadBy(List<String> readBy) {
        this.readBy = readBy;
    }
}
