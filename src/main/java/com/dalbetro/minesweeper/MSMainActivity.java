/*
 * Activity that loads the native library "minesweeper-lib" when the class initialises; onCreate
 * only calls the parent.
 */
package com.dalbetro.minesweeper;

import android.os.Bundle;

import com.dalbetro.japppipe.ADMainActivity;

public class MSMainActivity extends ADMainActivity {

    static {
        System.loadLibrary("minesweeper-lib");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


    }


}
