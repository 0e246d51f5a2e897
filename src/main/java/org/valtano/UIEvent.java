package org.valtano;

/**
 * Contains information about a click or a key press.
 * 
 * The variable type defines what kind of event was fired.
 * 
 */

public class UIEvent {
	
	public static final int CLICK = 0;
	public static final int KEY = 1;
	
	/**
	 * Holds CLICK or KEY.
	 */
	public int type;
	
}
