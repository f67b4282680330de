package com.e1c.g5rt.utils.common;

/**
 * Stand-in: a name in English and in Russian.
 */
public record Term(String en, String ru) {

    public static Term term(String en, String ru) {
        return new Term(en, ru);
    }
}
