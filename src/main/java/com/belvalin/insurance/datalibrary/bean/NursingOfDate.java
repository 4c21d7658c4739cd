/*
 * Holds a single plan date as a String.
 */
package com.belvalin.insurance.datalibrary.bean;

public class NursingOfDate {
    public String planDate;
}
