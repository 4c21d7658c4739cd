/*
 * Lets a page supply its RxPermissions for runtime permission requests.
 */
package com.obvovex.nursing.interfaces;

import com.tbruyelle.rxpermissions.RxPermissions;

/**
 * 页面提供运行时权限请求
 */
public interface IPermission {
    RxPermissions getPermission();
}
