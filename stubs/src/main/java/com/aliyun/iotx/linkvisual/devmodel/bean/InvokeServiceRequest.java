/*
 * Stand-in for the LinkVisual SDK's service call: which device, which thing-model service and its
 * arguments (a Map, or a bean that serializes to one). Serialized with fastjson for PanelDevice.
 */
package com.aliyun.iotx.linkvisual.devmodel.bean;

public class InvokeServiceRequest {
    private String iotId;
    private String identifier;
    private Object args;

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public Object getArgs() {
        return args;
    }

    public void setArgs(Object args) {
        this.args = args;
    }
}
