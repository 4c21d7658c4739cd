package com.belvalin.insurance.datalibrary.result;

/**
 * Error code and message shared by the result beans that extend it.
 */
public class ResultBaseBean
{

    public int errorCode;
    public String errorMsg;

    public ResultBaseBean()
    {
    }
}
