/*
 * Carries one reply made of an int status code, an int time stamp, an error message and a list of
 * DataBean elements, with a plain getter and setter for each, and toString prints all four.
 */
package com.vallelia.switchmodel.bean;

import java.io.Serializable;
import java.util.List;

public class SMBeanResponse implements Serializable {

    private int statusCode;
    private int timeStamp;
    private String errorMsg;
    /**
     * Null until setData is called; in that case getData returns null rather than an empty list,
     * and toString prints data=null.
     */
    private List<DataBean> data;

    public int getStatusCode() {
        return statusCode;
    }

    public int getTimeStamp() {
        return timeStamp;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // errorMsg is wrapped in single quotes so its bounds, including any spaces at its ends,
        // show in the output; a null message prints as 'null'.
        return "SMBeanResponse{" +
                "statusCode=" + statusCode +
                ", timeStamp=" + timeStamp +
                ", errorMsg='" + errorMsg + '\'' +
                ", data=" + data +
                '}';
    }

    /** One element of the reply's data list. */
    public static class DataBean implements Serializable {
    }
}
