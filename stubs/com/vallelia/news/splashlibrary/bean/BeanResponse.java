// Stand-in for the splash-ad library, which no registry serves. It shows no ad.
package com.vallelia.news.splashlibrary.bean;

/** The splash server's reply, as Gson reads it. */
public class BeanResponse {
    private int statusCode;
    private String errorMsg;

    public int getStatusCode() {
        return statusCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
