/*
 * Tests EventManager dispatch with small events and observers that record what they receive into
 * lists. Each test builds a fresh manager, adds observers, fires events and compares the lists,
 * pinning down which methods count as handlers, call order along the event hierarchy, failure
 * wrapping, log event fields and duplicate registration.
 */
package fr.dranevan.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import fr.dranevan.events.interfaces.Observer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class EventManagerTest
{
	static class TextEvent extends Event
	{
		final String text;

		TextEvent(String text)
		{
			this.text = text;
		}
	}

	static class OtherEvent extends Event {}

	static class BaseObserver implements Observer
	{
		/**
		 * Subclasses write to this same list, so one assertion sees the calls from base and
		 * subclass handlers in order.
		 */
		final List<String> received = new ArrayList<String>();

		@EventHandler
		private void onText(TextEvent event)
		{
			received.add(event.text);
		}
	}

	/**
	 * The second annotated method has two parameters, and the first test expects it never to be
	 * called.
	 */
	static class ChildObserver extends BaseObserver
	{
		@EventHandler
		public void twoParameters(TextEvent event, String other)
		{
			received.add("two parameters");
		}
	}

	static class LogObserver implements Observer
	{
		final List<LogEvent> received = new ArrayList<LogEvent>();

		@EventHandler
		void onLog(LogEvent event)
		{
			received.add(event);
		}
	}

	/**
	 * onAny takes Event itself, so it matches every fired event.
	 */
	static class AnyEventObserver extends BaseObserver
	{
		@EventHandler
		void onAny(Event event)
		{
			received.add("any");
		}
	}

	static class FailingObserver implements Observer
	{
		@EventHandler
		void onText(TextEvent event)
		{
			throw new IllegalStateException("boom");
		}
	}

	@Test
	public void addObserverRegistersPrivateSuperclassHandlerAndIgnoresTwoParameters()
	{
		EventManager manager = new EventManager();
		ChildObserver observer = new ChildObserver();
		manager.addObserver(observer);
		manager.fire(new TextEvent("a"));
		// Only "a" is expected: the private onText inherited from BaseObserver runs once, and
		// twoParameters is skipped.
		assertEquals(Arrays.asList("a"), observer.received);
	}

	@Test
	public void fireCallsHandlerInOrderAndIgnoresUnhandledEvents()
	{
		EventManager manager = new EventManager();
		BaseObserver observer = new BaseObserver();
		manager.addObserver(observer);
		manager.fire(new TextEvent("first"));
		manager.fire(new TextEvent("second"));
		// BaseObserver has no handler for OtherEvent, so this fire must record nothing and raise
		// no error.
		manager.fire(new OtherEvent());
		assertEquals(Arrays.asList("first", "second"), observer.received);
	}

	@Test
	public void fireReachesHandlersOfTheEventClassThenOfItsSuperclasses()
	{
		EventManager manager = new EventManager();
		AnyEventObserver observer = new AnyEventObserver();
		manager.addObserver(observer);
		manager.fire(new TextEvent("a"));
		manager.fire(new OtherEvent());
		// TextEvent gives "a" then "any" (own class first, then Event); OtherEvent matches only
		// onAny, which adds the second "any".
		assertEquals(Arrays.asList("a", "any", "any"), observer.received);
	}

	@Test
	public void fireWrapsHandlerFailure()
	{
		EventManager manager = new EventManager();
		manager.addObserver(new FailingObserver());
		try
		{
			manager.fire(new TextEvent("a"));
			fail("EventManagerException expected");
		}
		catch (EventManagerException e)
		{
			// The handler's exception is two causes deep: EventManagerException wraps a cause that
			// wraps the IllegalStateException.
			assertEquals("boom", e.getCause().getCause().getMessage());
		}
	}

	@Test
	public void logMethodsFireLogEvents()
	{
		EventManager manager = new EventManager();
		LogObserver observer = new LogObserver();
		manager.addObserver(observer);
		Exception warning = new Exception("careful");
		Exception error = new Exception("broken");
		manager.notice(this, "hello");
		manager.warning(this, warning);
		manager.error(this, error);

		assertEquals(3, observer.received.size());
		// notice carries no exception, so null is expected; warning and error keep the same
		// exception instance and take their message from it.
		assertLog(observer.received.get(0), LogEvent.Level.NOTICE, "hello", null);
		assertLog(observer.received.get(1), LogEvent.Level.WARNING, "careful", warning);
		assertLog(observer.received.get(2), LogEvent.Level.ERROR, "broken", error);
	}

	private void assertLog(LogEvent event, LogEvent.Level level, String message, Exception exception)
	{
		assertEquals(level, event.getLevel());
		assertSame(this, event.getSource());
		assertEquals(message, event.getMessage());
		assertSame(exception, event.getException());
	}

	@Test
	public void eachObserverInstanceIsRegisteredOnce()
	{
		EventManager manager = new EventManager();
		BaseObserver first = new BaseObserver();
		BaseObserver second = new BaseObserver();
		manager.addObserver(first);
		// Adding the same instance twice still gives one call per event, while a second distinct
		// instance gets its own call.
		manager.addObserver(first);
		manager.addObserver(second);
		manager.fire(new TextEvent("a"));
		assertEquals(Arrays.asList("a"), first.received);
		assertEquals(Arrays.asList("a"), second.received);
	}
}
