package com.belvalin.insurance.datalibrary.result;

/**
 * 我的钱包（只有公共的错误字段）
 */
public class ResMyWallet extends ResultBaseBean {
}
