/*
 * Holds one Firestore document read as an Entana, with a public no-argument constructor and a
 * getter and setter per field, as Firestore's object mapping expects. Every value is kept as a
 * string, apart from the selected flag, with no parsing or checks. The two @DocumentId fields
 * receive the document's id rather than a value stored in the document.
 */
package org.fenbevo.tsena.models;

import com.google.firebase.firestore.DocumentId;

public class Entana {

    /**
     * Firestore's object mapping creates instances through this public no-argument constructor
     * before setting the fields.
     */
    public Entana() {
    }

    /**
     * date is kept as stored text; the adapters format it for display through
     * DateUtils.formatDate.
     */
    private String date;
    /**
     * id is an ordinary stored field, separate from the document id in docId, and is what
     * EntanaAdapter shows in txt_id.
     */
    private String id;
    private String info;
    private String link;
    private String livraison;
    private String photo;
    private String prix;
    private String title;
    private String username;
    private String userid;
    private String etat;
    @DocumentId
    public String etatId;
    /**
     * A Boolean rather than boolean, so a document without the field leaves it null, which
     * EntanaAdapter treats as not selected.
     */
    private Boolean selected;
    @DocumentId
    public String docId;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLivraison() {
        return livraison;
    }

    public void setLivraison(String livraison) {
        this.livraison = livraison;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPrix() {
        return prix;
    }

    public void setPrix(String prix) {
        this.prix = prix;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEtat() {
        return etat;
    }

    public void setEtat(String etat) {
        this.etat = etat;
    }

    public String getEtatId() {
        return etatId;
    }

    public void setEtatId(String etatId) {
        this.etatId = etatId;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }
}
