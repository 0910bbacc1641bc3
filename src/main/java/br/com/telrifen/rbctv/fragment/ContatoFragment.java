/*
 * Static contact screen that only inflates its layout, with no bound views, requests or events;
 * attachToRoot is false because the fragment manager adds the view to the container itself.
 */
package br.com.telrifen.rbctv.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import br.com.telrifen.rbctv.R;

public class ContatoFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contato, container, false);
    }

}
