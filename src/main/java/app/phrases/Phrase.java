/*
 * One phrase as Main2Activity builds it from a cursor row and PhraseAdapter binds it; id comes
 * from the row's first column, and favorite is the only field that can change after construction.
 */
package app.phrases;

/**
 * A row of the phrases table: the Russian and Kyrgyz texts, the favourite flag, the third text
 * and the id.
 */
public final class Phrase {
    public final String russian;
    public final String kyrgyz;
    public boolean favorite;
    public final String transcription;
    public final int id;

    public Phrase(String russian, String kyrgyz, boolean favorite, String transcription, int id) {
        this.russian = russian;
        this.kyrgyz = kyrgyz;
        this.favorite = favorite;
        this.transcription = transcription;
        this.id = id;
    }
}
