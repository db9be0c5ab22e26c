// Replacement for XUpdate's IUpdateParseCallback: receives the UpdateEntity of an asynchronous (or
// callback-style) parse; null means nothing could be parsed.
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateParseCallback {
    void onParseResult(UpdateEntity updateEntity);
}
