/*
 * Shows the videos of a playlist as RecyclerView rows with title, description and thumbnail.
 * onBindViewHolder takes one of two branches per item. A normal video gets its own texts and a
 * thumbnail address built from its video id. An item titled exactly "Private video" gets a fixed
 * placeholder image and a fixed notice that the video is still being published.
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
import br.com.telrifen.rbctv.model.RecursoItemPlaylist;

import com.bumptech.glide.Glide;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VH> {

    List<RecursoItemPlaylist.Items> mlist;
    private final Context context;

    public VideoAdapter(Context context, List<RecursoItemPlaylist.Items> mlist) {
        this.context = context;
        // Kept by reference; a null list counts as zero rows.
        this.mlist = mlist;
    }

    /**
     * @param parent View Type
     * @param viewType View Type
     *
     * @return VideoAdapter.VH
     */
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {

        // Instance Inflate View
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.video_iteml, parent, false);

        // Return View Hold view
        return new VH(view);
    }

    /**
     * @param holder   VideoAdapter.VH
     * @param position
     */
    @Override
    public void onBindViewHolder(VH holder, int position) {

        RecursoItemPlaylist.Items item = mlist.get(position);
        // Exact, case-sensitive comparison; the title must be non-null or the call throws. Any
        // other title, including an empty one, takes the normal branch.
        if (!item.snippet.title.equals("Private video")) {

            holder.video_titulo.setText(item.snippet.title);
            holder.video_descricao.setText(item.snippet.description);
            // The thumbnail address comes only from resourceId.videoId, with the id filling the
            // placeholder in the path.
            String imagem = String.format("https://i.ytimg.com/vi/%s/default.jpg",
                    item.snippet.resourceId.videoId);

            Glide.with(holder.video_imagem.getContext())
                    .load(imagem)
                    .centerCrop()
                    .crossFade()
                    .into(holder.video_imagem);
        } else {

            // Both branches set the image, title and description, so a recycled holder never keeps
            // values from an earlier item.
            String imagem = "https://static.tv-station.example/imgcrop.php?src=programas/imagem_video_padrao.jpg&w=120&h=90";
            Glide.with(holder.video_imagem.getContext())
                    .load(imagem)
                    .centerCrop()
                    .crossFade()
                    .into(holder.video_imagem);

            // The notice texts are fixed in Portuguese and do not come from the item.
            holder.video_titulo.setText("Video em processo de publicação");
            holder.video_descricao.setText("O processo de liberação pode durar algumas horas. Normalmente é rápido, porém não temos como estimar.");

        }


    }

    /**
     * @return mlist.size()
     */
    @Override
    public int getItemCount() {
        return mlist != null ? mlist.size() : 0;
    }

    public static class VH extends RecyclerView.ViewHolder {

        public TextView video_titulo;
        public TextView video_descricao;
        public ImageView video_imagem;

        public VH(View v) {
            super(v);

            // Each lookup searches only this holder's own inflated row, so the id names shared
            // with the upcoming-program card in AovivoAdapter do not clash.
            video_titulo = v.findViewById(R.id.programa_proximo_titulo);
            video_descricao = v.findViewById(R.id.video_descricao);
            video_imagem = v.findViewById(R.id.programa_proximo_imagem);
        }
    }
}
