/*
 * Finishes setting up a holder's text-to-speech engine once it reports back: variant 0 sets
 * Russian on ttsRu, any other variant sets Turkish (Turkey) on ttsTr, and a failed init only logs
 * an error.
 */
package app.phrases;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener{

    public final PhraseItemViewHolder holder;
    public final int variant;

    public TtsInitListener(PhraseItemViewHolder holder, int variant){
        this.variant=variant;
        this.holder=holder;
    }

    @Override
    public final void onInit(int status){
        // variant must match the field the engine was stored in.
        switch (variant){
            case 0:
                if (status == TextToSpeech.SUCCESS) {

                    holder.ttsRu.setLanguage(new Locale("ru"));

                } else Log.e("TTS", "Ошибка!");
                return;
            default:
                if (status == TextToSpeech.SUCCESS) {

                    holder.ttsTr.setLanguage(new Locale("tr", "TR"));

                } else Log.e("TTS", "Ошибка!");
                return;

        }
    }
}
