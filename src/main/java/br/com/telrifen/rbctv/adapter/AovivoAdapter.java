/*
 * Shows a live TV lineup in a RecyclerView. The constructor turns the first on-air entry into the
 * same record type as the upcoming programs and puts it at the front of the list, so position 0 is
 * the on-air card and each later position is an upcoming-program card. getItemViewType picks the
 * card type from the position, and onCreateViewHolder inflates the matching layout and holder.
 * onBindViewHolder then routes to one of two configure methods, which fill the texts and load a
 * cropped logo with Glide. The on-air holder keeps the stream address read when it was created
 * and, when its play button is tapped, posts a PlayAovivo event carrying that address on the
 * default EventBus.
 */
package br.com.telrifen.rbctv.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.telrifen.rbctv.R;
import br.com.telrifen.rbctv.events.PlayAovivo;
import br.com.telrifen.rbctv.model.Aovivo;

import com.bumptech.glide.Glide;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AovivoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Type to view card
    private final int AOVIVO = 0;
    private final int PROXIMO = 1;

    Aovivo aovivo;
    /**
     * Same list object as aovivo.proximo, since it is assigned and not copied; after construction
     * it holds the on-air entry at index 0, followed by the upcoming programs.
     */
    private List<Aovivo.Proximo> programas;

    /**
     * Constructor the activity adapter insatnce configuration parameters
     *
     * @param aovivo AoVivo
     */
    public AovivoAdapter(Aovivo aovivo) {
        this.aovivo = aovivo;
        this.programas = aovivo.proximo;
        // Requires noar to hold at least one entry. Only the first is used, and it is copied field
        // by field into a Proximo so that one list can back both card types.
        Aovivo.Noar no_ar = aovivo.noar.get(0);
        Aovivo.Proximo prox = new Aovivo
                .Proximo(no_ar.nome_programa, no_ar.dia_semana, no_ar.hora_inicio, no_ar.hora_fim, no_ar.descricao, no_ar.logo_url, no_ar.idp, no_ar.apresentador_nome);
        // Inserting at index 0 shifts every upcoming program down one place: with 3 upcoming
        // programs the adapter reports 4 items, with position 0 being on-air. Because the list is
        // shared with aovivo, building a second adapter from the same Aovivo inserts another
        // on-air copy at the front.
        this.programas.add(0, prox);
    }

    /**
     * Instance view holder of listagem and return
     *
     * @param parent   ViewGroup
     * @param viewType Integer
     * @return holder RecyclerView.ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        // Instance inflate view
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;

        // Check view type
        switch (viewType) {


            case AOVIVO:
                // The stream address is read once per on-air holder, so a holder keeps the value
                // it was created with even when it is rebound.
                String playUrl = this.aovivo.streraming.video_canal14_site;
                view = inflater.inflate(R.layout.programa_aovivo_item, parent, false);
                holder = new VhNoAr(view, playUrl);
                break;

            case PROXIMO:
                view = inflater.inflate(R.layout.programa_proximo_item, parent, false);
                holder = new VhProximos(view);
                break;

            // getItemViewType only returns AOVIVO or PROXIMO, so this fallback to the
            // upcoming-program card is reached only for other view-type codes.
            default:
                view = inflater.inflate(R.layout.programa_proximo_item, parent, false);
                holder = new VhProximos(view);
        }

        return holder;
    }

    /**
     * Bind specic card context to view holder type
     *
     * @param holder   ViewHolder Type
     * @param position Integer
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Check holder type and instance of view
        switch (holder.getItemViewType()) {

            // Each holder's own view type selects the cast, and that type is the one
            // onCreateViewHolder used to pick its class, so each cast matches.
            case AOVIVO:
                configureViewNoar((VhNoAr) holder, position);
                break;

            case PROXIMO:
                configureViewHolderProximos((VhProximos) holder, position);
                break;
        }

    }

    /**
     * @param vh2 programa no ar
     */
    private void configureViewNoar(VhNoAr vh2, int position) {

        // Position 0 is the on-air entry inserted by the constructor. A null entry leaves the
        // holder's views as they were.
        Aovivo.Proximo proximo = programas.get(position);

        // Check element model
        if (proximo != null) {

            // Set texts
            vh2.nomePrograma.setText(proximo.nome_programa);
            vh2.descricao.setText(proximo.descricao);
            // The logo file name fills the placeholder in the crop path, and the width and height
            // parameters ask for 480 by 260 for the large on-air card; upcoming cards ask for 120
            // by 90.
            String imagem = String.format("https://static.tv-station.example/imgcrop.php?src=programas/%s&w=480&h=260", proximo.logo_url);


            // load image programa
            Glide.with(vh2.imagemLogo.getContext())
                    .load(imagem)
                    .centerCrop()
                    .crossFade()
                    .into(vh2.imagemLogo);
        }
    }

    /**
     * @param vh2 proximo programa
     */
    private void configureViewHolderProximos(VhProximos vh2, int position) {

        Aovivo.Proximo proximo = programas.get(position);

        // Check element model
        if (proximo != null) {

            // Set texts
            vh2.proxiProgramaNome.setText(proximo.nome_programa);
            // Only upcoming cards show the start time.
            vh2.programa_proximo_hora.setText(proximo.hora_inicio);
            vh2.proxiDescricao.setText(proximo.descricao);
            String imagem = String.format("https://static.tv-station.example/imgcrop.php?src=programas/%s&w=120&h=90", proximo.logo_url);


            // load image programa
            Glide.with(vh2.proxiProgramaImagem.getContext())
                    .load(imagem)
                    .centerCrop()
                    .crossFade()
                    .into(vh2.proxiProgramaImagem);
        }

    }

    /**
     * Total of element itens config in activity
     *
     * @return programas.size()
     */
    @Override
    public int getItemCount() {
        return programas.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Only position 0 gets the on-air card, which matches where the constructor inserted the
        // on-air entry.
        int type;

        // check if position is main
        if (position == 0) {
            type = AOVIVO;

        }else {
            type = PROXIMO;
        }

        return type;
    }

    // Next program view holder
    public static class VhProximos extends RecyclerView.ViewHolder {

        public TextView proxiDescricao;
        public TextView proxiProgramaNome;
        public TextView programa_proximo_hora;
        public ImageView proxiProgramaImagem;

        /**
         * View holder for adapter itens
         *
         * @param v view
         */
        public VhProximos(View v) {
            super(v);
            proxiDescricao = v.findViewById(R.id.programa_proximo_descricao);
            proxiProgramaNome = v.findViewById(R.id.programa_proximo_nome);
            programa_proximo_hora = v.findViewById(R.id.programa_proximo_hora);
            proxiProgramaImagem = v.findViewById(R.id.programa_proximo_imagem);
        }
    }

    // On Air view holder
    public static class VhNoAr extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Stream address handed in by onCreateViewHolder and sent in the play event.
         */
        String playUrl;
        public TextView nomePrograma;
        public TextView descricao;
        public ImageView imagemLogo;
        public ImageButton btnPlay;

        /**
         * View holder for adapter itens
         *
         * @param v view
         */
        public VhNoAr(View v, String playUrl) {
            super(v);
            this.playUrl = playUrl;
            nomePrograma = v.findViewById(R.id.programa_noar_nome);
            descricao = v.findViewById(R.id.programa_noar_descricao);
            imagemLogo = v.findViewById(R.id.programa_noar_image);
            btnPlay = v.findViewById(R.id.btnPlayAovivo);
            // The holder itself is the click listener, and it is registered only on the play
            // button.
            btnPlay.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Comparing ids limits posting to the play button. The event carries playUrl to
            // whichever EventBus subscriber handles playback.
            if (v.getId() == btnPlay.getId()){
                EventBus.getDefault()
                        .post(new PlayAovivo(playUrl));
            }
        }
    }

}
