/*
 * Parcelable weekly schedule with seven lists, dom through sab, each holding its own nested entry
 * type with the same nine string fields. Grade writes the seven lists in declaration order, and
 * its Parcel constructor rebuilds them in that order with each type's CREATOR. Every entry type,
 * including the separate Dia type that no list here holds, writes and reads its nine strings in
 * one fixed order. All entry types implement the empty IDia interface, which gives them a common
 * type.
 */
package br.com.telrifen.rbctv.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Grade implements Parcelable {


    /**
     * Any of these lists may be null, and writeTypedList and createTypedArrayList carry null
     * through a parcel as null.
     */
    public List<Dom> dom;
    public List<Seg> seg;
    public List<Ter> ter;
    public List<Qua> qua;
    public List<Qui> qui;
    public List<Sex> sex;
    public List<Sab> sab;


    /**
     * Leaves all seven lists null.
     */
    public Grade() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The seven writes run in a fixed order, and the constructor below reads them in exactly
        // this order, so adding or moving a list means changing both.
        dest.writeTypedList(this.dom);
        dest.writeTypedList(this.seg);
        dest.writeTypedList(this.ter);
        dest.writeTypedList(this.qua);
        dest.writeTypedList(this.qui);
        dest.writeTypedList(this.sex);
        dest.writeTypedList(this.sab);
    }

    protected Grade(Parcel in) {
        // Each list is rebuilt with its own element type's CREATOR. Using another type's CREATOR
        // would still read nine strings per entry but would produce the wrong class.
        this.dom = in.createTypedArrayList(Dom.CREATOR);
        this.seg = in.createTypedArrayList(Seg.CREATOR);
        this.ter = in.createTypedArrayList(Ter.CREATOR);
        this.qua = in.createTypedArrayList(Qua.CREATOR);
        this.qui = in.createTypedArrayList(Qui.CREATOR);
        this.sex = in.createTypedArrayList(Sex.CREATOR);
        this.sab = in.createTypedArrayList(Sab.CREATOR);
    }

    /**
     * Android uses createFromParcel to rebuild a Grade, and newArray for arrays of Grade.
     */
    public static final Parcelable.Creator<Grade> CREATOR = new Parcelable.Creator<Grade>() {
        @Override
        public Grade createFromParcel(Parcel source) {
            return new Grade(source);
        }

        @Override
        public Grade[] newArray(int size) {
            return new Grade[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    /**
     * Empty marker interface whose only role here is to give Dia and the seven list element types
     * a shared type.
     */
    public interface IDia {
    }

    /**
     * Entry type with the same nine strings as the list element types, though no Grade list holds
     * it. Its parcel order is nome_programa, dia_semana, dpt_emissora, h_ini, h_fim, descricao,
     * logo_url, idp, apresentador_nome.
     */
    public static class Dia implements IDia, Parcelable {
        public String nome_programa;
        public String dia_semana;
        public String dpt_emissora;
        public String h_ini;
        public String h_fim;
        public String descricao;
        public String logo_url;
        public String idp;
        public String apresentador_nome;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each field goes out as one string, null included, because writeString records null
            // distinctly from empty text.
            dest.writeString(this.nome_programa);
            dest.writeString(this.dia_semana);
            dest.writeString(this.dpt_emissora);
            dest.writeString(this.h_ini);
            dest.writeString(this.h_fim);
            dest.writeString(this.descricao);
            dest.writeString(this.logo_url);
            dest.writeString(this.idp);
            dest.writeString(this.apresentador_nome);
        }

        /**
         * Leaves all nine fields null.
         */
        public Dia() {
        }

        /**
         * readString returns null for a field that was written as null, so absent fields survive a
         * round trip unchanged.
         */
        protected Dia(Parcel in) {
            this.nome_programa = in.readString();
            this.dia_semana = in.readString();
            this.dpt_emissora = in.readString();
            this.h_ini = in.readString();
            this.h_fim = in.readString();
            this.descricao = in.readString();
            this.logo_url = in.readString();
            this.idp = in.readString();
            this.apresentador_nome = in.readString();
        }

        /**
         * Rebuilds a Dia from a parcel written by writeToParcel above. newArray only allocates and
         * leaves the slots null.
         */
        public static final Parcelable.Creator<Dia> CREATOR = new Parcelable.Creator<Dia>() {
            @Override
            public Dia createFromParcel(Parcel source) {
                return new Dia(source);
            }

            @Override
            public Dia[] newArray(int size) {
                return new Dia[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }


    /**
     * Element type of the dom list. Its fields and parcel order match Dia exactly, but as a
     * separate class it has its own CREATOR, which Grade's constructor uses for dom.
     */
    public static class Dom implements IDia, Parcelable {
        public String nome_programa;
        public String dia_semana;
        public String dpt_emissora;
        public String h_ini;
        public String h_fim;
        public String descricao;
        public String logo_url;
        public String idp;
        public String apresentador_nome;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay in step with the Dom(Parcel) constructor: nine strings go out and the same
            // nine come back in.
            dest.writeString(this.nome_programa);
            dest.writeString(this.dia_semana);
            dest.writeString(this.dpt_emissora);
            dest.writeString(this.h_ini);
            dest.writeString(this.h_fim);
            dest.writeString(this.descricao);
            dest.writeString(this.logo_url);
            dest.writeString(this.idp);
            dest.writeString(this.apresentador_nome);
        }

        public Dom() {
        }

        protected Dom(Parcel in) {
            this.nome_programa = in.readString();
            this.dia_semana = in.readString();
            this.dpt_emissora = in.readString();
            this.h_ini = in.readString();
            this.h_fim = in.readString();
            this.descricao = in.readString();
            this.logo_url = in.readString();
            this.idp = in.readString();
            this.apresentador_nome = in.readString();
        }

        /**
         * Passed to createTypedArrayList when Grade reads its first list.
         */
        public static final Parcelable.Creator<Dom> CREATOR = new Parcelable.Creator<Dom>() {
            @Override
            public Dom createFromParcel(Parcel source) {
                return new Dom(source);
            }

            @Override
            public Dom[] newArray(int size) {
                return new Dom[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Element type of the seg list, the second list Grade writes and reads, with the same nine
     * strings and order as Dom.
     */
    public static class Seg implements IDia, Parcelable {
        public String nome_programa;
        public String dia_semana;
        public String dpt_emissora;
        public String h_ini;
        public String h_fim;
        public String descricao;
        public String logo_url;
        public String idp;
        public String apresentador_nome;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.nome_programa);
            dest.writeString(this.dia_semana);
            dest.writeString(this.dpt_emissora);
            dest.writeString(this.h_ini);
            dest.writeString(this.h_fim);
            dest.writeString(this.descricao);
            dest.writeString(this.logo_url);
            dest.writeString(this.idp);
            dest.writeString(this.apresentador_nome);
        }

        public Seg() {
        }

        /**
         * Reads nine strings. A change to the field list has to be mirrored in writeToParcel
         * above, or every later field in the parcel shifts.
         */
        protected Seg(Parcel in) {
            this.nome_programa = in.readString();
            this.dia_semana = in.readString();
            this.dpt_emissora = in.readString();
            this.h_ini = in.readString();
            this.h_fim = in.readString();
            this.descricao = in.readString();
            this.logo_url = in.readString();
            this.idp = in.readString();
            this.apresentador_nome = in.readString();
        }

        /**
         * Grade's constructor rebuilds the seg list through this creator.
         */
        public static final Parcelable.Creator<Seg> CREATOR = new Parcelable.Creator<Seg>() {
            @Override
            public Seg createFromParcel(Parcel source) {
                return new Seg(source);
            }

            @Override
            public Seg[] newArray(int size) {
                return new Seg[size];
            }
        };

        @Override
              public int describeContents() {
            return 0;
        }
    }

    /**
     * Element type of the ter list, third in Grade's parcel order, with fields that copy Dia's.
     */
    public static class Ter implements IDia, Parcelable {
        public String nome_programa;
        public String dia_semana;
        public String dpt_emissora;
        public String h_ini;
        public String h_fim;
        public String descricao;
        public String logo_url;
        public String idp;
        public String apresentador_nome;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes nine strings in Dia's order, and anything reading a Ter parcel depends on
            // this count and order.
            dest.writeString(this.nome_programa);
            dest.writeString(this.dia_semana);
            dest.writeString(this.dpt_emissora);
            dest.writeString(this.h_ini);
            dest.writeString(this.h_fim);
            dest.writeString(this.descricao);
            dest.writeString(this.logo_url);
            dest.writeString(this.idp);
            dest.writeString(this.apresentador_nome);
        }

        public Ter() {
        }

        protected Ter(Parcel in) {
            this.nome_programa = in.readString();
            this.dia_semana = in.readString();
            this.dpt_emissora = in.readString();
            this.h_ini = in.readString();
            this.h_fim = in.readString();
            this.descricao = in.readString();
            this.logo_url = in.readString();
            this.idp = in.readString();
            this.apresentador_nome = in.readString();
        }

        /**
         * Creator for ter elements, passed to createTypedArrayList.
         */
        public static final Parcelable.Creator<Ter> CREATOR = new Parcelable.Creator<Ter>() {
            @Override
            public Ter createFromParcel(Parcel source) {
                return new Ter(source);
            }

            @Override
            public Ter[] newArray(int size) {
                return new Ter[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Element type of the qua list, fourth in Grade's parcel, with the same layout as the other
     * entry types.
     */
    public static class Qua implements IDia, Parcelable {
        public String nome_programa;
        public String dia_semana;
        public String dpt_emissora;
        public String h_ini;
        public String h_fim;
        public String descricao;
        public String logo_url;
        public String idp;
        public String apresentador_nome;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.nome_programa);
            dest.writeString(this.dia_semana);
            dest.writeString(this.dpt_emissora);
            dest.writeString(this.h_ini);
            dest.writeString(this.h_fim);
            dest.writeString(this.descricao);
            dest.writeString(this.logo_url);
            dest.writeString(this.idp);
            dest.writeString(this.apresentador_nome);
        }

        public Qua() {
        }

        /**
         * Mirrors writeToParcel above, field for field.
         */
        protected Qua(Parcel in) {
            this.nome_programa = in.readString();
            this.dia_semana = in.readString();
            this.dpt_emissora = in.readString();
            this.h_ini = in.readString();
            this.h_fim = in.readString();
            this.descricao = in.readString();
            this.logo_url = in.readString();
            this.idp = in.readString();
            this.apresentador_nome = in.readString();
        }

        /**
         * Creator Grade uses for the qua list.
         */
        public static final Parcelable.Creator<Qua> CREATOR = new Parcelable.Creator<Qua>() {
            @Override
            public Qua createFromParcel(Parcel source) {
                return new Qua(source);
            }

            @Override
            public Qua[] newArray(int size) {
                return new Qua[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Element type of the qui list, fifth in Grade's write and read order.
     */
    public static class Qui implements IDia, Parcelable {
        public String nome_programa;
        public String dia_semana;
        public String dpt_emissora;
        public String h_ini;
        public String h_fim;
        public String descricao;
        public String logo_url;
        public String idp;
        public String apresentador_nome;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the strings in the shared entry order, starting with nome_programa and ending
            // with apresentador_nome.
            dest.writeString(this.nome_programa);
            dest.writeString(this.dia_semana);
            dest.writeString(this.dpt_emissora);
            dest.writeString(this.h_ini);
            dest.writeString(this.h_fim);
            dest.writeString(this.descricao);
            dest.writeString(this.logo_url);
            dest.writeString(this.idp);
            dest.writeString(this.apresentador_nome);
        }

        public Qui() {
        }

        protected Qui(Parcel in) {
            this.nome_programa = in.readString();
            this.dia_semana = in.readString();
            this.dpt_emissora = in.readString();
            this.h_ini = in.readString();
            this.h_fim = in.readString();
            this.descricao = in.readString();
            this.logo_url = in.readString();
            this.idp = in.readString();
            this.apresentador_nome = in.readString();
        }

        /**
         * Creator passed for the qui list.
         */
        public static final Parcelable.Creator<Qui> CREATOR = new Parcelable.Creator<Qui>() {
            @Override
            public Qui createFromParcel(Parcel source) {
                return new Qui(source);
            }

            @Override
            public Qui[] newArray(int size) {
                return new Qui[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Element type of the sex list, sixth in Grade's order. No field is parsed, so h_ini and h_fim
     * stay as the text received.
     */
    public static class Sex implements IDia, Parcelable {
        public String nome_programa;
        public String dia_semana;
        public String dpt_emissora;
        public String h_ini;
        public String h_fim;
        public String descricao;
        public String logo_url;
        public String idp;
        public String apresentador_nome;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.nome_programa);
            dest.writeString(this.dia_semana);
            dest.writeString(this.dpt_emissora);
            dest.writeString(this.h_ini);
            dest.writeString(this.h_fim);
            dest.writeString(this.descricao);
            dest.writeString(this.logo_url);
            dest.writeString(this.idp);
            dest.writeString(this.apresentador_nome);
        }

        public Sex() {
        }

        /**
         * Reads in the same order as the writes above.
         */
        protected Sex(Parcel in) {
            this.nome_programa = in.readString();
            this.dia_semana = in.readString();
            this.dpt_emissora = in.readString();
            this.h_ini = in.readString();
            this.h_fim = in.readString();
            this.descricao = in.readString();
            this.logo_url = in.readString();
            this.idp = in.readString();
            this.apresentador_nome = in.readString();
        }

        /**
         * Creator Grade uses when it rebuilds the sex list.
         */
        public static final Parcelable.Creator<Sex> CREATOR = new Parcelable.Creator<Sex>() {
            @Override
            public Sex createFromParcel(Parcel source) {
                return new Sex(source);
            }

            @Override
            public Sex[] newArray(int size) {
                return new Sex[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Element type of the sab list, the last list Grade writes and reads.
     */
    public static class Sab implements IDia, Parcelable {
        public String nome_programa;
        public String dia_semana;
        public String dpt_emissora;
        public String h_ini;
        public String h_fim;
        public String descricao;
        public String logo_url;
        public String idp;
        public String apresentador_nome;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The nine-string layout matches the other entry types, so the Sab(Parcel) constructor
            // must read the strings in this order.
            dest.writeString(this.nome_programa);
            dest.writeString(this.dia_semana);
            dest.writeString(this.dpt_emissora);
            dest.writeString(this.h_ini);
            dest.writeString(this.h_fim);
            dest.writeString(this.descricao);
            dest.writeString(this.logo_url);
            dest.writeString(this.idp);
            dest.writeString(this.apresentador_nome);
        }

        public Sab() {
        }

        protected Sab(Parcel in) {
            this.nome_programa = in.readString();
            this.dia_semana = in.readString();
            this.dpt_emissora = in.readString();
            this.h_ini = in.readString();
            this.h_fim = in.readString();
            this.descricao = in.readString();
            this.logo_url = in.readString();
            this.idp = in.readString();
            this.apresentador_nome = in.readString();
        }

        /**
         * Creator Grade uses for the sab list, the final read in its Parcel constructor.
         */
        public static final Parcelable.Creator<Sab> CREATOR = new Parcelable.Creator<Sab>() {
            @Override
            public Sab createFromParcel(Parcel source) {
                return new Sab(source);
            }

            @Override
            public Sab[] newArray(int size) {
                return new Sab[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because none of the nine fields is a file descriptor.
            return 0;
        }
    }
}
