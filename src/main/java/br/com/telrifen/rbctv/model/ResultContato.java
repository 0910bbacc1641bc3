/*
 * Plain data holder with one public, mutable string field and no logic.
 */
package br.com.telrifen.rbctv.model;

public class ResultContato {
    public String result;
}
