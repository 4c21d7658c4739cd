package com.belvalin.insurance.datalibrary.result;

import java.util.ArrayList;

/**
 * Paged list result: items of type T with page size and number, plus inherited error fields.
 */
public class ResultListObject<T> extends ResultBaseBean
{

    public ArrayList<T> response;
    public int pageSize;
    public int pageNo;

    public ResultListObject()
    {
    }

    public ArrayList<T> getResponse()
    {
        return response;
    }
}
