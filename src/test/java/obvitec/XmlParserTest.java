/*
 * Steps XmlParser through a small document one event at a time, and checks that malformed input
 * ends in -1.
 */
package obvitec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class XmlParserTest {

    @Test
    public void stepsThroughADocument() {
        XmlParser parser = new XmlParser();
        assertTrue(parser.载入XML("<a x=\"1\" y=\"2\">hi</a>"));
        // Loading does not advance the parser; the first 解析 moves from START_DOCUMENT to the start
        // tag.
        assertEquals(XmlPullParser.START_DOCUMENT, parser.当前解析位置());

        assertEquals(XmlPullParser.START_TAG, parser.解析());
        assertEquals("a", parser.当前节点名());
        assertEquals(2, parser.属性数量());
        // Attributes are indexed from 0 in document order: index 1 is named y, and index 0 holds
        // "1".
        assertEquals("y", parser.取属性名(1));
        assertEquals("1", parser.取属性内容(0));

        assertEquals(XmlPullParser.TEXT, parser.解析());
        assertEquals("hi", parser.当前节点内容());
        assertEquals(XmlPullParser.END_TAG, parser.解析());
        assertEquals(XmlPullParser.END_DOCUMENT, parser.解析());
    }

    @Test
    public void malformedInputEndsWithMinusOne() {
        XmlParser parser = new XmlParser();
        parser.载入XML("<a><b></a>");
        int event = 0;
        // At most ten steps, so a parser that never reports -1 fails the assertion instead of
        // looping forever.
        for (int i = 0; i < 10 && event != -1; i++) {
            event = parser.解析();
        }
        assertEquals(-1, event);
    }
}
