/*
 * Serializable holder for one permission entry: a name plus two independent boolean flags, isHave
 * and isCheck. The constructor sets all three together, and each can then be changed separately
 * through its setter.
 */
package com.velririo.hiveview.bean;

import java.io.Serializable;

/**
 * The user permission details
 */
public class JurisdictionData implements Serializable {



    private String JurisdictionName;
    private boolean isHave;
    private boolean isCheck;

    public JurisdictionData(String JurisdictionName, boolean isHave, boolean isCheck){
        this.JurisdictionName = JurisdictionName;
        this.isHave = isHave;
        this.isCheck = isCheck;
    }

    public String getJurisdictionName() {
        return JurisdictionName;
    }

    /**
     * The parameter is lower-case while the field is JurisdictionName, so the plain assignment
     * reaches the field. A parameter with the same name would shadow it and need this.
     */
    public void setJurisdictionName(String jurisdictionName) {
        JurisdictionName = jurisdictionName;
    }

    public boolean isHave() {
        return isHave;
    }

    /**
     * Follows the boolean bean pattern of isHave and setHave, so property-based tools see the
     * property as have. The same applies to check.
     */
    public void setHave(boolean have) {
        isHave = have;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    @Override
    public String toString() {
        return "JurisdictionData{" +
                "JurisdictionName='" + JurisdictionName + '\'' +
                ", isHave=" + isHave +
                ", isCheck=" + isCheck +
                '}';
    }
}
