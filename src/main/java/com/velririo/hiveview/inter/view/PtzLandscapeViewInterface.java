/*
 * Single callback that hands presetSet an ActionTypeEnum together with the selected
 * FavoriteSetting entries.
 */
package com.velririo.hiveview.inter.view;

import com.aliyun.iot.demo.ipcview.enums.ActionTypeEnum;
import com.common.http.bean.FavoriteSetting;

import java.util.List;

public interface PtzLandscapeViewInterface {
  void presetSet(ActionTypeEnum actionType, List<FavoriteSetting> selectFavorites);
}
