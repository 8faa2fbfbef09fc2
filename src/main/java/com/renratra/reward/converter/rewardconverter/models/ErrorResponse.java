/*
 * Holds an error reply's message, a data string, a forced-logout flag and a success flag, each
 * with a plain getter and setter and no checks.
 */
package com.renratra.reward.converter.rewardconverter.models;

public class ErrorResponse {
    private String Message;
    private String Data;
    private boolean IsForceLogOut;
    private boolean Success;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    /**
     * getCode and setCode read and write the Data field; there is no separate code field.
     */
    public String getCode() {
        return Data;
    }

    public void setCode(String code) {
        this.Data = code;
    }

    public boolean isForcedLogout() {
        return IsForceLogOut;
    }

    public void setForcedLogout(boolean forcedLogout) {
        this.IsForceLogOut = forcedLogout;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        this.Success = success;
    }
}
