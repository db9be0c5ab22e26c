/*
 * Holds one page of items of type T along with its page number, page size and a total.
 */
package com.velririo.hiveview.bean;

import java.util.List;

public class BaseListResult<T> {

    public List<T> data;
    public int pageNo;
    public int pageSize;
    public int total;
}
