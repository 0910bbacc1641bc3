/*
 * Models the programme listing reply as a list of Lista entries. Each Lista can be parcelled, so
 * it can travel inside an Intent to the detail screen.
 */
package br.com.telrifen.rbctv.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Programme listing payload; each entry goes to DetalheProgramaActivity as a Parcelable.
 */
public class Programa {
    private List<Lista> lista;

    public List<Lista> getLista() {
        return lista;
    }

    /**
     * One programme; all fields are strings as received.
     */
    public static class Lista implements Parcelable {
        public String nome_programa;
        public String descricao;
        public String apresentador_nome;
        public String logo_url;

        /**
         * The four strings are written in a fixed order, and the Parcel constructor must read them
         * back in that same order; adding a field means changing both methods.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.nome_programa);
            dest.writeString(this.descricao);
            dest.writeString(this.apresentador_nome);
            dest.writeString(this.logo_url);
        }

        /**
         * Builds an entry with all four fields null, to be filled in afterwards.
         */
        public Lista() {
        }

        protected Lista(Parcel in) {
            this.nome_programa = in.readString();
            this.descricao = in.readString();
            this.apresentador_nome = in.readString();
            this.logo_url = in.readString();
        }

        /**
         * Android looks up CREATOR to rebuild a Lista from a Parcel, as getParcelableExtra does in
         * DetalheProgramaActivity.
         */
        public static final Parcelable.Creator<Lista> CREATOR = new Parcelable.Creator<Lista>() {
            @Override
            public Lista createFromParcel(Parcel source) {
                return new Lista(source);
            }

            @Override
            public Lista[] newArray(int size) {
                return new Lista[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written into the parcel.
            return 0;
        }
    }
}
