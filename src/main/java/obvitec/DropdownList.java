/*
 * Wraps a Spinner that shows either its own list of strings or an adapter supplied from outside.
 * The constructor binds an ArrayAdapter to an internal list. The add, remove and clear methods
 * change that list only while no outside adapter is set, and selection events go to one optional
 * listener.
 */
package obvitec;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉列表组件，提供下拉列表的显示与控制
 */
public class DropdownList extends VisualComponent{

    /**
     * 项被选中事件的处理接口
     */
    public static interface ItemSelectedListener {
        /**
         * 当用户选择了某项触发
         * @param index 被选中的项目的编号，从0开始
         */
        void 项目被选中(int index);
    }

    /**
     * Backing list of the built-in ArrayAdapter; 取项目 and 取项目总数 still read it after an outside
     * adapter is set.
     */
    private List<String> items;
    private ArrayAdapter<String> adp;
    private ItemSelectedListener itemSelectedListener;

    /**
     * Null until 置适配器 is called; while it is null, the built-in list is the one shown.
     */
    private BaseAdapter adapter;

    public DropdownList(Context context) {
        super(context);
        // Registered once here, so a listener set later through 置项目被选中 still gets events; only the
        // position is passed on.
        this.getView().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (itemSelectedListener!=null)
                    itemSelectedListener.项目被选中(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        items = new ArrayList<String>();
        // The adapter holds a reference to items, so changing items and then calling
        // notifyDataSetChanged refreshes the Spinner.
        adp = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items);
        this.getView().setAdapter(adp);

    }

    @Override
    public Spinner getView() {
        return (Spinner) super.getView();
    }

    @Override
    public View 创建视图() {
        return new Spinner(取上下文());
    }

    public void 显示滑块条(boolean enabled){
        getView().setVerticalScrollBarEnabled(enabled);
    }

    /**
     * Both overloads store into one BaseAdapter field, and either one turns the editing methods
     * below into no-ops.
     */
    public void 置适配器(Adapter adapter){
        this.adapter = adapter;
        getView().setAdapter(adapter);
    }

    /**
     * 使用高级适配器
     * @param adapter 适配器
     */
    public void 置适配器(AdvancedAdapter adapter){
        this.adapter = adapter;
        getView().setAdapter(adapter);
    }

    /**
     * 在列表中添加一个项目
     * @param text 要添加的项目的名称
     */
    public void 添加项目(String text){
        // With an outside adapter set, the text is dropped.
        if (adapter==null){
            items.add(text);
            adp.notifyDataSetChanged();
        }
    }

    /**
     * 获取编号为index的项目的名称
     * @param index 要获取的项目的编号，从0开始
     * @return 返回编号为index的项目的名称
     */
    public String 取项目(int index){
        // The index must lie between 0 and size minus one of the built-in list, or List.get
        // throws.
        return items.get(index);
    }

    /**
     * 返回用户当前选择项目的编号
     * @return 用户当前选择项目的编号
     */
    public int 取选中项索引(){
        return getView().getSelectedItemPosition();
    }

    /**
     * 清空列表项目
     */
    public void 清除项目(){
        if (adapter==null){
            items.clear();
            adp.notifyDataSetChanged();
        }
    }

    /**
     * 删除编号为index的项目
     * @param index 要删除的项目的编号，从0开始
     */
    public void 移除项目(int index){
        if (adapter==null){
            items.remove(index);
            adp.notifyDataSetChanged();
        }
    }

    /**
     * 获取列表中的项目总数
     * @return 列表中的项目总数
     */
    public int 取项目总数(){
        return items.size();
    }

    /**
     * 设置项目被选中事件的处理接口
     * @param listener 设置事件处理接口
     */
    public void 置项目被选中(ItemSelectedListener listener){
        itemSelectedListener = listener;
    }

    /**
     * 一次性添加多个项目
     * 用法：项目("{zhangsan, lisi, wangwu}")
     * @param text 用花括号包住、逗号分隔的项目文本
     */
    public void 项目(String text){
        // Example: "{a, b}" loses every space and brace to become "a,b", which splits into "a" and
        // "b". Spaces inside an item are removed too, and text without both braces adds nothing.
        if (text.contains("{") && text.contains("}")){
            text = text.replace(" ", "");
            text = text.replace("{", "");
            text = text.replace("}", "");
            if (text.contains(",")){
                String[] textArray = text.split(",");
                for (String txt : textArray){
                    添加项目(txt);
                }
            } else {
                添加项目(text);
            }
        }
    }

    /**
     * 下拉列表初始化事件
     */
    @Override
    public void 初始化事件(){}
}
