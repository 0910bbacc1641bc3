/*
 * Carries the live-programme reply that AoVivoCb posts stickily; it holds null when the reply had
 * no body.
 */
package br.com.telrifen.rbctv.events;

import br.com.telrifen.rbctv.model.Aovivo;

public class AoVivoEvent {

    Aovivo aovivo;

    public AoVivoEvent(Aovivo aovivo) {
        this.aovivo = aovivo;
    }

    public Aovivo getAovivo() {
        return aovivo;
    }
}
