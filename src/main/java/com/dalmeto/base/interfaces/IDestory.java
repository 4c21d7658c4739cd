/*
 * Contract with one method, destoryRes, through which an implementer releases what it holds.
 */
package com.dalmeto.base.interfaces;

/**
 * 释放资源
 */
public interface IDestory {
    void destoryRes();
}
