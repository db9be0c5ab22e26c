/*
 * Plain data holder for one favorite setting keyed by an iotId; each of its nine fields is public
 * and also reachable through a getter and setter pair.
 */
package com.common.http.bean;

/**
 * A new instance holds 0 in every int field and null in every String field until set.
 */
public class FavoriteSetting {
    /**
     * The fields are public, so callers may write them directly and bypass the setters.
     */
    public  String iotId;
    public  String favName;
    public  String favSet;
    public  int favIndex;
    public  String favUrl;
    public  int owned;
    public  int homePosition;
    public  int resetTime;
    /**
     * Named in snake case, unlike its neighbours; the getter and setter keep that spelling.
     */
    public  int select_type;

    public int getSelect_type() {
        return select_type;
    }

    public void setSelect_type(int select_type) {
        this.select_type = select_type;
    }

    public int getOwned() {
        return owned;
    }

    public void setOwned(int owned) {
        this.owned = owned;
    }

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public String getFavName() {
        return favName;
    }

    public void setFavName(String favName) {
        this.favName = favName;
    }

    public String getFavSet() {
        return favSet;
    }

    public void setFavSet(String favSet) {
        this.favSet = favSet;
    }

    public int getFavIndex() {
        return favIndex;
    }

    public void setFavIndex(int favIndex) {
        this.favIndex = favIndex;
    }

    public String getFavUrl() {
        return favUrl;
    }

    public void setFavUrl(String favUrl) {
        this.favUrl = favUrl;
    }

    public int getHomePosition() {
        return homePosition;
    }

    public void setHomePosition(int homePosition) {
        this.homePosition = homePosition;
    }

    public int getResetTime() {
        return resetTime;
    }

    public void setResetTime(int resetTime) {
        this.resetTime = resetTime;
    }

    /**
     * Strings are wrapped in quotes and ints are not, so an unset favName prints as
     * favName='null'.
     */
    @Override
    public String toString() {
        return "FavoriteSetting{" +
                "iotId='" + iotId + '\'' +
                ", favName='" + favName + '\'' +
                ", favSet='" + favSet + '\'' +
                ", favIndex=" + favIndex +
                ", favUrl='" + favUrl + '\'' +
                ", owned=" + owned +
                ", homePosition=" + homePosition +
                ", resetTime=" + resetTime +
                ", select_type=" + select_type +
                '}';
    }
}
