/*
 * Pairs a pet's display name with an int image id. Getters and setters give mutable access, and
 * toString prints both values for logs.
 */
package com.ralbenex.batterymanager.bean;

public class PetBean {
    private String petName;
    private int petImgId;//宠物icon图

    public PetBean(String petName, int petImgId) {
        this.petName = petName;
        // The id is stored exactly as given, with no lookup or check here.
        this.petImgId = petImgId;
    }

    public int getPetImgId() {
        return petImgId;
    }

    public String getPetName() {
        return petName;
    }

    public void setPetImgId(int petImgId) {
        this.petImgId = petImgId;
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }

    @Override
    public String toString() {
        return "PetBean{" +
                "petName='" + petName + '\'' +
                ", petImgId=" + petImgId +
                '}';
    }
}
