/*
 * Lets list items report a view type for multi-layout lists.
 */
package com.evtedor.gamelife.net.request;

/**
 * <p>多布局item，可实现本接口</p>
 */

public interface ItemType {
	
	int itemType();
}
