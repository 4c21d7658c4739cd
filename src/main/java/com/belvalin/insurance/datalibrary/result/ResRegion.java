/*
 * Result carrying a linked list of Region beans alongside the inherited error fields.
 */
package com.belvalin.insurance.datalibrary.result;

import com.belvalin.insurance.datalibrary.bean.Region;

import java.util.LinkedList;

public class ResRegion extends ResultBaseBean
{

    public LinkedList<Region> regionList;
    /**
     * Set on its own; not derived from regionList.
     */
    public int regionSize;

    public ResRegion() 
    {
    }
}
