/*
 * Gives every activity debug logs of onCreate, onResume and onDestroy. Each log is tagged with the
 * concrete subclass name and the instance hash, so two instances of one screen can be told apart.
 */
package com.tw.beltaza.base;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Common superclass of the app's activities; logs the lifecycle like BaseFragment.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(getClass().getSimpleName(), ">>> onCreate <<< 0x" + hashCode());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(getClass().getSimpleName(), ">>> onResume <<< 0x" + hashCode());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(getClass().getSimpleName(), ">>> onDestroy <<< 0x" + hashCode());
    }
}
