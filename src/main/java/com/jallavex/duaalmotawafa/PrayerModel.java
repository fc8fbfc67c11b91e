package com.jallavex.duaalmotawafa;

/**
 * One prayer of a page's list, holding its whole text.
 */
public class PrayerModel {

    private String prayer;

    public PrayerModel(String prayer) {
        this.prayer = prayer;
    }

    public String getPrayer() {
        return prayer;
    }
}
