/*
 * Result carrying the receive time as a string, not a Date.
 */
package com.belvalin.insurance.datalibrary.result;

public class ResOrderReceive extends ResultBaseBean {
    public String receiveTime;
}
