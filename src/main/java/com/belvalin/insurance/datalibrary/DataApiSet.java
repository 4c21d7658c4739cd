/*
 * Contract for a source of the base URL, a timeout value and a KeyStore.
 */
package com.belvalin.insurance.datalibrary;

import java.security.KeyStore;

/**
 * data
 */
public interface DataApiSet {


    String getBaseUrl();

    int getTimeOut();

    KeyStore getKeyStore();
}
