package br.com.telrifen.rbctv.model;

import java.util.List;

/**
 * One day's schedule as programa-grade returns it.
 */
public class ProgramaDiaGrade {
    /**
     * Slots have exactly Grade.Dia's fields; a field added there appears here too.
     */
    public List<Lista> lista;

    /**
     * One slot of the day, with the fields of Grade.Dia.
     */
    public static class Lista extends Grade.Dia {
    }
}
