/*
 * Pairs each alarm or detection type with a Chinese display title and an integer code. Both values
 * are set by the constructor, but the public setters let them be changed at runtime.
 */
package com.velririo.hiveview.em;

public enum EZWarning {
    AREA_INVASION("区域入侵",13001),               //区域入侵
    OFF_LEVEL_ALARM("非平层报警",10011),        //非平层报警
    VIDEO_OCCLUSION("视频遮挡",10010),          //视频遮挡
    PERSONNEL_STAY("人员逗留",13002),           //人员逗留
    VEHICLE_ILLEGAL_PARKING("车辆违停",13003),  //车辆违停
    DEPARTURE_OF_PERSONNEL("人员离岗",11004),   //人员离岗
    VEHICLE_REVERSE("车辆逆向",11007),          //车辆逆向
    ABNORMAL_SOUND_DETECTION("异响侦测",10),      //异响侦测
    TARGET_COUNT("目标计数",11006),              //目标计数
    CRY_DETECTION("哭声侦测",11),                //哭声侦测
    LAUGHTER_DETECTION("笑声侦测",12),           //笑声侦测
    FIRE_DETECTION("火警侦测",13),               //火警侦测
    CROWD("人群聚集",14),                       //人群聚集
    FLOW_STATISTICS("人流统计",15),              //人流统计
    HUMAN_TYPE_DETECTION("人形检测",10008),       //人形检测
    MOTION_DETECTION("移动侦测",1),               //移动侦测
    FACE_IDENTIFICATION("人脸识别",10007),                  //人脸识别
    SOUND_DETECTION("声音侦测",2),                //声音侦测
    HUMANOID_DETECTION("人形侦测",3),             //人形侦测
    PET_DETECTION("宠物侦测",4),                  //宠物侦测
    CROSS_BOUNDARY_DETECTION("越界侦测",5),       //越界侦测
    AREA_INTRUSION_DETECTION("区域入侵侦测",6),    //区域入侵侦测
    FALL_DETECTION("跌倒侦测",7),                 //跌倒侦测
    FACE_DETECTION("人脸检测",8),                 //人脸检测
    HELMET_TESTING("安全帽检测",12002),           //安全帽检测
    SMILEY_FACE_DETECTION("笑脸检测",9),           //笑脸检测
    INPUT_ALARM("输入报警",12003),                 //输入报警
    ELECTRIC_VEHICLE_DETECTION("电动车检测",10003), //电动车检测
    DISTRESS_ALARM("困人报警",10006);              //困人报警

    private String title;//需要显示的文字
    /**
     * The codes are all distinct but not contiguous: small values from 1 to 15 and five-digit
     * values from 10003 to 13003. They do not match ordinal(); for example, MOTION_DETECTION has
     * num 1 but ordinal 15.
     */
    private int num;

    EZWarning(String title, int num) {
        this.title = title;
        this.num = num;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Enum constants are single shared instances, so a new title is seen by every user of this
     * constant for the rest of the process.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
