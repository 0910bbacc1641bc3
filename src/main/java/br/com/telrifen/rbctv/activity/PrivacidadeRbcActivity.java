/*
 * Displays a single screen built from the activity_privacidade layout, with no state or behaviour
 * of its own beyond standard activity setup.
 */
package br.com.telrifen.rbctv.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import br.com.telrifen.rbctv.R;

public class PrivacidadeRbcActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacidade);
    }
}
