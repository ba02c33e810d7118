/*
 * Shows the activity_test layout and does nothing else: it has no listeners, no state and no
 * network calls.
 */
package com.norbelor.ndmaalert.Main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norbelor.ndmaalert.R;

public class TestActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }


}
