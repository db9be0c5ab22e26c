/*
 * Listener for item clicks and deletions, with itemDelete overloaded to take either the item or a
 * success flag.
 */
package com.velririo.hiveview.inter.share;

import com.velririo.hiveview.bean.UserInfoData;

public interface ShareListItemOnClickLister {

    void itemOnClick(UserInfoData userInfoData);

    void itemDelete(UserInfoData userInfoData);

    void itemDelete(boolean isSuccess);
}
