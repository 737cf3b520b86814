/*
 * Reads XML text one event at a time through an XmlPullParser. 载入XML creates a new parser over the
 * text, 解析 advances it, and the getters report on the current event. Typical loop: call 载入XML,
 * then call 解析 until it returns 1, reading 当前节点名 and the attributes whenever it returns 2.
 */
package obvitec;

import android.app.Activity;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * XML解析组件
 * 用来解析XML，获取其中的信息
 * 注：这是一个不可见组件，运行时不会显示
 */
public class XmlParser extends Component {

    /**
     * Null until 载入XML runs; every getter except 当前解析位置 uses it without a check, so load first.
     */
    private XmlPullParser parser;

    /**
     * 初始化
     */
    public XmlParser(){

    }

    /**
     * 设置要解析的XML内容
     * @param xmlText XML文本
     * @return 若成功，返回true，否则返回false
     */
    public boolean 载入XML(String xmlText){
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            parser = factory.newPullParser();
            StringReader reader = new StringReader(xmlText);
            parser.setInput(reader);
            // Right after setInput the event is the document start, 0, so this returns true for
            // any input. Malformed XML only shows up later, as -1 from 解析.
            if (parser.getEventType()!=XmlPullParser.END_DOCUMENT) return true;
            reader.close();
        } catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取当前指针指向的内容
     * 当返回值为1或者-1的时候，当前指针为空
     * 当返回值为2时，当前指针指向的是一个节点
     * 当返回值为4时，当前指针指向的是一段文本
     * 当返回值为3时，当前指针指向的是一个节点结束
     * @return 当前指针指向的内容，解析失败返回-1
     */
    public int 当前解析位置(){
        try {
            // A value of 0 means the document start, before the first 解析 call.
            return parser.getEventType();
        } catch (Exception e){
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取当前指针指向的节点名称
     * 若当前指针指向空，返回空字符串
     * @return 当前指针指向的节点名称
     */
    public String 当前节点名(){
        String name = parser.getName();
        return name!=null?name:"";
    }

    /**
     * 获取当前指针指向的文本值
     * 若当前指针指向空，返回空字符串
     * @return 当前指针指向的文本值
     */
    public String 当前节点内容(){
        String text = parser.getText();
        return text!=null?text:"";
    }

    /**
     * 获取当前指针指向的节点中的属性数量
     * 若当前指针指向空，返回值为-1
     * @return 指向的节点中的属性数量
     */
    public int 属性数量(){
        return parser.getAttributeCount();
    }

    /**
     * 获取当前指针指向的节点中第index个属性的名称
     * 若当前指针指向空，返回空字符串
     * @param index 要获取的属性索引
     * @return 当前指针指向的节点中第index个属性的名称
     */
    public String 取属性名(int index){
        // Valid indexes run from 0 to 属性数量 minus one, and only on a start tag. Other cases make
        // the parser throw, and nothing here catches that.
        String text = parser.getAttributeName(index);
        return text!=null?text:"";
    }

    /**
     * 获取当前指针指向的节点中第index个属性的值
     * 若当前指针指向空，返回空字符串
     * @param index 要获取的属性索引
     * @return 当前指针指向的节点中第index个属性的值
     */
    public String 取属性内容(int index){
        String text = parser.getAttributeValue(index);
        return text!=null?text:"";
    }

    /**
     * 将当前指针指向下一个事件
     * @return 当前指针的新事件，完成后可以使用当前解析位置()获取指向的内容
     */
    public int 解析(){
        try {
            // Malformed XML and a parser that was never loaded both end up as -1 here.
            return parser.next();
        } catch (Exception e){
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Loads nothing; 载入XML is still needed before parsing.
     */
    public XmlParser(Activity activity){
        super(activity);
    }

    @Override
    public void 初始化事件(){}
}
