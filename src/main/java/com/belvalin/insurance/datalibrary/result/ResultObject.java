package com.belvalin.insurance.datalibrary.result;

/**
 * Single-item result wrapping a response of type T, with inherited error fields and a presence
 * check.
 */
public class ResultObject<T> extends ResultBaseBean
{

    public T response;

    public ResultObject()
    {
    }

    /**
     * flag true requires a non-null response, while flag false tolerates null; e.g. with response
     * null, check(true, 0) is false and check(false, 0) is true.
     */
    public boolean check(boolean flag, int errorindex)
    {
        if (flag)
        	return response != null && checkAndFix(errorindex);
        else
            return response == null || checkAndFix(errorindex);
    }

    private boolean checkAndFix(int errorIndex)
    {
        return true;
    }

    public T getResponse()
    {
        return response;
    }

    public void setResponse(T response)
    {
        this.response = response;
    }
}
