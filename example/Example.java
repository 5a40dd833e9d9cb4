/*
 * Drives the event library once end to end: one Printer observer is registered, two greetings are
 * fired, three log calls are made, a failing handler's exception is caught, and a Registration is
 * built from a method name.
 */
import fr.dranevan.events.Event;
import fr.dranevan.events.EventHandler;
import fr.dranevan.events.EventManager;
import fr.dranevan.events.EventManagerException;
import fr.dranevan.events.LogEvent;
import fr.dranevan.events.Registration;
import fr.dranevan.events.interfaces.Observer;

/**
 * Plays a caller of the library once for each job.
 */
public class Example
{
	public static class GreetingEvent extends Event
	{
		final String name;

		public GreetingEvent(String name)
		{
			this.name = name;
		}
	}

	public static class FailureEvent extends Event {}

	public static class Printer implements Observer
	{
		@EventHandler
		public void onGreeting(GreetingEvent event)
		{
			System.out.println("greeting: " + event.name);
		}

		@EventHandler
		private void onLog(LogEvent event)
		{
			System.out.println("log: " + event.getLevel() + " from " + event.getSource() + ": " + event.getMessage());
		}

		@EventHandler
		private void onFailure(FailureEvent event)
		{
			throw new IllegalStateException("handler failed");
		}
	}

	public static void main(String[] args)
	{
		EventManager manager = new EventManager();
		manager.addObserver(new Printer());

		manager.fire(new GreetingEvent("Alice"));
		manager.fire(new GreetingEvent("Bob"));

		// Each log call reaches onLog as a LogEvent with level, source and message; warning and
		// error take the message from the exception, so this prints "disk almost full".
		manager.notice("example", "started");
		manager.warning("example", new Exception("disk almost full"));
		manager.error("example", new Exception("disk full"));

		try
		{
			manager.fire(new FailureEvent());
		}
		catch (EventManagerException e)
		{
			// The handler's own exception lies two causes below the EventManagerException, so this
			// prints the IllegalStateException with "handler failed".
			System.out.println("failure: " + e.getMessage() + " caused by " + e.getCause().getCause());
		}

		// Looks up onGreeting by name and parameter types; RegistrationTest shows that an unknown
		// name yields null instead.
		Registration reg = Registration.create(new Printer(), "onGreeting", new Class<?>[] {GreetingEvent.class});
		System.out.println("registration: " + reg.method.getName() + " takes " + reg.ev_class.getSimpleName());
	}
}
