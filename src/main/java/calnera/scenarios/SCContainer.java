/*
 * Keeps values in insertion order in a linked list that subclasses fill, and gives callers only a
 * read-only live view.
 */
package calnera.scenarios;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

public class SCContainer<V> {
	
	protected LinkedList<V> items;
	
	
	public SCContainer(){
		this.items = new LinkedList<>();
	}
	
	public Collection<V> get_values(){
		return Collections.unmodifiableCollection(this.items);
	}

}
