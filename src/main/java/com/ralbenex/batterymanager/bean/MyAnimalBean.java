/*
 * A parcelable pet record identified by its id: equals, hashCode and compareTo use only id, and
 * larger ids sort first. writeToParcel and the Parcel constructor must handle the eight fields in
 * the same order, with each boolean stored as one byte, 1 for true and 0 for false. CREATOR
 * rebuilds instances through that constructor. getPickerViewText supplies the name as display
 * text.
 */
package com.ralbenex.batterymanager.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyAnimalBean implements Parcelable, Comparable<MyAnimalBean> {
    public long id;
    public String name;
    public String head;
    /**
     * Both constructors assign every field, so these defaults are overwritten in every new
     * instance.
     */
    public boolean isWoman = false;
    public boolean isCat = false;
    public String birthday;
    public boolean injectioned = true;
    public boolean sterilizationed = true;

    public MyAnimalBean(long id, String name, String head, boolean isWoman, boolean isCat, String birthday, boolean injectioned, boolean sterilizationed) {
        this.id = id;
        this.name = name;
        this.head = head;
        this.isWoman = isWoman;
        this.isCat = isCat;
        this.birthday = birthday;
        this.injectioned = injectioned;
        this.sterilizationed = sterilizationed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MyAnimalBean)) return false;

        MyAnimalBean that = (MyAnimalBean) o;
        // Identity is the id alone: two records with equal ids are equal even if their names or
        // other fields differ.
        return id == that.id;
    }

    public String getPickerViewText() {
        //这里还可以判断文字超长截断再提供显示
        return name;
    }

    @Override
    public int hashCode() {
        // Folds the long id to an int the same way Long.hashCode does; for example, id 5 gives 5.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public String toString() {
        return "MyAnimalBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", head='" + head + '\'' +
                ", isWoman=" + isWoman +
                ", isCat=" + isCat +
                ", birthday='" + birthday + '\'' +
                ", injectioned=" + injectioned +
                ", sterilizationed=" + sterilizationed +
                '}';
    }

    public MyAnimalBean(Parcel in) {
        id = in.readLong();
        name = in.readString();
        head = in.readString();
        // Any nonzero byte reads back as true, which matches the 1 or 0 written by writeToParcel.
        isWoman = in.readByte() != 0;
        isCat = in.readByte() != 0;
        birthday = in.readString();
        injectioned = in.readByte() != 0;
        sterilizationed = in.readByte() != 0;
    }

    /**
     * Required by Parcelable; newArray returns a null-filled array of the requested size.
     */
    public static final Creator<MyAnimalBean> CREATOR = new Creator<MyAnimalBean>() {
        @Override
        public MyAnimalBean createFromParcel(Parcel in) {
            return new MyAnimalBean(in);
        }

        @Override
        public MyAnimalBean[] newArray(int size) {
            return new MyAnimalBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly; adding or moving a field here
        // without the same change there shifts every later read.
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(head);
        dest.writeByte((byte) (isWoman ? 1 : 0));
        dest.writeByte((byte) (isCat ? 1 : 0));
        dest.writeString(birthday);
        dest.writeByte((byte) (injectioned ? 1 : 0));
        dest.writeByte((byte) (sterilizationed ? 1 : 0));
    }

    @Override
    public int compareTo(MyAnimalBean o) {

        // Descending by id, so id 9 sorts before id 4.
        if (id > o.id) {
            return -1;
        } else if (id == o.id) {
            return 0;
        } else if (id < o.id) {
            return 1;
        }
        return 0;
    }
}
