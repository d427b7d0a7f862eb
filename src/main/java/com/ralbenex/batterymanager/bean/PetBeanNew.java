/*
 * Holds a pet name plus two int image ids, one per selection state, in separate fields. Plain
 * getters and setters read and replace each field independently. toString prints all three values.
 */
package com.ralbenex.batterymanager.bean;

public class PetBeanNew {
    private String petName;
    private int petImgId_notChoice;//宠物icon未选中图
    private int petImgId_haveChoice;//宠物icon选中图


    /**
     * The constructor takes the unselected id before the selected one; because both are plain
     * ints, swapping the two arguments swaps the icons without any error.
     */
    public PetBeanNew(String petName, int petImgId_notChoice, int petImgId_haveChoice) {
        this.petName = petName;
        this.petImgId_notChoice = petImgId_notChoice;
        this.petImgId_haveChoice = petImgId_haveChoice;
    }

    public int getPetImgId_haveChoice() {
        return petImgId_haveChoice;
    }

    public int getPetImgId_notChoice() {
        return petImgId_notChoice;
    }

    public String getPetName() {
        return petName;
    }

    public void setPetImgId_haveChoice(int petImgId_haveChoice) {
        this.petImgId_haveChoice = petImgId_haveChoice;
    }

    public void setPetImgId_notChoice(int petImgId_notChoice) {
        this.petImgId_notChoice = petImgId_notChoice;
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }

    @Override
    public String toString() {
        return "PetBean{" +
                "petName='" + petName + '\'' +
                ", petImgId_notChoice=" + petImgId_notChoice +
                ", petImgId_haveChoice=" + petImgId_haveChoice +
                '}';
    }
}
