package calnera.scenarios;

import java.util.LinkedList;

public class SCContainer_rw<V> extends SCContainer<V> {

	//Returns true if this list changed as a result of the call
	//adds at the end of the list
	public boolean add(V l_value){
		return items.add(l_value);
	}
	
	/**
	 * Clears before copying, so the container always holds exactly the given items in their order.
	 */
	public void set(LinkedList<V> l_items){
		this.items.clear();
		this.items.addAll(l_items);
	}

}
