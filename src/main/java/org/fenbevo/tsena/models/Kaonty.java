/*
 * Holds five string fields with a public no-argument constructor and a getter and setter for each.
 * No value is parsed, checked or converted.
 */
package org.fenbevo.tsena.models;

public class Kaonty {

    /**
     * The public no-argument constructor leaves every field null until a setter fills it.
     */
    public Kaonty() {
    }


    private String rowcol;
    private String antony;
    private String daty;
    private String miditra;
    private String mivoaka;

    public String getAntony() {
        return antony;
    }

    public String getDaty() {
        return daty;
    }

    public String getMiditra() {
        return miditra;
    }

    public String getMivoaka() {
        return mivoaka;
    }

    public String getRowcol() {
        return rowcol;
    }

    public void setAntony(String antony) {
        this.antony = antony;
    }

    public void setDaty(String daty) {
        this.daty = daty;
    }

    public void setMiditra(String miditra) {
        this.miditra = miditra;
    }

    public void setMivoaka(String mivoaka) {
        this.mivoaka = mivoaka;
    }

    public void setRowcol(String rowcol) {
        this.rowcol = rowcol;
    }
}
