package obvitec;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.HashMap;
import java.util.Locale;

/**
 * 文本转语音组件，基于Android系统自带的TTS引擎
 */
public class TTS extends Component {

    public static interface InitCallback{
        public void 初始化完毕(boolean result);
    }

    private TextToSpeech mSpeech;
    private Context context;
    private InitCallback initCallback;


    private static HashMap<String, Locale> map = new HashMap<String, Locale>();
    static {
        map.put("中文", Locale.CHINESE);
        map.put("英语", Locale.ENGLISH);
        map.put("德语", Locale.GERMAN);
        map.put("法语", Locale.FRENCH);
        map.put("日语", Locale.JAPANESE);
    }

    public TTS(Context context) {
        super(context);
        this.context = context;
        // Engine start-up runs asynchronously, and TTSListener reports the result later through
        // the init callback.
        mSpeech = new TextToSpeech(this.context, new TTSListener());
        // Chinese is the default language until 语言() is called with another name. An engine that
        // has not started yet ignores this, so onInit sets it again.
        mSpeech.setLanguage(Locale.CHINESE);
    }

    /**
     * 设置语速
     * @param rate 语速，数值越大语速越快
     */
    public void 语速(float rate){
        mSpeech.setSpeechRate(rate);
    }

    /**
     * 设置音调
     * @param pitch 音调，数值越大音调越高
     */
    public void 音调(float pitch) {
        mSpeech.setPitch(pitch);
    }

    /**
     * 设置语言，不支持的语言名称按中文处理
     * @param language 语言名称
     */
    public void 语言(String language){
        // Names missing from the map, including null, fall back to Chinese; for example "俄语"
        // yields Locale.CHINESE.
        mSpeech.setLanguage(map.containsKey(language)?map.get(language):Locale.CHINESE);
    }

    /**
     * 当前是否有文本正在朗读中
     * @return true为正在朗读
     */
    public boolean 朗读状态() {
        return mSpeech.isSpeaking();
    }

    /**
     * 朗读文本
     * @param text 要朗读的文本
     */
    public void 朗读文本(String text){
        // QUEUE_FLUSH drops anything queued or still playing, so each call interrupts the previous
        // text.
        mSpeech.speak(text,TextToSpeech.QUEUE_FLUSH, null);
    }

    /**
     * 将文本合成为wav文件
     * @param text 要合成的文本
     * @param filePath wav文件的完整路径
     */
    public void 文本转wav(String text, String filePath) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The text doubles as the utterance id, so two syntheses of identical text share one id.
        params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, text);
        mSpeech.synthesizeToFile(text, params, filePath);
    }

    /**
     * 释放资源，关闭文本转语音引擎
     */
    public void 关闭(){
        mSpeech.shutdown();
    }

    /**
     * 停止正在朗读的内容
     */
    public void 停止(){
        mSpeech.stop();
    }

    /**
     * 设置初始化完成后的回调函数
     * @param initCallback 初始化完成后调用的回调
     */
    public void 置初始化完毕(InitCallback initCallback) { this.initCallback = initCallback; }
    /**
     * TTS初始化事件
     */
    @Override
    public void 初始化事件(){}

    /**
     * 初始化监听器，内部类
     */
    private class TTSListener implements TextToSpeech.OnInitListener{
        @Override
        public void onInit(int status) {
            // Any status other than SUCCESS reports false. A callback registered only after this
            // runs is never called.
            if (status == TextToSpeech.SUCCESS){
                mSpeech.setLanguage(Locale.CHINESE);
                if (initCallback!=null) initCallback.初始化完毕(true);
            }else{
                if (initCallback!=null) initCallback.初始化完毕(false);
            }
        }
    }
}
