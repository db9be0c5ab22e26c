/*
 * Extends the base connector with alarm-switch list updates, either for one toggled Sense item or
 * for the whole list.
 */
package com.velririo.hiveview.connector.ez;

import com.velririo.hiveview.bean.Sense;
import com.velririo.hiveview.connector.BaseConnector;

import java.util.List;

public interface EZAlarmSwitchConnector extends BaseConnector {

    void notifyDataSetChangedList(Sense sense, boolean isChecked);

    void changeList(List<Sense> listIntelligence);
}
