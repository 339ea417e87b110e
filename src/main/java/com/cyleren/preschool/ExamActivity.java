/*
 * Inflates the activity_exam layout as the exam screen; the activity keeps no state and adds no
 * behaviour.
 */
package com.cyleren.preschool;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ExamActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
setContentView(R.layout.activity_exam);
    }

}
