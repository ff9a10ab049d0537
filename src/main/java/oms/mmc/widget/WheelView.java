/*
 * Adds to WheelVerticalView three listener lists, one per callback interface: value changes,
 * scrolling start and finish, and item clicks.
 */
package oms.mmc.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.LinkedList;
import java.util.List;

import oms.mmc.widget.wheel.WheelVerticalView;

public class WheelView extends WheelVerticalView
{
	public List<OnWheelChangedListener> changedListeners;
	
	public List<OnWheelScrollListener> scrollListeners;
	
	public List<OnWheelClickedListener> clickedListeners;

	public WheelView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		// Both constructors create empty lists, so listeners can be added straight after
		// construction.
		changedListeners = new LinkedList<OnWheelChangedListener>();
		scrollListeners = new LinkedList<OnWheelScrollListener>();
		clickedListeners = new LinkedList<OnWheelClickedListener>();
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		changedListeners = new LinkedList<OnWheelChangedListener>();
		scrollListeners = new LinkedList<OnWheelScrollListener>();
		clickedListeners = new LinkedList<OnWheelClickedListener>();
	}
	
	/**
	 * Each callback gets the WheelView it came from, so one listener can serve several wheels.
	 */
	static public interface OnWheelChangedListener
	{
		public void onChanged(WheelView wheelView, int index, int value);
	}

	static public interface OnWheelScrollListener
	{
		void onScrollingFinished(WheelView wheel);
		void onScrollingStarted(WheelView wheel);
	}
	
	static public interface OnWheelClickedListener
	{
		public void onItemClicked(WheelView wheel, int itemIndex);
	}
}
