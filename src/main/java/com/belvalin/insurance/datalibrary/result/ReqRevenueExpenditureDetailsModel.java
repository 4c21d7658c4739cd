/*
 * Adds no fields and uses the no-argument base constructor, so the identity fields start null.
 */
package com.belvalin.insurance.datalibrary.result;

import com.belvalin.insurance.datalibrary.request.RequestBaseBean;

public class ReqRevenueExpenditureDetailsModel extends RequestBaseBean {

    public ReqRevenueExpenditureDetailsModel() {

    }
}
