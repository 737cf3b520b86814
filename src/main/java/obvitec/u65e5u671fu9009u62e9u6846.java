/*
 * Shows Android date pickers in two ways. The static datePickerBox shows a dialog and runs a
 * nested Looper.loop() on the main thread until a button posts to the shared handler, then returns
 * the date as "yyyy/MM/dd" text, or empty text on cancel. An instance wraps one DatePickerDialog
 * and passes date-set, date-change and button events to optional listener interfaces. The static
 * fields handler and dateResult are shared by every blocking call, so only one such picker should
 * be open at a time.
 */
package obvitec;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.DatePicker;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

public class u65e5u671fu9009u62e9u6846 extends Component {

	/**
	 * Replaced on each blocking call; both button listeners post to it to leave the nested loop.
	 */
	private static 对话框.DialogHandler handler;
	/**
	 * Written by the dialog callbacks and read once the nested loop exits.
	 */
	private static String dateResult;

	/*
	 * 方法重载
	 */
	public static String datePickerBox(Context context) {
		// Calendar.MONTH is zero-based and is passed as is, matching what the overload below
		// expects.
		Calendar c = Calendar.getInstance();
		return datePickerBox(context, c.get(Calendar.YEAR),
				c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * Month is zero-based; for example 2024, 0, 5 gives "2024/01/05" because month 0 becomes 1 and
	 * is zero-padded, as is day 5.
	 */
	public static String datePickerBox(Context context, int year, int month,
			int day) {
		// Pressing 确定 without moving the picker returns the opening date.
		dateResult = year + ((month + 1) < 10 ? "/0" : "/") + (month + 1) + (day < 10 ? "/0" : "/") + day;
		DatePickerDialog box = new DatePickerDialog(context,
				new DatePickerDialog.OnDateSetListener() {
					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						// Repeats the same padding as the seeding line, using the picker's values.
						if ((monthOfYear + 1) < 10) {
							dateResult = year + "/0" + (monthOfYear + 1);
						} else {
							dateResult = year + "/" + (monthOfYear + 1);
						}
						if (dayOfMonth < 10) {
							dateResult = dateResult + "/0" + dayOfMonth;
						} else {
							dateResult = dateResult + "/" + dayOfMonth;
						}
					}

				}, year, month, day){

					// Updates dateResult as the user scrolls, so 确定 returns the date shown even
					// when no date-set callback runs.
					@Override
					public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
						if ((monthOfYear + 1) < 10) {
							dateResult = year + "/0" + (monthOfYear + 1);
						} else {
							dateResult = year + "/" + (monthOfYear + 1);
						}
						if (dayOfMonth < 10) {
							dateResult = dateResult + "/0" + dayOfMonth;
						} else {
							dateResult = dateResult + "/" + dayOfMonth;
						}
					}
			
		
		};	
		// With no cancel by back key or outside touch, only the two buttons can close the dialog,
		// and only they post to the handler.
		box.setCancelable(false);
		
		box.setButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				handler.sendMessage(handler.obtainMessage());
			}
		});
		box.setButton2("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// An empty result tells the caller the user cancelled.
				dateResult = "";
				handler.sendMessage(handler.obtainMessage());
			}
		});
		box.show();

		// Bound to the main looper, so its messages are handled inside the nested loop started
		// below.
		handler = new 对话框.DialogHandler(Looper.getMainLooper());

		// Runs a nested message loop until a dialog button posts to the handler
		try {
			Looper.loop();

		} catch (RuntimeException e) {
			e.printStackTrace();
		}

		// If the loop ends by a RuntimeException, it is printed and whatever dateResult holds then
		// is returned.
		return dateResult;
	}

	private DatePickerDialog dialog;
	
	/**
	 * Starts on today's date; the callbacks read the listener fields when each event fires, so
	 * listeners may be set after construction.
	 */
	public u65e5u671fu9009u62e9u6846(Context window) {
		super(window);
		
		Calendar c = Calendar.getInstance();
		
		dialog = new DatePickerDialog(window, new DatePickerDialog.OnDateSetListener() {
			
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
				
				if(dateSetListener!=null) {
					dateSetListener.日期被确定(year,monthOfYear,dayOfMonth);
				}
			}
		}, c.get(Calendar.YEAR),
				c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)) {
			@Override
			public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				
				if(dateChangedListener!=null) {
					dateChangedListener.日期被改变(year,monthOfYear,dayOfMonth);
				}
			}
		};
	}
	
	private u65e5u671fu88abu6539u53d8 dateChangedListener;
	private u65e5u671fu88abu786eu5b9a dateSetListener;
	private u6309u94ae1u88abu5355u51fb button1ClickListener;
	private u6309u94ae2u88abu5355u51fb button2ClickListener;
	private u6309u94ae3u88abu5355u51fb button3ClickListener;
	
	@Override
	public void 初始化事件() {
		
	}
	
	public void 标题(String title) {
		dialog.setTitle(title);
	}
	
	public void 信息(String msg) {
		dialog.setMessage(msg);
	}
	
	/**
	 * Loads the icon from the assets folder; on IOException the trace is printed and the icon is
	 * left unchanged.
	 */
	public void 图标(String bitmapPath) {
		try (InputStream in = 窗口环境.getAssets().open(bitmapPath)) {
			dialog.setIcon(Drawable.createFromStream(in, bitmapPath));
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void 图标(int resId) {
		dialog.setIcon(resId);
	}
	
	/**
	 * Setting the label also wires the click; the listener is looked up when clicked, and a null
	 * listener makes the click do nothing beyond the dialog's own handling.
	 */
	public void 按钮1(String message) {
		dialog.setButton(message,new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(button1ClickListener!=null) {
					button1ClickListener.按钮1被单击();
				}
			}
		});
	}
	
	public void 按钮2(String message) {
		dialog.setButton2(message,new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(button2ClickListener!=null) {
					button2ClickListener.按钮2被单击();
				}
			}
		});
	}
	
	public void 按钮3(String message) {
		dialog.setButton3(message,new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(button3ClickListener!=null) {
					button3ClickListener.按钮3被单击();
				}
			}
		});
	}
	
	public void 可取消(boolean cancelable) {
		dialog.setCancelable(cancelable);
	}
	
	public void 显示() {
		dialog.show();
	}
	
	/**
	 * hide keeps the dialog so 显示 can show it again, while 关闭 dismisses it.
	 */
	public void 隐藏() {
		dialog.hide();
	}
	
	public void 关闭() {
		dialog.dismiss();
	}
	
	/**
	 * monthOfYear arrives zero-based, straight from the DatePicker.
	 */
	public interface u65e5u671fu88abu6539u53d8 {
		void 日期被改变(int year ,int monthOfYear, int DayOfMonth);
	}
	
	public void 置日期被改变(u65e5u671fu88abu6539u53d8 listener) {
		this.dateChangedListener = listener;
	}
	
	public interface u65e5u671fu88abu786eu5b9a {
		void 日期被确定(int year ,int monthOfYear, int DayOfMonth);
	}
	
	public void 置日期被确定(u65e5u671fu88abu786eu5b9a listener) {
		this.dateSetListener = listener;
	}
	
	public interface u6309u94ae1u88abu5355u51fb {
		void 按钮1被单击();
	}
	public void 置按钮1被单击(u6309u94ae1u88abu5355u51fb listener) {
		this.button1ClickListener = listener;
	}
	
	public interface u6309u94ae2u88abu5355u51fb {
		void 按钮2被单击();
	}
	public void 置按钮2被单击(u6309u94ae2u88abu5355u51fb listener) {
		this.button2ClickListener = listener;
	}
	
	public interface u6309u94ae3u88abu5355u51fb {
		void 按钮3被单击();
	}
	public void 置按钮3被单击(u6309u94ae3u88abu5355u51fb listener) {
		this.button3ClickListener = listener;
	}

}
