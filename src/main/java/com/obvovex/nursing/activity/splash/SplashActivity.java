/*
 * Splash screen activity whose behaviour lives entirely in SplashPresenter.
 */
package com.obvovex.nursing.activity.splash;

import com.dalmeto.base.BaseActivty;
import com.jude.beam.bijection.RequiresPresenter;

@RequiresPresenter(SplashPresenter.class)
public class SplashActivity extends BaseActivty<SplashPresenter> {

}
