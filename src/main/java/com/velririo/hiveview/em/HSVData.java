/*
 * Menu items for the live-view player, each holding a Chinese label, a drawable resource id and a
 * selected flag that starts false for every item.
 */
package com.velririo.hiveview.em;

import com.velririo.hiveview.R;

public enum  HSVData {
    SCREEN_SHOT ("截图", R.drawable.snapshot,false),
    VIDEO ("录像", R.drawable.menu_record,false),
    TALK_BACK ("对讲", R.drawable.menu_talkback,false),
    VOICE ("声音", R.drawable.menu_voice,false),
    HD ("流畅", R.drawable.iv_hd,false),
    SHARE ("分享", R.drawable.menu_share,false),
    LAMPLIGHT ("灯光", R.drawable.image_lamplight,false),
    PLAY_BACK ("回放",R.drawable.menu_playback,false),
    ROTATE ("图像", R.drawable.image_rotate,false),
    DRIVE ("驱赶", R.drawable.menu_drive,false),
    LANTERN ("彩灯", R.drawable.iv_lantern,false);
    private String name;
    private int image;
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    /**
     * Each constant is one shared instance, so a selection set here is seen by every user of the
     * constant until something sets it back.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    HSVData(String name, int image,boolean select) {
        this.name = name;
        this.image = image;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }


    /**
     * Overriding toString means it no longer returns the constant name; name() and valueOf still
     * work on the constant identifier.
     */
    @Override
    public String toString() {
        return "HSVData{" +
                "name='" + name + '\'' +
                ", image=" + image +
                ", select=" + select +
                '}';
    }
}
