/*
 * Binds a day's schedule list to RecyclerView rows, each showing start time, program name,
 * description and a cropped logo loaded with Glide. Every row uses the same layout and holder, and
 * the holder looks up its views once at creation, so binding only sets values.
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
import br.com.telrifen.rbctv.model.ProgramaDiaGrade;

import com.bumptech.glide.Glide;

import java.util.List;

public class GradeAdapter extends RecyclerView.Adapter<GradeAdapter.VH> {

    List<ProgramaDiaGrade.Lista> lista;
    private final Context context;

    /**
     * Instance of Previous Activity,
     * List of ProgramaDiaGrade.Lista lista
     * @param lista
     */
    public GradeAdapter(Context context, List<ProgramaDiaGrade.Lista> lista) {
        // The list is kept by reference. getItemCount treats a null list as empty, but
        // onBindViewHolder reads fields from each entry, so entries must be non-null.
        this.lista = lista;
        this.context = context;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {

        // Instance Inflate View
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.grade_item, parent, false);

        // Return View Hold view
        return new VH(view);
    }

    /**
     * Get List Element position paramter
     * and orinentation onBind(holder) method
     *
     * @param holder holeder type
     * @param position position type
     */
    @Override
    public void onBindViewHolder(VH holder, int position) {

        ProgramaDiaGrade.Lista listaEl = lista.get(position);

        holder.gradeHora.setText(listaEl.h_ini);
        holder.gradeNome.setText(listaEl.nome_programa);
        holder.gradeDescricao.setText(listaEl.descricao);

        // The logo file name fills the placeholder in the crop path, and the width and height
        // parameters ask for a 90 by 67 thumbnail, the same size the program listing uses.
        String imagem = String.format("https://static.tv-station.example/imgcrop.php?src=programas/%s&w=90&h=67", listaEl.logo_url);

        // load image programa
        Glide.with(holder.gradeLogo.getContext())
                .load(imagem)
                .centerCrop()
                .crossFade()
                .into(holder.gradeLogo);
    }

    /**
     * Total of element itens config in activity
     *
     * @return lissta.size();
     */
    @Override
    public int getItemCount() {
        // A null list yields zero rows, so no bind is ever attempted on it.
        return lista != null ? lista.size() : 0;
    }

    // View Holder
    public static class VH extends RecyclerView.ViewHolder {

        public TextView gradeHora;
        public TextView gradeNome;
        public TextView gradeDescricao;
        public ImageView gradeLogo;


        public VH(View v) {
            super(v);

            gradeHora = v.findViewById(R.id.grade_hora);
            gradeNome = v.findViewById(R.id.grade_nome);
            gradeDescricao = v.findViewById(R.id.grade_escricao);
            gradeLogo = v.findViewById(R.id.grade_logo);

        }
    }
}
