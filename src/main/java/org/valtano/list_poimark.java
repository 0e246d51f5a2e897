package org.valtano;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is the menu of list of POIs loaded as different ones.
 *
 */
public class list_poimark extends BaseAdapter {

	private List<item_poi> list_data;
	
	private Context ctx;
	    
	public list_poimark(Context ctx) {
		this.ctx = ctx;
		list_data = new ArrayList<item_poi>();		
	}
	  
	/**
	 * 
	 * @param name		-	name of the poi
	 * @param url		-	url of the poi
	 * @param img		-	icon of the poi
	 */
	public void addItem(String name,String url,Drawable img)  {
		item_poi it = new item_poi(ctx,name,url,img);
		// Rows keep the order in which they were added.
		list_data.add(it);	
	}
	
	
	/**
	 * Returns how many POIs are loaded.
	 */
	public int getCount() {		
		return list_data.size();
	}

	public Object getItem(int position) {		
		return list_data.get(position);
	}

	public long getItemId(int position) {		
		// The id is the position, so ids shift if items are inserted earlier in the list.
		return position;
	}
	
	/**
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		item_poi itemv = null;
		
		// The stored row itself is never returned. A fresh view is built from its text, URL and
		// icon.
		if (convertView == null) {
			itemv = new item_poi(
					ctx, 
					list_data.get(position).txt_name.getText().toString(), 
					list_data.get(position).txt_url,
					list_data.get(position).img_apk.getDrawable()
				);
		} else {
			// A recycled row is overwritten with all three fields of the item at this position.
			itemv = (item_poi)convertView;
			itemv.txt_name.setText(list_data.get(position).txt_name.getText());
			itemv.txt_url = list_data.get(position).txt_url;
			itemv.img_apk.setImageDrawable(list_data.get(position).img_apk.getDrawable());
		}				
		return itemv;
	}
}
