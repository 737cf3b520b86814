/*
 * Shows a 24-hour Android time picker in two ways. The static timePickerBox methods block inside a
 * nested Looper.loop() until 确定 or 取消 posts to a shared handler, then return the picked time as
 * "HH:mm", or "" after 取消. The instance wraps its own TimePickerDialog, set up at the current
 * time, and its setters configure it and register optional callbacks. Callbacks stay null until
 * set, and every call site skips a null one.
 */
package obvitec;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.TimePicker;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

public class 时间选择框 extends Component
{
	//下面这么些是专门用于模式时间选择框的
    private static 对话框.DialogHandler handler;
    /**
     * The value timePickerBox returns; its listeners overwrite it, so it holds the last time
     * shown, or "" after 取消.
     */
    private static String timeResult;
    /**
     * Uses the current hour and minute as the starting time.
     */
    public static String timePickerBox(Context context){
    	Calendar c=Calendar.getInstance();
    	return timePickerBox(context,c.get(Calendar.HOUR_OF_DAY),c.get(Calendar.MINUTE));
	}
    public static String timePickerBox(Context context,int hourOfDay,int minute) {
        //未改动时间就确定时，返回初始时间
        timeResult = (hourOfDay<10 ? "0"+hourOfDay : ""+hourOfDay) + (minute<10 ? ":0"+minute : ":"+minute);
        final TimePickerDialog dialog = new TimePickerDialog(context
        		,new TimePickerDialog.OnTimeSetListener() {  
				    @Override  
				    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
						if(hourOfDay<10){
							timeResult = "0"+hourOfDay;
						}else{
							timeResult = ""+hourOfDay;
						}
						if(minute<10){
							timeResult += ":0"+minute;
						}else{
							timeResult += ":"+minute;
						}
						// Since Android 8 确定 reaches only this listener, so it ends the call here.
						handler.sendMessage(handler.obtainMessage());
					}
				},hourOfDay,minute,true){
					// Keeps timeResult in step with the wheels as they move, so the 确定 button
					// returns the time on screen.
					public void onTimeChanged(TimePicker view, int _hourOfDay, int _minute) {
						if(_hourOfDay<10){
							timeResult = "0"+_hourOfDay;
						}else{
							timeResult = ""+_hourOfDay;
						}
						if(_minute<10){
							timeResult += ":0"+_minute;
						}else{
							timeResult += ":"+_minute;
						}
					}
				};
        // Only 确定 (through its button or onTimeSet) and 取消 post to handler. Dismissing with the
        // back key would post nothing and leave the loop running.
        dialog.setCancelable(false);
        dialog.setButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                handler.sendMessage(handler.obtainMessage());
            }
        });
        dialog.setButton2("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An empty string tells the caller the user cancelled.
                timeResult = "";
                handler.sendMessage(handler.obtainMessage());
            }
        });

        dialog.show();

        handler = new 对话框.DialogHandler(Looper.getMainLooper());
        try {
            // Blocks here, dispatching messages, until the loop returns or throws; a
            // RuntimeException is caught so the method can still return timeResult.
            Looper.loop();
        }  catch (RuntimeException e) {
            e.printStackTrace();
        }
        return timeResult;
    }
	
	/**
	 * Starts the dialog at the current time in 24-hour mode, and forwards time changes and the
	 * confirmed time to whichever callbacks are registered at that moment.
	 */
	public 时间选择框(Context _context)
	{
		super(_context);
		Calendar c=Calendar.getInstance();
    	dialog=new TimePickerDialog(_context
				,new TimePickerDialog.OnTimeSetListener() {  
				    @Override  
				    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
						if ($event_internal_时间被确定 != null)
						{
							$event_internal_时间被确定.时间被确定(hourOfDay,minute);
						}
					}
				},c.get(Calendar.HOUR_OF_DAY),c.get(Calendar.MINUTE),true){
					public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
						if ($event_internal_时间被改变 != null)
						{
							$event_internal_时间被改变.时间被改变(hourOfDay,minute);
						}
					}
					// Since Android 8 the positive button calls this instead of the listener that
					// 按钮1 gave setButton, so that listener is called here.
					public void onClick(DialogInterface _dialog, int _which)
					{
						// When 按钮1 has been set, a positive click goes only to it, so 时间被确定 does
						// not fire. Otherwise TimePickerDialog handles the click itself, and for
						// the positive button it reports the time through onTimeSet.
						if (_which == BUTTON_POSITIVE && $button_internal_按钮1 != null)
						{
							$button_internal_按钮1.onClick(_dialog,_which);
						}
						else
						{
							super.onClick(_dialog,_which);
						}
					}
				};
	}
	
	@Override
	public void 初始化事件()
	{
	}
	
	private 时间被确定 $event_internal_时间被确定;
	private 时间被改变 $event_internal_时间被改变;
	private 按钮1被单击 $event_internal_按钮1被单击;
	private 按钮2被单击 $event_internal_按钮2被单击;
	private 按钮3被单击 $event_internal_按钮3被单击;
	/**
	 * Kept so the onClick override can forward positive clicks to the listener set by 按钮1.
	 */
	private DialogInterface.OnClickListener $button_internal_按钮1;
	
	private TimePickerDialog dialog;
	
	public void 标题(String _text)
	{
		dialog.setTitle(_text);
	}
	
	public void 信息(String _text)
	{
		dialog.setMessage(_text);
	}
	
	public void 图标(String _file)
	{
		// _file is an asset path; a failed open is printed and leaves the icon unchanged.
		try (InputStream _in = 窗口环境.getAssets().open(_file))
		{
			dialog.setIcon(Drawable.createFromStream(_in,_file));
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	public void 图标(int _resId)
	{
		dialog.setIcon(_resId);
	}
	
	/**
	 * Makes the positive button; because of the onClick override, pressing it fires 按钮1被单击 in
	 * place of 时间被确定.
	 */
	public void 按钮1(String _text)
	{
		$button_internal_按钮1 = new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface _dialog, int _which)
				{
					if ($event_internal_按钮1被单击 != null)
					{
						$event_internal_按钮1被单击.按钮1被单击();
					}
				}
			};
		dialog.setButton(_text,$button_internal_按钮1);
	}
	
	public void 按钮2(String _text)
	{
		dialog.setButton2(_text,new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface _dialog, int _which)
				{
					if ($event_internal_按钮2被单击 != null)
					{
						$event_internal_按钮2被单击.按钮2被单击();
					}
				}
			});
	}
	
	public void 按钮3(String _text)
	{
		dialog.setButton3(_text,new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface _dialog, int _which)
				{
					if ($event_internal_按钮3被单击 != null)
					{
						$event_internal_按钮3被单击.按钮3被单击();
					}
				}
			});
	}
	
	public void 可取消(boolean _flag)
	{
		// With false, the back key no longer closes the dialog.
		dialog.setCancelable(_flag);
	}
	
	public void 显示()
	{
		dialog.show();
	}
	
	public void 隐藏()
	{
		// hide keeps the dialog so 显示 can show it again; 关闭 dismisses it.
		dialog.hide();
	}
	
	public void 关闭()
	{
		dialog.dismiss();
	}
	
	public interface 时间被改变
	{
		public void 时间被改变(int hour,int minute);
	}
	
	public interface 时间被确定
	{
		public void 时间被确定(int hour,int minute);
	}
	
	public interface 按钮1被单击
	{
		public void 按钮1被单击();	
	}
	
	public interface 按钮2被单击
	{
		public void 按钮2被单击();		
	}
	
	public interface 按钮3被单击
	{
		public void 按钮3被单击();		
	}
	
	public void 置时间被改变(时间被改变 事件)
	{
		// Each setter replaces the previous callback; passing null turns the event off.
		this.$event_internal_时间被改变 = 事件;
	}
	
	public void 置时间被确定(时间被确定 事件)
	{
		this.$event_internal_时间被确定 = 事件;
	}
	
	public void 置按钮1被单击(按钮1被单击 事件)
	{
		this.$event_internal_按钮1被单击 = 事件;
	}

	public void 置按钮2被单击(按钮2被单击 事件)
	{
		this.$event_internal_按钮2被单击 = 事件;
	}
	
	public void 置按钮3被单击(按钮3被单击 事件)
	{
		this.$event_internal_按钮3被单击 = 事件;
	}
	
}
