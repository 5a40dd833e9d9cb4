/*
 * Checks that Registration.create finds a public method by name and parameter types, exposes it
 * together with its event class, and returns null when no such method exists.
 */
package fr.dranevan.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class RegistrationTest
{
	public static class Handler
	{
		public void onLog(LogEvent event) {}
	}

	@Test
	public void createByMethodName() throws NoSuchMethodException
	{
		Handler handler = new Handler();
		Registration reg = Registration.create(handler, "onLog", new Class<?>[] {LogEvent.class});
		assertEquals(LogEvent.class, reg.ev_class);
		assertEquals(Handler.class.getMethod("onLog", LogEvent.class), reg.method);
		assertNull(Registration.create(handler, "missing", new Class<?>[] {LogEvent.class}));
	}
}
