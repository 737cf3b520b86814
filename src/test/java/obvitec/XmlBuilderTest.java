/*
 * Checks that XmlBuilder writes a small document in call order and reports misuse by returning
 * false instead of throwing.
 */
package obvitec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XmlBuilderTest {

    @Test
    public void buildsADocument() {
        XmlBuilder builder = new XmlBuilder();
        // Before any call the export is empty.
        assertEquals("", builder.导出文本());

        assertTrue(builder.开始XML文档());
        assertTrue(builder.开始节点("root"));
        assertTrue(builder.添加节点属性("id", "1"));
        assertTrue(builder.置节点内容("hi"));
        assertTrue(builder.添加注释("note"));
        assertTrue(builder.结束节点("root"));
        assertTrue(builder.结束XML文档());

        // The declaration uses single quotes and standalone='yes', the attribute uses double
        // quotes, and the comment follows the text.
        assertEquals("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>"
                + "<root id=\"1\">hi<!--note--></root>", builder.导出文本());
    }

    @Test
    public void misuseReturnsFalse() {
        XmlBuilder builder = new XmlBuilder();
        builder.开始XML文档();
        builder.开始节点("root");
        builder.置节点内容("hi");
        // An attribute added after content fails, as does an end tag that names the wrong node.
        assertFalse(builder.添加节点属性("id", "1"));
        assertFalse(builder.结束节点("other"));
    }
}
