/*
 * Parcelable model of live information: two lists of program entries, noar and proximo, plus one
 * streraming object holding a single video string. Each class writes its fields to a Parcel in a
 * fixed order, and its Parcel constructor reads them back in the same order. The CREATOR fields
 * hand those constructors to Android. Aovivo passes its nested entries on as typed lists for the
 * two lists and through writeParcelable for streraming.
 */
package br.com.telrifen.rbctv.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Aovivo implements Parcelable {
    public List<Noar> noar;
    public List<Proximo> proximo;
    public Streraming streraming;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These three writes must stay in the order the Parcel constructor reads them.
        // writeTypedList records a null list distinctly, so it comes back as null.
        dest.writeTypedList(this.noar);
        dest.writeTypedList(this.proximo);
        // writeParcelable also stores the class name, so that readParcelable can find Streraming's
        // CREATOR.
        dest.writeParcelable(this.streraming, flags);
    }

    /**
     * Leaves all three fields null.
     */
    public Aovivo() {
    }

    protected Aovivo(Parcel in) {
        this.noar = in.createTypedArrayList(Noar.CREATOR);
        this.proximo = in.createTypedArrayList(Proximo.CREATOR);
        // The class loader passed here resolves the class name that writeParcelable wrote.
        this.streraming = in.readParcelable(Streraming.class.getClassLoader());
    }

    /**
     * Android calls createFromParcel when it unparcels an Aovivo, and newArray when it needs an
     * array of them.
     */
    public static final Parcelable.Creator<Aovivo> CREATOR = new Parcelable.Creator<Aovivo>() {
        @Override
        public Aovivo createFromParcel(Parcel source) {
            return new Aovivo(source);
        }

        @Override
        public Aovivo[] newArray(int size) {
            return new Aovivo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the contents include no file descriptors.
        return 0;
    }
    /**
     * One element of the noar list, made of eight strings that are written and read with no
     * parsing, so hora_inicio and hora_fim stay as the text they came with.
     */
    public static class Noar implements Parcelable {
        public String nome_programa;
        public String dia_semana;
        public String hora_inicio;
        public String hora_fim;
        public String descricao;
        public String logo_url;
        public String idp;
        public String apresentador_nome;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here and in the Parcel constructor must match field for field. Swapping
            // two lines would silently put one string into another field.
            dest.writeString(this.nome_programa);
            dest.writeString(this.dia_semana);
            dest.writeString(this.hora_inicio);
            dest.writeString(this.hora_fim);
            dest.writeString(this.descricao);
            dest.writeString(this.logo_url);
            dest.writeString(this.idp);
            dest.writeString(this.apresentador_nome);
        }

        public Noar() {
        }

        protected Noar(Parcel in) {
            this.nome_programa = in.readString();
            this.dia_semana = in.readString();
            this.hora_inicio = in.readString();
            this.hora_fim = in.readString();
            this.descricao = in.readString();
            this.logo_url = in.readString();
            this.idp = in.readString();
            this.apresentador_nome = in.readString();
        }

        /**
         * Used by Aovivo's createTypedArrayList to rebuild each noar element.
         */
        public static final Creator<Noar> CREATOR = new Creator<Noar>() {
            @Override
            public Noar createFromParcel(Parcel source) {
                return new Noar(source);
            }

            @Override
            public Noar[] newArray(int size) {
                return new Noar[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Wraps the single string video_canal14_site, which is written and read as one string.
     */
    public static class Streraming implements Parcelable {
        public String video_canal14_site;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.video_canal14_site);
        }

        public Streraming() {
        }

        protected Streraming(Parcel in) {
            this.video_canal14_site = in.readString();
        }

        /**
         * Found through the class name that writeParcelable stored, not referenced directly by
         * Aovivo's reader.
         */
        public static final Parcelable.Creator<Streraming> CREATOR = new Parcelable.Creator<Streraming>() {
            @Override
            public Streraming createFromParcel(Parcel source) {
                return new Streraming(source);
            }

            @Override
            public Streraming[] newArray(int size) {
                return new Streraming[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Same eight string fields and parcel order as Noar, plus a constructor that takes all eight.
     * Aovivo rebuilds the proximo list with this class's CREATOR.
     */
    public static class Proximo implements Parcelable {
        public String nome_programa;
        public String dia_semana;
        public String hora_inicio;
        public String hora_fim;
        public String descricao;
        public String logo_url;
        public String idp;
        public String apresentador_nome;

        public Proximo() {
        }

        /**
         * The arguments are assigned in declaration order. Passing them in another order swaps
         * fields without any check.
         */
        public Proximo(String nome_programa, String dia_semana, String hora_inicio, String hora_fim, String descricao, String logo_url, String idp, String apresentador_nome) {
            this.nome_programa = nome_programa;
            this.dia_semana = dia_semana;
            this.hora_inicio = hora_inicio;
            this.hora_fim = hora_fim;
            this.descricao = descricao;
            this.logo_url = logo_url;
            this.idp = idp;
            this.apresentador_nome = apresentador_nome;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.nome_programa);
            dest.writeString(this.dia_semana);
            dest.writeString(this.hora_inicio);
            dest.writeString(this.hora_fim);
            dest.writeString(this.descricao);
            dest.writeString(this.logo_url);
            dest.writeString(this.idp);
            dest.writeString(this.apresentador_nome);
        }

        /**
         * Reads back what writeToParcel wrote, one readString per field in the same order.
         */
        protected Proximo(Parcel in) {
            this.nome_programa = in.readString();
            this.dia_semana = in.readString();
            this.hora_inicio = in.readString();
            this.hora_fim = in.readString();
            this.descricao = in.readString();
            this.logo_url = in.readString();
            this.idp = in.readString();
            this.apresentador_nome = in.readString();
        }

        /**
         * Passed to createTypedArrayList for each proximo element.
         */
        public static final Parcelable.Creator<Proximo> CREATOR = new Parcelable.Creator<Proximo>() {
            @Override
            public Proximo createFromParcel(Parcel source) {
                return new Proximo(source);
            }

            @Override
            public Proximo[] newArray(int size) {
                return new Proximo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
