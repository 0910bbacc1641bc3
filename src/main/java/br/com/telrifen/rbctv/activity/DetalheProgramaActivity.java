/*
 * Shows one programme's name, presenter, description and logo, taken from the Programa.Lista
 * parcelled into the intent; the name is also used as the screen title.
 */
package br.com.telrifen.rbctv.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import br.com.telrifen.rbctv.R;
import br.com.telrifen.rbctv.fragment.ProgramaListagemFragment;
import br.com.telrifen.rbctv.model.Programa;

import com.bumptech.glide.Glide;

/**
 * Detail of the programme chosen in ProgramaListagemFragment.
 */
public class DetalheProgramaActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalhe_programa);
        // The extra comes from ProgramaListagemFragment under ITEM_LIST_PROGRAMA and is rebuilt
        // through Lista.CREATOR, so the fields are read back in the order writeToParcel wrote
        // them.
        Programa.Lista programa = getIntent().getParcelableExtra(ProgramaListagemFragment.ITEM_LIST_PROGRAMA);
        setTitle(programa.nome_programa);
        ((TextView) findViewById(R.id.detalhe_programa_nome)).setText(programa.nome_programa);
        ((TextView) findViewById(R.id.detalhe_programa_apresentador)).setText(programa.apresentador_nome);
        ((TextView) findViewById(R.id.detalhe_programa_descricao)).setText(programa.descricao);

        // logo_url is only the image's path under programas/; the format call places it into a
        // crop address that asks for a 480 by 260 picture.
        String imagem = String.format("https://static.tv-station.example/imgcrop.php?src=programas/%s&w=480&h=260", programa.logo_url);
        ImageView logo = findViewById(R.id.detalhe_programa_imagem);
        // Glide fetches the image in the background, centre-crops it to the ImageView and fades it
        // in.
        Glide.with(this)
                .load(imagem)
                .centerCrop()
                .crossFade()
                .into(logo);
    }
}
