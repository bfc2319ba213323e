// Stand-in for the websuites framework: the result a service bean hands back.
package com.websuites.core.response;

import java.util.List;

public interface IResult {
    void setResult(List result);

    List getResult();

    void setErrorCode(String errorCode);

    String getErrorCode();

    void setErrorMessage(String errorMessage);

    String getErrorMessage();
}
