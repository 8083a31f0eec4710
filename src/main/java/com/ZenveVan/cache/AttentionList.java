/*
 * Keeps one shared list of attention rows, each holding three strings, and shows them in a
 * ListView through a SimpleAdapter built on the add_item layout. setActivity must be called before
 * any adapter is built or any height is measured, because both use the stored Activity. addItem
 * appends a row and returns a new adapter over the shared list, and attachAdapter installs that
 * adapter. resetList empties the list and shows an empty adapter; after either call the ListView
 * height is recalculated so every row fits.
 */
package com.ZenveVan.cache;

import android.app.Activity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.ZenveVan.GoogleTranslator.R;

import java.util.ArrayList;
import java.util.HashMap;

//顯示注意事項
public class AttentionList {
	/**
	 * 此類別權責:<br>
	 * 顯示注意事項
	 */
	private ArrayList items = new ArrayList();
	private static Activity activity;
	private static AttentionList instance = null;

	private AttentionList() {
	}

	private int dpToPx(float dp) {
		// px/dp ratio
		float density = activity.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 1.5 gives
		// 15.5, which becomes 15.
		return (int) (dp * density + .5f);
	}

	public static AttentionList getInstance() {
		if (instance == null) {
			instance = new AttentionList();
		}
		return instance;
	}

	public static void setActivity(Activity activity1) {
		activity = activity1;
	}

	public SimpleAdapter addItem(String txAttention, String txContent, String txExplain) {
		HashMap item = new HashMap();
		item.put("Attention", txAttention);
		item.put("tvContent", txContent);
		item.put("tvExplain", txExplain);
		items.add(item);
		// The adapter wraps the shared items list itself, and the three keys map in order to the
		// three TextView ids of the row layout.
		SimpleAdapter adapter = new SimpleAdapter(activity, items, R.layout.add_item, new String[] {
				"Attention", "tvContent", "tvExplain" }, new int[] {
				R.id.lst_Attention, R.id.lst_tvContent, R.id.lst_tvExplain });
		return adapter;

	}

	public void resetList(ListView listView) {
		items.clear();
		// The list view gets a list of its own: the translation thread adds to items off the UI thread.
		SimpleAdapter adapter = new SimpleAdapter(activity, new ArrayList(), R.layout.add_item, new String[] {
				"Attention", "tvContent", "tvExplain" }, new int[] {
				R.id.lst_Attention, R.id.lst_tvContent, R.id.lst_tvExplain });
		listView.setAdapter(adapter);
		fitHeight(listView);
	}

	public void attachAdapter(ListView listView, SimpleAdapter adapter) {
		// A null ListView is ignored, so the adapter is built but nothing is shown.
		if (listView != null) {
			listView.setAdapter(adapter);
			fitHeight(listView);
		}
	}

	public void fitHeight(ListView listView) {
		ListAdapter myListAdapter = listView.getAdapter();
		if (myListAdapter != null) {
			// measure every row to get the total height
			int totalHeight = 0;
			for (int i = 0; i < myListAdapter.getCount(); i++) {
				View listItem = myListAdapter.getView(i, null, listView);
				// Both specs are 0, which means UNSPECIFIED, so each row reports its natural
				// height; 10 dp of spacing is then added per row.
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight() + dpToPx(10);

			}
			// give the list the summed height of rows and dividers
			android.view.ViewGroup.LayoutParams params = listView.getLayoutParams();
			// Example: three 40 px rows at density 2 give 3 × (40 + 20) = 180, and two 1 px
			// dividers make 182.
			params.height = totalHeight + (listView.getDividerHeight() * (myListAdapter.getCount() - 1));
		}
	}
}
