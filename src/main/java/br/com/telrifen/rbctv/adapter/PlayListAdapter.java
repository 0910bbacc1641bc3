/*
 * Lists playlists in a RecyclerView, one row per item showing its title, description and
 * medium-size thumbnail. All three values come from each item's snippet. The thumbnail address is
 * loaded as given with Glide, center-cropped and cross-faded in.
 */
package br.com.telrifen.rbctv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.telrifen.rbctv.R;
import br.com.telrifen.rbctv.model.RecursoPlaylist;

import com.bumptech.glide.Glide;

import java.util.List;

public class PlayListAdapter extends RecyclerView.Adapter<PlayListAdapter.VH> {

    List<RecursoPlaylist.Item> mlist;
    private final Context context;

    public PlayListAdapter(Context context, List<RecursoPlaylist.Item> mlist) {
        this.context = context;
        // Kept by reference; getItemCount reports zero rows when it is null.
        this.mlist = mlist;
    }

    /**
     * Instance of activity layout view
     *
     * @param parent View Type
     * @param viewType View Type
     *
     * @return RecyclerView.ViewHolder
     */
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {

        // Instance Inflate View
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.row_pl, parent, false);

        // Return View Hold view
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

        RecursoPlaylist.Item item = mlist.get(position);

        // The chained reads need snippet, its thumbnails and the medium entry all to be non-null;
        // any null among them makes the bind throw a NullPointerException.
        holder.titulo.setText(item.snippet.title);
        holder.descricao.setText(item.snippet.description);
        String imagem = item.snippet.thumbnails.medium.url;
        // Unlike the schedule adapters, no crop address is built here; the thumbnail's own address
        // is used directly.
        Glide.with(holder.imagem.getContext())
                .load(imagem)
                .centerCrop()
                .crossFade()
                .into(holder.imagem);

    }

    /**
     * Get the total of itens of list
     *
     * @return int mlist.size()
     */
    @Override
    public int getItemCount() {
        return mlist != null ? mlist.size() : 0;
    }

    /**
     * View holder of component layout
     */
    public static class VH extends RecyclerView.ViewHolder {

        public TextView titulo;
        public TextView descricao;
        public ImageView imagem;

        public VH(View v) {
            super(v);

            titulo = v.findViewById(R.id.playliysTitulo);
            descricao = v.findViewById(R.id.playliysDescricao);
            imagem = v.findViewById(R.id.playlistaImagem);
        }
    }
}
