/*
 * Drives TTS against Robolectric's TextToSpeech shadow, which setUp takes from the engine the TTS
 * constructor created. The tests cover language choice, the init callback, writing speech to a
 * file, stopping and shutting down.
 */
package obvitec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class TTSTest {

    private TTS tts;
    private ShadowTextToSpeech engine;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        tts = new TTS(activity);
        engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    @Test
    public void speaksInTheChosenLanguageAndFallsBackToChinese() {
        // 英语 sets Locale.ENGLISH on the engine, and 朗读文本 passes the text to it unchanged.
        tts.语言("英语");
        assertEquals(Locale.ENGLISH, engine.getCurrentLanguage());
        tts.朗读文本("hello");
        assertEquals("hello", engine.getLastSpokenText());

        // 俄语 leaves the engine on Chinese.
        tts.语言("俄语");
        assertEquals(Locale.CHINESE, engine.getCurrentLanguage());
    }

    @Test
    public void initResultReachesTheCallback() {
        List<Boolean> results = new ArrayList<>();
        tts.置初始化完毕(results::add);
        // An engine that has not started yet keeps no language, whatever the constructor set.
        ShadowTextToSpeech.getLastTextToSpeechInstance().setLanguage(Locale.ROOT);
        // A successful init sets Chinese on the engine and reports true to the callback.
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.CHINESE, engine.getCurrentLanguage());
        // A failed init reports false.
        engine.getOnInitListener().onInit(TextToSpeech.ERROR);
        assertEquals(List.of(true, false), results);
    }

    @Test
    public void writesWavStopsAndShutsDown() {
        // The text and the path reach synthesizeToFile unchanged, the path as a File.
        tts.文本转wav("hi", "/tmp/hi.wav");
        assertEquals("hi", engine.getLastSynthesizeToFileText());
        assertEquals("/tmp/hi.wav", engine.getLastSynthesizeToFile().getPath());

        tts.停止();
        assertTrue(engine.isStopped());
        tts.关闭();
        assertTrue(engine.isShutdown());
    }
}
