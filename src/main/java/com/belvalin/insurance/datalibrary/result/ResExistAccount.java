/*
 * Result with an int flag telling whether the queried account exists.
 */
package com.belvalin.insurance.datalibrary.result;

public class ResExistAccount extends ResultBaseBean {

    public int exists; // 是否存在

}
