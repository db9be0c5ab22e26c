// Replacement for XUpdate's IUpdateParser: turns the body of the update URL into an UpdateEntity,
// either by return value (isAsyncParser false) or through the callback (isAsyncParser true).
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;

public interface IUpdateParser {
    UpdateEntity parseJson(String json) throws Exception;

    void parseJson(String json, IUpdateParseCallback callback) throws Exception;

    boolean isAsyncParser();
}
