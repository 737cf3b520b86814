/*
 * Builds XML text in memory with an XmlSerializer. A caller starts a document, then opens tags,
 * adds attributes, text and comments, and closes tags in reverse order. After ending the document,
 * the caller reads the result with 导出文本. Each step returns false instead of throwing, both when
 * the serializer was never created and when it rejects a call, so callers should check every
 * result.
 */
package obvitec;

import android.app.Activity;

import java.io.StringWriter;

import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

/**
 * XML生成器，用来生成XML文本
 * 注：这是一个不可见组件，运行时不会显示
 */
public class XmlBuilder extends Component {

    /**
     * Null if the factory failed in the constructor; each method checks it first.
     */
    private XmlSerializer serializer;
    /**
     * A fresh StringWriter replaces this at every 开始XML文档, so starting a new document discards the
     * previous text.
     */
    private StringWriter writer;

    /**
     * 初始化
     */
    public XmlBuilder(){
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            // On failure the exception is only printed, and serializer stays null.
            this.serializer = factory.newSerializer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始构建XML，使用utf-8编码
     * @return 若成功为true，否则为false
     */
    public boolean 开始XML文档(){
        return 开始XML文档("utf-8");
    }

    /**
     * 开始构建XML
     * @param encode 要使用的编码，如utf-8，gb2312等
     * @return 若成功为true，否则为false
     */
    public boolean 开始XML文档(String encode){
        if (serializer==null) return false;
        try {
            writer = new StringWriter();
            serializer.setOutput(writer);
            // The encoding is only written into the XML declaration, which is marked standalone;
            // the output itself stays a Java string inside the StringWriter.
            serializer.startDocument(encode, true);
            return true;
        } catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 结束构建XML
     * @return 若成功为true，否则为false
     */
    public boolean 结束XML文档(){
        if (serializer==null) return false;
        try{
            // endDocument closes any tags still open and flushes output, so call it before 导出文本.
            serializer.endDocument();
            return true;
        } catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 添加一个节点，名字为tag
     * @param tag 节点名称
     * @return 若成功为true，否则为false
     */
    public boolean 开始节点(String tag){
        if (serializer==null) return false;
        try {
            // A null namespace writes the plain tag name. Close tags with 结束节点 in reverse order:
            // open a, then b, then close b, then a.
            serializer.startTag(null, tag);
            return true;
        } catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 为节点添加属性
     * @param name 属性名
     * @param value 属性值
     * @return 若成功为true，否则为false
     */
    public boolean 添加节点属性(String name, String value){
        if (serializer==null) return false;
        try {
            // Only valid right after 开始节点 and before any text or child tag; otherwise the
            // serializer throws and this returns false.
            serializer.attribute(null, name, value);
            return true;
        } catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置节点中的文本内容
     * @param text 要添加的内容
     * @return 若成功为true，否则为false
     */
    public boolean 置节点内容(String text){
        if (serializer==null) return false;
        try {
            serializer.text(text);
            return true;
        } catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 添加一段注释
     * @param comment 要添加的注释
     * @return 若成功为true，否则为false
     */
    public boolean 添加注释(String comment){
        if (serializer==null) return false;
        try {
            serializer.comment(comment);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 关闭节点
     * @param tag 正在关闭的节点名称
     * @return 若成功为true，否则为false
     */
    public boolean 结束节点(String tag){
        if (serializer==null) return false;
        try {
            serializer.endTag(null, tag);
            return true;
        } catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 将生成的内容转换为文本
     * @return 返回本组件生成的文本
     */
    public String 导出文本(){
        if (writer!=null)
            return writer.toString();
        // Stays empty until 开始XML文档 has run once.
        return "";
    }

    /**
     * Uses the same serializer setup as the no-argument constructor and also passes the activity
     * to the parent component.
     */
    public XmlBuilder(Activity activity){
        super(activity);
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            this.serializer = factory.newSerializer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void 初始化事件(){}

}
