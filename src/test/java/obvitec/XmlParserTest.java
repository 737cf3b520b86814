package obvitec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XmlParserTest {

    @Test
    public void stepsThroughADocument() {
        XmlParser parser = new XmlParser();
        assertTrue(parser.载入XML("<a x=\"1\" y=\"2\">hi</a>"));
        assertEquals(0, parser.当前解析位置());

        assertEquals(2, parser.解析());
        assertEquals("a", parser.当前节点名());
        assertEquals(2, parser.属性数量());
        assertEquals("y", parser.取属性名(1));
        assertEquals("1", parser.取属性内容(0));

        assertEquals(4, parser.解析());
        assertEquals("hi", parser.当前节点内容());
        assertEquals(3, parser.解析());
        assertEquals(1, parser.解析());
    }

    @Test
    public void malformedInputEndsWithMinusOne() {
        XmlParser parser = new XmlParser();
        parser.载入XML("<a><b></a>");
        int event = 0;
        for (int i = 0; i < 10 && event != -1; i++) {
            event = parser.解析();
        }
        assertEquals(-1, event);
    }
}
