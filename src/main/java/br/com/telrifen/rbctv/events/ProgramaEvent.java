/*
 * Holds the programme reply ProgramaCb posts stickily, or null when there was no body.
 */
package br.com.telrifen.rbctv.events;

import br.com.telrifen.rbctv.model.Programa;

public class ProgramaEvent {

    Programa programa;

    public Programa getPrograma() {
        return programa;
    }

    public ProgramaEvent(Programa programa) {
        this.programa = programa;
    }

}
