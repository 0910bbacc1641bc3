/*
 * Hosts the app's main screens in a single container. It opens on the live fragment. Each options
 * menu item then either replaces the container's fragment through mostra or starts a separate
 * activity.
 */
package br.com.telrifen.rbctv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import br.com.telrifen.rbctv.R;
import br.com.telrifen.rbctv.fragment.AovivoFragment;
import br.com.telrifen.rbctv.fragment.ContatoFragment;
import br.com.telrifen.rbctv.fragment.ListagemPlaylist;
import br.com.telrifen.rbctv.fragment.ProgramaListagemFragment;

/**
 * Launcher: opens on the live screen; the options menu swaps the fragments in the container or
 * starts the schedule and privacy screens.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // When the activity is recreated, the fragment manager restores the fragment already in
        // the container. Adding one again here would swap the restored screen for a fresh live
        // fragment.
        if (savedInstanceState == null) {
            mostra(new AovivoFragment());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true lets the menu inflated from menu_main be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_aovivo) {
            mostra(new AovivoFragment());
        } else if (id == R.id.menu_programas) {
            mostra(new ProgramaListagemFragment());
        } else if (id == R.id.menu_grade) {
            startActivity(new Intent(this, GradeActivity.class));
        } else if (id == R.id.menu_videos) {
            mostra(new ListagemPlaylist());
        } else if (id == R.id.menu_contato) {
            mostra(new ContatoFragment());
        } else if (id == R.id.menu_privacidade) {
            startActivity(new Intent(this, PrivacidadeRbcActivity.class));
        } else {
            // Ids not handled here go to the superclass, and its result is returned. Every id
            // handled above returns true, which MainActivityTest checks for all six items.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * replace removes whatever fragment is in R.id.container, so one screen shows at a time.
     * commit only schedules the change, which is why the tests idle the main looper before reading
     * the container.
     */
    private void mostra(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }
}
