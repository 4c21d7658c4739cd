/*
 * Result carrying one file string on top of the base result fields.
 */
package com.belvalin.insurance.datalibrary.result;

public class ResFile extends ResultBaseBean {

    public String file;

}
