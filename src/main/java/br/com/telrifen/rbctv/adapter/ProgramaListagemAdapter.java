package br.com.telrifen.rbctv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.telrifen.rbctv.R;
import br.com.telrifen.rbctv.model.Programa;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Lists programmes with name, description, presenter and logo, taken from Programa.getLista().
 */
public class ProgramaListagemAdapter extends RecyclerView.Adapter<ProgramaListagemAdapter.ViewHold> {

    List<Programa.Lista> mlist;
    private final Context context;

    /**
     * Constructor programa
     *
     * @param programa Programa
     */
    public ProgramaListagemAdapter(Context ctx, Programa programa) {
        this.context = ctx;
        // Only the list is kept, so a later change to the Programa's list object is not seen;
        // changes made to that same list need a notify call.
        this.mlist = programa.getLista();
    }

    /**
     * Instance parente to inflate layout
     *
     * @param parent   ViewGroup
     * @param viewType Integer
     * @return ViewHold item view
     */
    @Override
    public ViewHold onCreateViewHolder(ViewGroup parent, int viewType) {

        // Instance Inflate View
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.programa_lista_item, parent, false);

        // Return View Hold view
        return new ViewHold(view);
    }

    /**
     * Bidn List{position} data to componentes of item view
     * programa, descricao, apresentador e imagem
     *
     * @param viewHold   ViewHolder parent
     * @param position Integer
     */
    @Override
    public void onBindViewHolder(ViewHold viewHold, int position) {

        // instance of current list position
        Programa.Lista list = mlist.get(position);
        viewHold.programa.setText(list.nome_programa);
        viewHold.descricao.setText(list.descricao);
        viewHold.apresentador.setText(list.apresentador_nome);
        // Uses the same 90x67 crop as the schedule rows, so logos line up in size across both
        // screens.
        String imagem = String.format("https://static.tv-station.example/imgcrop.php?src=programas/%s&w=90&h=67", list.logo_url);


        // load image programa
        Glide.with(viewHold.imagem.getContext())
                .load(imagem)
                .centerCrop()
                .crossFade()
                .into(viewHold.imagem);
    }

    /**
     * Total of element itens config in activity
     *
     * @return lissta.size();
     */
    @Override
    public int getItemCount() {
        // A null result from getLista() shows as an empty list, not a crash.
        return mlist != null ? mlist.size() : 0;
    }

    // View Holder
    public static class ViewHold extends RecyclerView.ViewHolder {

        // View holder atributes
        public TextView programa;
        public TextView descricao;
        public TextView apresentador;
        public ImageView imagem;

        /**
         * Instance viewhold parent and initialize class fields
         * and ids components layout
         *
         * @param view RecyclerView parent
         */
        public ViewHold(View view) {
            super(view);

            // These IDs must exist in programa_lista_item, or the setText calls in
            // onBindViewHolder throw.
            programa = view.findViewById(R.id.programa_lsiategm_nome);
            descricao = view.findViewById(R.id.programa_lsiategm_descricao);
            apresentador = view.findViewById(R.id.programa_lsiategm_apresentador);
            imagem = view.findViewById(R.id.programa_lsiategm_imagem);

        }
    }
}
