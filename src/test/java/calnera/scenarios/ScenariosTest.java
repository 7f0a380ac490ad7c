/*
 * Tests the read-only views from scenario containers and device measures, and the shifted scenario
 * clocks. Each view stays live over its source, showing later changes, but throws
 * UnsupportedOperationException when written to.
 */
package calnera.scenarios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import calnera.scenarios.control.ControlImpl;
import calnera.scenarios.info.DeviceMeasures;
import calnera.scenarios.info.InformImpl;
import calnera.scenarios.info.messages.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.junit.Test;

public class ScenariosTest {

	@Test
	public void container_view_is_read_only_and_shows_later_changes() {
		SCContainer_rw<String> container = new SCContainer_rw<>();
		// Taken before any item exists, the view still reflects the add and the later set that
		// replaces the contents.
		Collection<String> view = container.get_values();
		assertTrue(container.add("a"));
		assertEquals(Arrays.asList("a"), new ArrayList<>(view));
		container.set(new LinkedList<>(Arrays.asList("b", "c")));
		assertEquals(Arrays.asList("b", "c"), new ArrayList<>(view));
		try {
			// Adding through the view must throw; reaching the next line means it took the item.
			view.add("d");
			throw new AssertionError("view took an item");
		} catch (UnsupportedOperationException ex) {
		}
	}

	@Test(expected = UnsupportedOperationException.class)
	public void device_measures_are_a_read_only_view() {
		HashMap<Integer, Object> values = new HashMap<>();
		DeviceMeasures measures = new DeviceMeasures(1, "m-1", 5, values);
		// Put after construction yet seen below, so the measures are a view over values, not a
		// copy.
		values.put(100, 21.5f);
		assertEquals(21.5f, measures.get_measures().get(100));
		measures.get_measures().put(101, 40f);
	}

	@Test
	public void scenario_clocks_are_shifted_by_time_delta() {
		// Control runs one hour behind and inform one hour ahead, each checked within one second.
		ControlImpl control = new ControlImpl(null, -3600000) {
			@Override
			public boolean exec(SCContainer<DeviceMeasures> measures, SCContainer<SCDevice> devices, Boolean cancelled) {
				return true;
			}
		};
		InformImpl inform = new InformImpl(null, 3600000) {
			@Override
			public boolean exec(Collection<DeviceMeasures> measures, Map<String, Long> times, Boolean cancelled, Collection<Message> output_messages) {
				return true;
			}
		};
		long shift = control.get_currentTimeMillis()-System.currentTimeMillis();
		assertTrue(shift > -3601000 && shift <= -3600000);
		shift = inform.get_currentTimeMillis()-System.currentTimeMillis();
		assertTrue(shift > 3599000 && shift <= 3600000);
	}
}
