package fr.dranevan.events;

import fr.dranevan.events.interfaces.EventDispenser;
import fr.dranevan.events.interfaces.Logger;
import fr.dranevan.events.interfaces.Observable;
import fr.dranevan.events.interfaces.Observer;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * <p>Gestionnaire d'événements.</p>
 * 
 * Ici, vous pourrez inscrire toutes les classes observatrices souhaitées
 * en vue d'une implémentation du design pattern Observer. Toutes méthodes
 * inscoites et devant répondre à un événement doit être annotée avec
 * {@link fr.dranevan.events.EventHandler EventHandler}. Le paramètre de la méthode
 * doit être la classe ou une sous-classe de l'événement devant déclenché la méthode.
 * 
 * @see Observable#addObserver(Observer)
 * @see EventDispenser#fire(Event)
 * 
 * @see EventHandler
 */
public final class EventManager implements EventDispenser, Observer, Observable, Logger
{
	/**
	 * Keyed by the exact parameter class of each handler. fire looks up the runtime class of
	 * the event and each of its superclasses, so a handler taking Event is reached by a LogEvent.
	 */
	private HashMap<Class<? extends Event>, List<Registration>> observers_mapping;
	
	/**
	 * Constructor
	 */
	public EventManager()
	{
		this.observers_mapping = new HashMap<Class<? extends Event>, List<Registration>>();
	}
	
	
	/**
	 * Ajout un observateur à l'EventManager.
	 * 
	 * @param reg L'observateur que l'on souhaite ajouter
	 * @return l'EventManager en cours
	 */
	private EventDispenser addRegistration (Registration reg)
	{
		// Registration.create returns null for a method that does not have exactly one parameter,
		// and such methods are ignored here.
		if (reg != null)
		{
			List<Registration> registrations = getRegistrations(reg.ev_class);
			if (registrations == null)
			{
				registrations = new LinkedList<Registration>();
				observers_mapping.put(reg.ev_class, registrations);
			}
			// The same observer added twice is registered once.
			if (!registrations.contains(reg))
				registrations.add(reg);
		}
		return this;
	}
	
	/**
	 * Déclare un nouvel événement.
	 * 
	 * Cette méthode déclarera un nouvel événement à tout les observateurs inscrit
	 * pour répondre à cet événement.
	 * 
	 * @param event L'événement qui s'est déroulé
	 * @throws EventManagerException En cas d'erreur
	 * @see EventManager
	 * @see EventHandler
	 */
	public void fire (Event event) throws EventManagerException
	{
		// The handlers of the event's class come first, then those of each superclass up to Event.
		for (Class<?> ev_class = event.getClass(); Event.class.isAssignableFrom(ev_class); ev_class = ev_class.getSuperclass())
		{
			List<Registration> registrations = getRegistrations(ev_class.asSubclass(Event.class));
		
			if (registrations == null)
				continue;

			// k advances only after a successful call. Any failure throws out of the loop, so the
			// handlers after it do not receive this event.
			for (int k = 0;k < registrations.size();)
			{
				Registration reg = registrations.get(k);
				try
				{
					if (reg.observer == null)
						throw new NullPointerException("L'observer a été effacé de la mémoire, impossible d'y accéder.");
					reg.method.invoke(reg.observer, event);
					k++;
				}
				catch (Exception e)
				{
					// Wraps every failure, including an exception thrown inside the handler, which
					// reflection delivers as InvocationTargetException.
					throw new EventManagerException("Impossible to invoke the method [" + reg.method.getName()
						+ "|" + event.getClass().getSimpleName() + "|" + reg.observer.getClass().getSimpleName() + "]",
						e);
				}
			}
		}
	}
	
	/**
	 * Fourni en intégralité l'ensemble des méthodes déclarées dans la classe de l'observateur
	 * et ses super-classes (hors Object).
	 * 
	 * @param observer L'observateur dont on chercher à connaitre les méthodes
	 * @return l'ensemble des méthodes déclarées.
	 */
	private Method[] getAllMethods (Object observer)
	{
		List<Method> methods = new LinkedList<Method>();
		Class<?> inspected_class = observer.getClass();
		
		// Stops at Object and does not read interfaces. A method overridden by one already
		// collected is skipped, as invoking it would run the override a second time.
		while (!inspected_class.equals(Object.class))
		{
			Method[] method_list = inspected_class.getDeclaredMethods();
			for (Method method : method_list)
			{
				boolean overridden = false;
				for (Method known : methods)
					overridden |= !Modifier.isPrivate(method.getModifiers()) && known.getName().equals(method.getName())
						&& Arrays.equals(known.getParameterTypes(), method.getParameterTypes());
				if (!overridden)
					methods.add(method);
			}
			inspected_class = inspected_class.getSuperclass();
		}
		
		return methods.toArray(new Method[0]);
	}
	
	/**
	 * Fourni les observateurs pour une classe d'événements.
	 * 
	 * @param ev_class L'événément dont on chercher les observateurs
	 * 
	 * @see EventManager
	 */
	private List<Registration> getRegistrations (Class<? extends Event> ev_class)
	{
		return observers_mapping.get(ev_class);
	}

	@Override
	public void addObserver(Observer observer)
	{
		// A null observer fails here with NullPointerException.
		Method[] methods = getAllMethods(observer);
		for (Method method : methods)
		{
			EventHandler annotation = method.getAnnotation(EventHandler.class);
			if (annotation != null)
				addRegistration(Registration.create(method, observer));
		}
	}

	@Override
	public void notice(Object source, String message)
	{
		// Log calls reach handlers whose parameter is LogEvent or Event.
		fire(new LogEvent(LogEvent.Level.NOTICE, source, message));
	}

	@Override
	public void error(Object source, Exception e)
	{
		// The message may be null when the exception carries none.
		fire(new LogEvent(LogEvent.Level.ERROR, source, e.getLocalizedMessage(), e));
	}

	@Override
	public void warning(Object source, Exception e)
	{
		fire(new LogEvent(LogEvent.Level.WARNING, source, e.getLocalizedMessage(), e));
	}
}
