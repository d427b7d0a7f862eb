/*
 * A serializable diary entry whose identity is its time value alone: equals and hashCode compare
 * only time, and compareTo orders entries newest first.
 */
package com.ralbenex.batterymanager.bean;

import java.io.Serializable;

public class DiaryBean implements Serializable, Comparable<DiaryBean> {
    public long time;
    public String date;
    public String content;
    public String name;
    public String head;
    public String week;
    public boolean isCat;
    public Long animalBeanId;

    public DiaryBean(long time, String date, String content, String name, String head, String week, boolean isCat, Long animalBeanId) {
        this.time = time;
        this.date = date;
        this.content = content;
        this.name = name;
        this.head = head;
        this.week = week;
        this.isCat = isCat;
        this.animalBeanId = animalBeanId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DiaryBean)) return false;

        DiaryBean diaryBean = (DiaryBean) o;
        // Two entries with the same time are equal even if their content differs, so a HashSet
        // keeps only one of them.
        return time == diaryBean.time;
    }

    @Override
    public int hashCode() {
        // Same fold as Long.hashCode, XORing the high and low 32 bits; for example, time
        // 0x100000002 gives 3.
        return (int) (time ^ (time >>> 32));
    }

    @Override
    public int compareTo(DiaryBean o) {
        // Reversed order: a larger time sorts first, so 200 comes before 100; this agrees with
        // equals because both use only time.
        if (time > o.time) {
            return -1;
        } else if (time == o.time) {
            return 0;
        } else if (time < o.time) {
            return 1;
        }
        return 0;
    }
}
