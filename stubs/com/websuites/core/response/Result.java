// Stand-in for the websuites framework: the plain result.
package com.websuites.core.response;

import java.util.List;

public class Result implements IResult {
    private List result;
    private String errorCode;
    private String errorMessage;

    public void setResult(List result) {
        this.result = result;
    }

    public List getResult() {
        return result;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
