package org.fenbevo.tsena.models;

/**
 * Firestore model for a stage (etat); the create screen's spinner shows it by its name.
 */
public class Etat {

    /**
     * Firestore's toObject needs this no-argument constructor.
     */
    public Etat() {
    }

    private String id;
    private String name;
    private String color;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * The spinner shows an etat through toString, so it shows the name.
     */
    @Override
    public String toString() {
        return name;
    }
}
