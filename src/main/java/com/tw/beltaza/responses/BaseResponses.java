/*
 * Gson maps the three shared JSON fields onto this base class, and each response class extends it
 * to add its own items list. Callers check getSuccess or getCode before they read the items.
 */
package com.tw.beltaza.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Envelope every API answer shares: success flag, server code (e.g. "0096" ends the session) and
 * message. Serializable because some responses travel in Bundles.
 */
public class BaseResponses implements Serializable {

    /**
     * A primitive boolean, so an answer without "success" leaves it false and reads as a failure.
     */
    @SerializedName("success")
    private boolean success;

    @SerializedName("code")
    private String code;

    @SerializedName("msg")
    private String msg;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The subclasses here do not override this, so logging one of them prints only these three
     * fields and no items.
     */
    @Override
    public String toString() {
        return "BaseResponses{success=" + success + ", code='" + code + "', msg='" + msg + "'}";
    }
}
