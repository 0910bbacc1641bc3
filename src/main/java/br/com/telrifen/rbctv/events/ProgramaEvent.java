package br.com.telrifen.rbctv.events;

import br.com.telrifen.rbctv.model.Programa;

/**
 * Carries the program listing from ProgramaCb to subscribers.
 */
public class ProgramaEvent {

    Programa lista;

    public Programa getPrograma() {
        return lista;
    }

    public ProgramaEvent(Programa lista) {
        this.lista = lista;
    }

}
