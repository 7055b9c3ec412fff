/*
 * Pairs a search word with its count. Equality and hashing use only the word, so beans with the
 * same word collapse into one entry in hash-based collections, whatever their count or id.
 */
package com.syroro.app.bean;

public class SearchHotBean extends BaseBean {

    private static final long serialVersionUID = geneSerUID("QuestionBean");

    private int search_count;
    private String search_word;


    public int getSearch_count() {
        return search_count;
    }

    public void setSearch_count(int search_count) {
        this.search_count = search_count;
    }

    public String getSearch_word() {
        return search_word;
    }

    public void setSearch_word(String search_word) {
        this.search_word = search_word;
    }

    /**
     * getId and setId pass straight through to the inherited id field.
     */
    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Two null words count as equal, and the count and id are ignored, so a bean ("law", 5) equals
     * one with ("law", 9).
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SearchHotBean that = (SearchHotBean) o;

        return search_word != null ? search_word.equals(that.search_word) : that.search_word == null;
    }

    /**
     * Hashes the same single field that equals compares, using 0 for a null word, so the two stay
     * consistent.
     */
    @Override
    public int hashCode() {
        return search_word != null ? search_word.hashCode() : 0;
    }
}
