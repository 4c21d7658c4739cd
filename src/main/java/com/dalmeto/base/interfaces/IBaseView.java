package com.dalmeto.base.interfaces;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Screen operations a presenter may call on its view; BaseFragment implements all but the five
 * multi-state ones, which every concrete fragment supplies.
 */
public interface IBaseView extends IDestory {

    <T extends AppCompatActivity> void startActy(Class<T> activity);

    <T extends AppCompatActivity> void startActy(Class<T> activity, Bundle data);

    <T extends AppCompatActivity> void startActyForResult(Class<T> activity, int requestCode);

    <T extends AppCompatActivity> void startActyForResult(Class<T> activity, Bundle data, int requestCode);

    void showLoadingDialog();

    void hideLoadingDialog();

    void showToast(String text);

    void showToast(int text);

    void finishActivity();

    void finishActivity(int resultCode);

    void finishActivity(int resultCode, Intent data);

    void showMSVLoading();

    void showMSVEmpty();

    void showMSVNetErr();

    void showMSVUnknowErr();

    void showMSVContent();
}
