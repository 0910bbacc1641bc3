/*
 * Schedule event with two uses. The list constructor leaves position at 0, and the position
 * constructor leaves the list null, so a subscriber must know which kind it receives.
 */
package br.com.telrifen.rbctv.events;

import br.com.telrifen.rbctv.model.ProgramaDiaGrade.Lista;

import java.util.List;

public class GradeEvent {

    List<Lista> mlist;
    int position;

    public GradeEvent(List<Lista> mlist) {
        this.mlist = mlist;
    }

    public GradeEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public List<Lista> getGrade() {
        return mlist;
    }

}
